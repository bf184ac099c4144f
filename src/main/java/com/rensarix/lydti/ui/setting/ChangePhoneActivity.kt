package com.rensarix.lydti.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityPhoneCodeBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.UserViewModel
import ext.ToastUtils
import ext.onClick
import res.R

/** 更换手机号: the new number and the SMS code sent to it. */
class ChangePhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneCodeBinding

    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.binding.tvTitle.setText(R.string.change_phone)
        binding.tvCurrentPhone.text = getString(R.string.current_phone, AccountManager.getUserInfo()?.phone ?: "")
        binding.btnSendCode.onClick { sendCode() }
        binding.btnCommit.onClick { commit() }
        viewModel.smsLiveData.observe(this) { ToastUtils.show(R.string.code_sent) }
        viewModel.changePhoneLiveData.observe(this) {
            UserPrefs.setPhoneChangeTime(System.currentTimeMillis())
            ToastUtils.show(R.string.modify_success)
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

    private fun commit() {
        val code = binding.etCode.text.toString().trim()
        if (phone().isEmpty() || code.isEmpty()) {
            ToastUtils.show(if (phone().isEmpty()) R.string.please_input_phone else R.string.please_input_code)
            return
        }
        viewModel.changePhone(phone(), code)
    }
}
