package com.rensarix.lydti.ui.setting

import android.os.Bundle
import databinding.ActivityAboutUsBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.PageNavigator
import ext.onClick
import config.AppUrls
import magicx.device.c_2

class AboutUsActivity: BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initState()
        setupViews()
    }

    private fun initState() {
    }

    /**
     * Both policy rows open a web page through PageNavigator, each with a throttled click handler.
     */
    private fun setupViews() {
        // The label is "v" followed by the value of c_2.f().
        binding.tvVersion.text = "v${c_2.f()}"
        binding.userPolicy.onClick { openUserPolicy() }
        binding.privatePolicy.onClick { openPrivacyPolicy() }
    }

    private fun openUserPolicy() {
        PageNavigator.openWeb(this, AppUrls.userPolicyUrl())
    }

    private fun openPrivacyPolicy() {
        PageNavigator.openWeb(this, AppUrls.privacyPolicyUrl())
    }
}
