/*
 * Lets the user change their nickname at most once per 30 days. A submit trims the input, rejects
 * an empty name or a too-early change, and then asks UserViewModel to update. The change time, the
 * toast and the cached user info are updated only when nickNameResult emits.
 */
package com.rensarix.lydti.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityAccountNameBinding
import res.R
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.UserViewModel
import ext.showKeyboard
import ext.ToastUtils
import ext.onClick

class AccountNameActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountNameBinding

    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showKeyboardDelayed()
        setupSubmitButton()
        observeResult()
    }

    private fun setupSubmitButton() {
        binding.btnSure.onClick { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        submitAccountName()
    }

    private fun showKeyboardDelayed() {
        // showKeyboard runs 100 ms later, posted through the edit text's message queue.
        binding.etAccountName.postDelayed({ showKeyboard() }, 100L)
    }

    private fun showKeyboard() {
        showKeyboard(binding.etAccountName)
    }

    private fun observeResult() {
        viewModel.nickNameResult().observe(this) {
            onNameUpdated(it)
        }
    }

    private fun onNameUpdated(name: String) {
        // The time is stored on the result, not at submit, so the 30-day wait starts only after
        // the view model reports a name.
        UserPrefs.setNicknameChangeTime(System.currentTimeMillis())
        ToastUtils.show(R.string.modify_success)
        // If getUserInfo returns null, apply is skipped and saveUserInfo receives null.
        val userInfo = AccountManager.getUserInfo()?.apply {
            nick_name = name
        }
        AccountManager.saveUserInfo(userInfo)
        finish()
    }

    fun submitAccountName() {
        val name = binding.etAccountName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show(R.string.please_input_account_name)
            return
        }
        // The name may be changed at most once every 30 days.
        if (UserPrefs.getNicknameChangeTime() != 0L && System.currentTimeMillis() - UserPrefs.getNicknameChangeTime() < 2592000000L) {
            ToastUtils.show(R.string.change_time_not_up)
            return
        }
        viewModel.updateNickName(name)
    }
}
