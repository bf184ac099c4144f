/*
 * Shared base for the phone and SMS-code screens: it inflates the form, wires the send-code and
 * commit buttons, and toasts when the view model reports an SMS sent. Subclasses must call
 * super.onCreate before touching binding, since it is set there. After that they relabel the form
 * and act on the filled values in submit.
 */
package com.rensarix.lydti.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityPhoneCodeBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.viewmodel.UserViewModel
import ext.ToastUtils
import ext.onClick
import res.R

/** The phone-number and SMS-code form that login and the phone change share; [submit] gets both once filled. */
abstract class PhoneCodeActivity : BaseActivity() {

    protected lateinit var binding: ActivityPhoneCodeBinding

    protected val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnSendCode.onClick { sendCode() }
        binding.btnCommit.onClick { commit() }
        viewModel.smsLiveData.observe(this) { ToastUtils.show(R.string.code_sent) }
    }

    protected abstract fun submit(phone: String, code: String)

    /**
     * Read fresh from the field on each call, so the value sent is whatever the field holds at
     * that moment.
     */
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
            // When both fields are empty, the phone prompt wins.
            ToastUtils.show(if (phone().isEmpty()) R.string.please_input_phone else R.string.please_input_code)
            return
        }
        submit(phone(), code)
    }
}
