package com.rensarix.lydti.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.rensarix.lydti.MainActivity
import com.rensarix.lydti.ui.info.city.SelectCityActivity
import com.rensarix.lydti.ui.info.download.DownloadDbActivity
import com.rensarix.lydti.ui.info.subject.SelectSubjectActivity
import com.rensarix.lydti.ui.resource.ResourceAddActivity
import com.rensarix.lydti.ui.resource.ResourceSearchActivity

/** Opens the app's screens: one function per destination. */
object PageNavigator {

    /** The city picker; the picked CityEntity comes back in the "entity" extra. */
    fun selectCity(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(activity, SelectCityActivity::class.java))
    }

    /**
     * The subject picker; the picked SubSubjectEntity comes back in the "entity" extra. With
     * needsRefresh, confirming a changed sub-subject also opens its database (refresh).
     */
    fun openSubjectSelect(context: Context, launcher: ActivityResultLauncher<Intent>, needsRefresh: Boolean = false) {
        launcher.launch(Intent(context, SelectSubjectActivity::class.java).putExtra("needsRefresh", needsRefresh))
    }

    /** The main screen, which sends a first run through the new-user info and the download. */
    fun openHome(context: Context) {
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Back to the screen below the finishing activity; the main screen when none is below. */
    fun navigateBack(activity: Activity) {
        if (activity.isTaskRoot) openHome(activity)
    }

    /** After the sub-subject changed: opens its database, downloading it first when needed. */
    fun refresh(activity: Activity) {
        activity.startActivity(Intent(activity, DownloadDbActivity::class.java))
    }

    /** The resource search screen. */
    fun openSearch(context: Context) {
        context.startActivity(Intent(context, ResourceSearchActivity::class.java))
    }

    /** The screen that shares a new resource. */
    fun openAdd(context: Context) {
        context.startActivity(Intent(context, ResourceAddActivity::class.java))
    }
}
