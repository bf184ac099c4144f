package com.rensarix.lydti.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.rensarix.lydti.MainActivity
import com.rensarix.lydti.ui.web.WebViewActivity

/** Opens the app's screens: one function per destination. */
object PageNavigator {

    /** The main page, brought back to the top of its task (the screens above it close). */
    fun toMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A web page in the app's WebView screen. */
    fun openWebPage(context: Context, url: String, title: String = "", mode: Boolean = false) {
        context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
    }
}
