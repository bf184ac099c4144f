package com.rensarix.lydti.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's WebView. */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
