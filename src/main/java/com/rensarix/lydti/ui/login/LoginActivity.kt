/*
 * Offers two login routes, both gated on the policy check box: the phone route opens
 * PhoneLoginActivity, and the WeChat route hands its authorization result to the view model. A
 * login reported through loginLiveData shows a toast and closes the screen. onResume also closes
 * it when the account is already logged in on return.
 */
package com.rensarix.lydti.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.LydtActivityLoginBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.viewmodel.UserViewModel
import ext.ToastUtils
import ext.onClick
import res.R
import wechat.WeChatSignIn

/** 登录: by phone and SMS code (PhoneLoginActivity) or by WeChat, once the policies are agreed to. */
class LoginActivity : BaseActivity() {

    private lateinit var binding: LydtActivityLoginBinding

    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LydtActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.phoneLoginLayout.onClick {
            if (isPolicyAgreed()) startActivity(Intent(this, PhoneLoginActivity::class.java))
        }
        binding.wxLoginText.onClick { loginByWx() }
        binding.wechatLogo.onClick { loginByWx() }
        // Any emission counts as success; the emitted value itself is not read.
        viewModel.loginLiveData.observe(this) { onLoggedIn() }
    }

    override fun onResume() {
        super.onResume()
        // Back from a phone login that succeeded.
        if (AccountManager.isLoggedIn()) finish()
    }

    /**
     * Shows the prompt on every call made while unchecked, so each blocked tap tells the user why.
     */
    private fun isPolicyAgreed(): Boolean {
        if (!binding.checkBox.isChecked) ToastUtils.show(R.string.please_agree_policy)
        return binding.checkBox.isChecked
    }

    private fun loginByWx() {
        // The view model is called only after authorization hands back its value.
        if (isPolicyAgreed()) WeChatSignIn.authorize { viewModel.getWxToken(it) }
    }

    private fun onLoggedIn() {
        ToastUtils.show(R.string.login_success)
        finish()
    }
}
