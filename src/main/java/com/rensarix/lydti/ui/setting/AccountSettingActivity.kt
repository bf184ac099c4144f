/*
 * Hub for account actions. Two rows open the nickname and phone-change screens: each records an
 * analytics event and then closes this screen. The delete row records an event and opens a confirm
 * dialog, and only its confirm action calls deleteAccount. Each logOutResult emission clears the
 * local account and routes to "/app/main".
 */
package com.rensarix.lydti.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityAccountSettingBinding
import res.R
import com.aleyn.router.LRouter
import com.aleyn.router.util.navArrival
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.dialog.ConfirmDialog
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.viewmodel.UserViewModel
import ext.onClick
import analytics.Analytics

class AccountSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountSettingBinding

    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initState()
        setupClickListeners()
        observeLogOut()
    }

    private fun initState() {
    }

    private fun setupClickListeners() {
        binding.btnAccountName.onClick { onAccountNameClicked() }
        binding.btnChangePhone.onClick { onChangePhoneClicked() }
        binding.btnAccountDelete.onClick { onAccountDeleteClicked() }
    }

    private fun onAccountNameClicked() {
        PageNavigator.toAccountName(this)
        // Tracking happens after navigation starts but before finish closes this activity.
        Analytics.track("zs", "zm")
        finish()
    }

    private fun onChangePhoneClicked() {
        PageNavigator.toChangePhone(this)
        Analytics.track("zs", "sg")
        finish()
    }

    private fun onAccountDeleteClicked() {
        Analytics.track("zs", "zz")
        // deleteAccount is called only from the confirm action.
        ConfirmDialog.show(this, getString(R.string.tip_title_log_off), getString(R.string.tip_content_log_off)) {
            viewModel.deleteAccount()
        }
    }

    private fun observeLogOut() {
        // The observer is bound to this activity's lifecycle, so emissions after it is destroyed
        // are not delivered.
        viewModel.logOutResult().observe(this) { navigateToMain(it) }
    }

    private fun navigateToMain(data: Any?) {
        // Local account state is cleared before routing. The block passed to navArrival calls
        // PageNavigator.openHome. The data argument is not read.
        AccountManager.logout()
        LRouter.build("/app/main").navArrival { PageNavigator.openHome(this) }
    }
}
