package com.rensarix.lydti.ui.setting

import android.os.Bundle
import com.rensarix.lydti.ui.login.PhoneCodeActivity
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.UserPrefs
import ext.ToastUtils
import res.R

/** 更换手机号: the new number and the SMS code sent to it. */
class ChangePhoneActivity : PhoneCodeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.binding.tvTitle.setText(R.string.change_phone)
        binding.tvCurrentPhone.text = getString(R.string.current_phone, AccountManager.getUserInfo()?.phone ?: "")
        viewModel.changePhoneLiveData.observe(this) {
            UserPrefs.setPhoneChangeTime(System.currentTimeMillis())
            ToastUtils.show(R.string.modify_success)
            finish()
        }
    }

    override fun submit(phone: String, code: String) = viewModel.changePhone(phone, code)
}
