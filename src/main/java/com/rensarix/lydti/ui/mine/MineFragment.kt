/*
 * Shows the signed-in user's avatar, nickname and a logout button, or a guest prompt when no one
 * is signed in, and opens other pages from buttons. `updateUserInfo` reads its state from
 * `AccountManager`. It runs on resume, after a confirmed logout, and whenever the view model's
 * `userInfo` emits. `onResume` redraws from the stored account first, then asks the view model for
 * fresh data, whose arrival triggers another redraw.
 */
package com.rensarix.lydti.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.dialog.ConfirmDialog
import com.rensarix.lydti.entity.UserInfoEntity
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.viewmodel.UserViewModel
import analytics.Analytics
import app.binding.FragmentMineBinding
import ext.hide
import ext.onClick
import ext.show
import app.res2.DrawableIds
import res.R

class MineFragment : BaseFragment() {

    private val mViewModel: UserViewModel by viewModels()
    /**
     * Assigned in `onCreateView`; any handler touching it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: FragmentMineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        initState()
        bindClickListeners()
        observeUser()
    }

    private fun initState() {
    }

    private fun bindClickListeners() {
        binding.layoutLogin.onClick { onLoginClick(it) }
        binding.btnSetting.onClick { onSettingClick(it) }
        binding.btnActivity.onClick { onActivityClick(it) }
        binding.btnSuggestion.onClick { onSuggestionClick(it) }
        binding.btnShare.onClick { onShareClick(it) }
        binding.btnLogout.onClick { onLogoutClick(it) }
    }

    private fun observeUser() {
        // Each emission redraws the header, so a completed `fetchUserInfo` shows up without
        // further calls.
        mViewModel.userInfo.observe(this, ::onUserChanged)
    }

    /**
     * The emitted value is not read; the redraw pulls from `AccountManager`, so it reflects
     * whatever is stored there at that moment.
     */
    private fun onUserChanged(userInfo: UserInfoEntity?) {
        updateUserInfo()
    }

    /**
     * Tapping the header while signed in does nothing.
     */
    private fun onLoginClick(view: View) {
        if (!AccountManager.isLoggedIn()) {
            PageNavigator.navigateToLogin(requireContext())
        }
    }

    private fun onSettingClick(view: View) {
        PageNavigator.toSettings(requireContext())
        Analytics.track("wd", "zs")
    }

    private fun onActivityClick(view: View) {
        PageNavigator.openWebPage(
            context = requireContext(),
            title = getString(R.string.mine_activity),
            url = "https://static.example/exam/activity.pdf",
            mode = true
        )
        Analytics.track("wd", "hd")
    }

    private fun onSuggestionClick(view: View) {
        PageNavigator.openFeedback(requireContext())
        Analytics.track("wd", "jy")
    }

    private fun onShareClick(view: View) {
        PageNavigator.shareApp(requireContext())
        Analytics.track("wd", "fx")
    }

    private fun onLogoutClick(view: View) {
        // Tracked before the dialog opens, so it counts taps even when the user cancels.
        Analytics.track("wd", "td")
        ConfirmDialog.show(requireActivity(), getString(R.string.tip_title_logout)) {
            onLogoutConfirmed()
        }
    }

    /**
     * Redrawing right after logout switches the header to the guest state at once instead of
     * waiting for the next `onResume`.
     */
    private fun onLogoutConfirmed() {
        AccountManager.logout()
        updateUserInfo()
    }

    private fun updateUserInfo() {
        if (AccountManager.isLoggedIn()) {
            val userInfo = AccountManager.getUserInfo()
            // Load avatar
            val avatar = userInfo?.avatar
            // With a null avatar, Glide has no model to load and shows the `ic_head` drawable, the
            // same one used while loading and on failure.
            Glide.with(this)
                .load(avatar)
                .placeholder(DrawableIds.ic_head)
                .error(DrawableIds.ic_head)
                .transform(CenterCrop(), CircleCrop())
                .into(binding.ivAvatar)

            // Display nickname
            binding.tvNickName.text = AccountManager.getUserInfo()?.nick_name

            // Show logout button when logged in
            binding.btnLogout.show()
        } else {
            // Set default avatar
            binding.ivAvatar.setImageResource(DrawableIds.ic_head)

            // Display guest prompt
            binding.tvNickName.setText(R.string.please_login)

            // Hide logout button when not logged in
            binding.btnLogout.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawing before the fetch means a user who logged in or out elsewhere sees the change
        // immediately on return.
        updateUserInfo()
        if (AccountManager.isLoggedIn()) {
            mViewModel.fetchUserInfo()
        }
    }


}
