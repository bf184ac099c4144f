/*
 * Turns the shared phone-code form into a login. It relabels the title and button and hides the
 * current-phone line. It closes with a toast when the view model reports a login.
 */
package com.rensarix.lydti.ui.login

import android.os.Bundle
import ext.ToastUtils
import ext.hide
import res.R

/** 手机号登录: a phone number, the SMS code sent to it, then login. */
class PhoneLoginActivity : PhoneCodeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.binding.tvTitle.setText(R.string.phone_login)
        binding.tvCurrentPhone.hide()
        binding.btnCommit.setText(R.string.login)
        viewModel.loginLiveData.observe(this) {
            ToastUtils.show(R.string.login_success)
            finish()
        }
    }

    /**
     * Called by the base only with a non-empty, trimmed phone and code.
     */
    override fun submit(phone: String, code: String) = viewModel.phoneLogin(phone, code)
}
