/*
 * Hosts one WebViewFragment. onCreate inflates the binding, sets it as content, then adds a
 * fragment built from the "url" intent extra into the container view. A missing intent or extra
 * becomes an empty string, and the fragment then loads nothing.
 */
package com.rensarix.lydti.ui.web

import android.os.Bundle
import app.binding.ActivityWebViewBinding
import app.res2.ViewIds
import com.rensarix.lydti.base.BaseActivity

class WebViewActivity : BaseActivity() {

    private val url by lazy { readUrlFromIntent() }

    lateinit var binding: ActivityWebViewBinding

    private fun readUrlFromIntent() = intent?.getStringExtra("url") ?: ""

    fun loadFragment() {
        supportFragmentManager.beginTransaction()
            .add(
                ViewIds.container, WebViewFragment.newInstance(url)
            )
            .commit()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater, findViewById(android.R.id.content), false)
        setContentView(binding.root)
        loadFragment()
    }
}
