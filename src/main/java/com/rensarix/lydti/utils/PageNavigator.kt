package com.rensarix.lydti.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.rensarix.lydti.MainActivity
import com.rensarix.lydti.dialog.MessageBoardDialog
import com.rensarix.lydti.ui.login.LoginActivity
import com.rensarix.lydti.ui.setting.AboutUsActivity
import com.rensarix.lydti.ui.setting.AccountNameActivity
import com.rensarix.lydti.ui.setting.AccountSettingActivity
import com.rensarix.lydti.ui.setting.ChangePhoneActivity
import com.rensarix.lydti.ui.web.WebViewActivity
import config.WebUrls
import res.R

/** Opens the app's screens: one function per destination. */
object PageNavigator {

    /** 登录: the login screen. */
    fun navigateToLogin(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /** The main page, brought back to the top of its task (the screens above it close). */
    fun toMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** 账号设置: nickname, phone, account deletion. */
    fun toSettings(context: Context) {
        context.startActivity(Intent(context, AccountSettingActivity::class.java))
    }

    /** 修改昵称 */
    fun toAccountName(context: Context) {
        context.startActivity(Intent(context, AccountNameActivity::class.java))
    }

    /** 更换手机号 */
    fun toChangePhone(context: Context) {
        context.startActivity(Intent(context, ChangePhoneActivity::class.java))
    }

    /** 关于我们 */
    fun openAboutUs(context: Context) {
        context.startActivity(Intent(context, AboutUsActivity::class.java))
    }

    /** 意见建议: the suggestion dialog over the current screen. */
    fun openFeedback(context: Context) {
        MessageBoardDialog.show(context as FragmentActivity)
    }

    /** Shares the app's download link through the system share sheet. */
    fun shareApp(context: Context) {
        val text = context.getString(R.string.share_app_text, context.getString(R.string.app_name), WebUrls.appDownloadUrl())
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The city picker, for a result: the picked city comes back in its "entity" extra. Every city
     * is listed; the current one is not marked.
     */
    fun openCityPicker(activity: Activity, launcher: ActivityResultLauncher<Intent>, currentCity: String) {
        launcher.launch(Intent().setClassName(activity, "com.rensarix.lydti.ui.info.city.SelectCityActivity"))
    }

    /** A web page in the app's WebView screen. */
    fun openWebPage(context: Context, url: String, title: String = "", mode: Boolean = false) {
        context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
    }
}
