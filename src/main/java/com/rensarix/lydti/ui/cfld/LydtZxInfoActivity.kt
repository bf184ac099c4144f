/*
 * Shows a back button, a title and a text body. titleResId and content are public so the router
 * injector can fill them, and setupViews reads them once during onCreate.
 */
package com.rensarix.lydti.ui.cfld

import android.os.Bundle
import android.view.View
import app.binding.ZxInfoActivityBinding
import res.R
import com.gyf.immersionbar.ImmersionBar
import com.rensarix.lydti.base.BaseActivity
import ext.onClick

class LydtZxInfoActivity : BaseActivity() {

    var titleResId: Int? = null

    var content: String? = null

    private lateinit var binding: ZxInfoActivityBinding

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    private fun setupViews() {
        binding.back.onClick { onBackClick(it) }
        // Null values leave whatever the layout defines, and later changes to either property are
        // not shown.
        if (titleResId != null) {
            binding.titleTv.setText(titleResId!!)
        }
        if (content != null) {
            binding.contentTv.text = content
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZxInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
}
