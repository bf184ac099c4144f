package com.rensarix.lydti.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityPhoneCodeBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.viewmodel.UserViewModel
import ext.ToastUtils
import ext.hide
import ext.onClick
import res.R

/** 手机号登录: a phone number, the SMS code sent to it, then login. */
class PhoneLoginActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneCodeBinding

    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.binding.tvTitle.setText(R.string.phone_login)
        binding.tvCurrentPhone.hide()
        binding.btnCommit.setText(R.string.login)
        binding.btnSendCode.onClick { sendCode() }
        binding.btnCommit.onClick { login() }
        viewModel.smsLiveData.observe(this) { ToastUtils.show(R.string.code_sent) }
        viewModel.loginLiveData.observe(this) {
            ToastUtils.show(R.string.login_success)
            finish()
        }
    }

    private fun phone() = binding.etPhone.text.toString().trim()

    private fun sendCode() {
        if (phone().isEmpty()) {
            ToastUtils.show(R.string.please_input_phone)
            return
        }
        viewModel.sendSmsCode(phone())
    }

    private fun login() {
        val code = binding.etCode.text.toString().trim()
        if (phone().isEmpty() || code.isEmpty()) {
            ToastUtils.show(if (phone().isEmpty()) R.string.please_input_phone else R.string.please_input_code)
            return
        }
        viewModel.phoneLogin(phone(), code)
    }
}
