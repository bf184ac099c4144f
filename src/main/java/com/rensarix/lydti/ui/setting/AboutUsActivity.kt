/*
 * Shows the app version and two links. The links open the user policy and the privacy policy as
 * web pages. The URLs come from WebUrls, and PageNavigator.openWebPage opens them with this
 * activity as the context.
 */
package com.rensarix.lydti.ui.setting

import android.os.Bundle
import app.binding.ActivityAboutUsBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.PageNavigator
import ext.onClick
import config.WebUrls
import com.rensarix.lydti.utils.AppUtils

class AboutUsActivity: BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initState has an empty body, so only setupViews changes the screen.
        initState()
        setupViews()
    }

    private fun initState() {
    }

    private fun setupViews() {
        // The label is "v" followed by the value of AppUtils.getVersionName(this).
        binding.tvVersion.text = "v${AppUtils.getVersionName(this)}"
        // Each handler builds its URL when clicked, not when setupViews runs.
        binding.userPolicy.onClick { openUserPolicy() }
        binding.privatePolicy.onClick { openPrivacyPolicy() }
    }

    private fun openUserPolicy() {
        PageNavigator.openWebPage(this, WebUrls.userPolicyUrl())
    }

    private fun openPrivacyPolicy() {
        PageNavigator.openWebPage(this, WebUrls.privacyPolicyUrl())
    }
}
