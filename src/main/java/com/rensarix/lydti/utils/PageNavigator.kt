package com.rensarix.lydti.utils

import android.content.Context
import android.content.Intent
import com.rensarix.lydti.ui.resource.ResourceAddActivity
import com.rensarix.lydti.ui.resource.ResourceSearchActivity

/** Opens the app's screens: one function per destination. */
object PageNavigator {

    /** The resource search screen. */
    fun openSearch(context: Context) {
        context.startActivity(Intent(context, ResourceSearchActivity::class.java))
    }

    /** The screen that shares a new resource. */
    fun openAdd(context: Context) {
        context.startActivity(Intent(context, ResourceAddActivity::class.java))
    }
}
