package com.rensarix.lydti.utils

import android.content.Context
import android.content.Intent

/** Shares plain text (a link) through the system share sheet. */
object ShareUtils {

    fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
