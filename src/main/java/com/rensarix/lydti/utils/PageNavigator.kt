package com.rensarix.lydti.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.rensarix.lydti.MainActivity
import com.rensarix.lydti.ui.info.city.SelectCityActivity
import com.rensarix.lydti.ui.info.download.DownloadDbActivity
import com.rensarix.lydti.ui.info.subject.SelectSubjectActivity
import com.rensarix.lydti.ui.home.ExamDateActivity
import com.rensarix.lydti.ui.lydt.LydtClassSelectActivity
import com.rensarix.lydti.ui.news.NewsActivity
import com.rensarix.lydti.ui.news.NewsDetailActivity
import com.rensarix.lydti.ui.resource.view.PdfActivity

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

    /** The class select screen (刷题's selected class). */
    fun openSelectResult(context: Context) {
        context.startActivity(Intent(context, LydtClassSelectActivity::class.java))
    }

    /** 新闻资讯: the news list. */
    fun openNewsList(context: Context) {
        context.startActivity(Intent(context, NewsActivity::class.java))
    }

    /** One news item. */
    fun openNewsDetail(context: Context, id: Int?) {
        context.startActivity(Intent(context, NewsDetailActivity::class.java).putExtra("id", id ?: 0))
    }

    /** A PDF by its URL, with the title and the share row; PdfActivity reads the extras by name. */
    fun openPdf(context: Context, title: String, url: String) {
        context.startActivity(Intent(context, PdfActivity::class.java).putExtra("title", title).putExtra("url", url))
    }

    /** 考试时间: the exam date screen. */
    fun openExamCalendar(context: Context) {
        context.startActivity(Intent(context, ExamDateActivity::class.java))
    }
}
