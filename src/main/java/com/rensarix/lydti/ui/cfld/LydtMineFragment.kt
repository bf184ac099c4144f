/*
 * Renders the account page: avatar, nickname, logout and account-deletion buttons, a copyable
 * support contact and policy links. Each resume first redraws from the state AccountManager
 * already holds, then, if logged in, asks the view model to fetch user info; that emission
 * triggers another redraw. Logout is purely local, while deletion goes through the view model and
 * only updates the UI when its result emits. Any sessionState emission clears the login, routes to
 * the main page and opens login from there.
 */
package com.rensarix.lydti.ui.cfld

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.aleyn.router.LRouter
import com.aleyn.router.util.navArrival
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.dialog.ConfirmDialog
import com.rensarix.lydti.ui.lydt.LydtDeleteUserConfirmDialog
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.viewmodel.UserViewModel
import app.res2.DrawableIds
import res.R
import app.binding.FragmentLydtMineBinding
import ext.ToastUtils
import ext.hide
import ext.onClick
import ext.show
import analytics.Analytics
import config.WebUrls

class LydtMineFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: UserViewModel by viewModels()

    /**
     * Assigned only in onCreateView, so every method that touches views requires the view to have
     * been created first.
     */
    private lateinit var binding: FragmentLydtMineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentLydtMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners and observers are registered here; initPlaceholder currently does nothing.
     */
    override fun initView() {
        initPlaceholder()
        bindClickListeners()
        observeViewModel()
    }

    /**
     * Redraws before the network fetch so the page reflects a login or logout made on another
     * screen without waiting for the request.
     */
    override fun onResume() {
        super.onResume()
        // 刷新 UI
        refreshUserView()

        if (AccountManager.isLoggedIn()) {
            viewModel.fetchUserInfo()
        }
    }

    private fun observeViewModel() {
        // The emitted info is ignored; refreshUserView reads AccountManager instead.
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            // 接口返回后刷新 UI
            refreshUserView()
        }

        // 注销成功：清理登录状态并刷新
        viewModel.logOutResult().observe(viewLifecycleOwner) { logoutAndRefresh() }

        // Reacts to every emission regardless of its value: drops the login, redraws as logged
        // out, then opens login only after navigation to /app/main arrives.
        viewModel.sessionState.observe(viewLifecycleOwner) {
            // 清理登录状态，跳转主页后打开登录页
            AccountManager.logout()
            refreshUserView()
            LRouter.build("/app/main")
                .navArrival {
                    PageNavigator.navigateToLogin(requireContext())
                }
        }
    }

    private fun initPlaceholder() {
    }

    private fun bindClickListeners() {
        // 登录／个人信息
        binding.layoutLogin.onClick { onLayoutLoginClick(it) }

        // 客服QQ
        binding.tvQqNumber.text = "support@contact.example"
        // The displayed text and the copied text are the same literal, set here and in
        // copyQqNumber, so both must change together.
        binding.btnCopyQq.setOnClickListener { copyQqNumber(it) }

        // 用户协议
        binding.userPolicy.onClick { onUserPolicyClick(it) }

        // 隐私政策
        binding.privatePolicy.onClick { onPrivacyPolicyClick(it) }

        // 关于我们
        binding.aboutUs.onClick { onAboutUsClick(it) }

        // 退出登录
        binding.btnLogout.onClick { onLogoutClick(it) }

        // 注销
        binding.unRegiest.onClick { onLogOffClick(it) }
    }

    private fun onLogoutClick(v: View) {
        // Confirming the dialog only clears local login state; no request is made.
        Analytics.track("wd", "td")
        LydtDeleteUserConfirmDialog.show(
            requireActivity(),
            content = getString(R.string.tip_title_logout)
        ) {
            logoutAndRefresh()
        }
    }

    private fun logoutAndRefresh() {
        AccountManager.logout()
        refreshUserView()
    }

    private fun onLogOffClick(v: View) {
        // Confirming calls deleteAccount, and the page stays unchanged until logOutResult emits.
        Analytics.track("zs", "zz")
        ConfirmDialog.show(
            requireActivity(),
            getString(R.string.tip_title_log_off),
            getString(R.string.tip_content_log_off)
        ) {
            cancelAccount()
        }
    }

    private fun cancelAccount(){
        viewModel.deleteAccount()
    }

    private fun onLayoutLoginClick(v: View) {
        if (!AccountManager.isLoggedIn()) {
            PageNavigator.navigateToLogin(requireContext())
        }
    }

    private fun copyQqNumber(v: View) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        val clip = ClipData.newPlainText("qq_number", "support@contact.example")
        clipboard.setPrimaryClip(clip)
        ToastUtils.show("复制成功")
    }

    private fun onUserPolicyClick(v: View) {
        PageNavigator.openWebPage(requireContext(), WebUrls.userPolicyUrl())
    }

    private fun onPrivacyPolicyClick(v: View) {
        PageNavigator.openWebPage(requireContext(), WebUrls.privacyPolicyUrl())
    }

    private fun onAboutUsClick(v: View) {
        PageNavigator.openAboutUs(requireContext())
    }

    /**
     * Both branches set all four views, so switching between logged-in and logged-out leaves no
     * stale avatar, name or buttons.
     */
    fun refreshUserView() {
        if (AccountManager.isLoggedIn()) {
            val info = AccountManager.getUserInfo()

            // Tied to this fragment's lifecycle. A null avatar ends on ic_head via the error
            // drawable. CenterCrop runs before CircleCrop, so non-square images are cropped to
            // their centre before rounding.
            Glide.with(this)
                .load(info?.avatar)
                .placeholder(DrawableIds.ic_head)
                .error(DrawableIds.ic_head)
                .transform(CenterCrop(), CircleCrop())
                .into(binding.ivAvatar)

            binding.tvNickName.text = AccountManager.getUserInfo()?.nick_name
            binding.btnLogout.show()
            binding.unRegiest.show()
        } else {
            // Replaces any image Glide loaded earlier with the default head.
            binding.ivAvatar.setImageResource(DrawableIds.ic_head)
            binding.tvNickName.text = "点击登录"
            binding.btnLogout.hide()
            binding.unRegiest.hide()
        }
    }
}
