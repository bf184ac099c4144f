/*
 * Shows one page in a WebView created in code rather than declared in the layout. newInstance
 * stores the url and background colour in the arguments, and lazy properties read them back on
 * first use. onCreateView assigns binding, which initView needs. initView then builds the
 * CustomWebView, places it in webContainer and loads the url. onDestroyView hands the same WebView
 * instance to WebViewUtils.
 */
package com.rensarix.lydti.ui.web

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.WebViewFragmentBinding
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.utils.WebViewUtils
import com.rensarix.lydti.widget.CustomWebView
import webclient.AppWebViewClient

class WebViewFragment : BaseFragment() {


    lateinit var binding: WebViewFragmentBinding

    companion object {
        /**
         * The background defaults to white when the caller passes no colour.
         */
        fun newInstance(url: String, bgColor: Int = Color.WHITE) = WebViewFragment().apply {
            arguments =
                bundleOf(
                    Pair("url", url),
                    Pair("webViewBgColor", bgColor)
                )
        }

        private fun Fragment.readUrlArg(): String =
            arguments?.getString("url") ?: ""

        /**
         * Bundle.getInt returns 0 for a missing key, so white is used only when there are no
         * arguments at all.
         */
        private fun Fragment.readBgColorArg(): Int =
            arguments?.getInt("webViewBgColor") ?: Color.WHITE
    }

    private val url by lazy { readUrlArg() }

    private val bgColor by lazy { readBgColorArg() }

    lateinit var webView: WebView

    private fun initWebView() {
        webView = CustomWebView(requireContext())
        webView.setBackgroundColor(bgColor)
        webView.webViewClient = AppWebViewClient()

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Index 0 puts the WebView beneath any other children already in webContainer, with full
        // width and height.
        binding.webContainer.addView(webView, 0, params)
    }

    private fun setupView() {
        initWebView()
    }

    override fun initView() {
        setupView()
        loadUrl()
    }

    fun loadUrl() {
        // An empty url, for example from a missing intent extra, leaves a blank page in bgColor.
        if (url.isNotEmpty()) {
            webView.loadUrl(url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WebViewFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 销毁WebView
        WebViewUtils.destroyWebView(webView)
    }

}
