package com.rensarix.lydti.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.rensarix.lydti.MainActivity
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.ui.exam.ExamTypeActivity
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.lydt.LydtAllWrongQuestionCollectActivity
import com.rensarix.lydti.ui.lydt.LydtQuestionListActivity
import com.rensarix.lydti.dialog.MessageBoardDialog
import com.rensarix.lydti.ui.login.LoginActivity
import com.rensarix.lydti.ui.setting.AboutUsActivity
import com.rensarix.lydti.ui.setting.AccountNameActivity
import com.rensarix.lydti.ui.setting.AccountSettingActivity
import com.rensarix.lydti.ui.setting.ChangePhoneActivity
import com.rensarix.lydti.ui.info.city.SelectCityActivity
import com.rensarix.lydti.ui.info.download.DownloadDbActivity
import com.rensarix.lydti.ui.info.subject.SelectSubjectActivity
import com.rensarix.lydti.ui.web.WebViewActivity
import config.WebUrls
import res.R
import com.rensarix.lydti.ui.home.ExamDateActivity
import com.rensarix.lydti.ui.lydt.LydtClassSelectActivity
import com.rensarix.lydti.ui.news.NewsActivity
import com.rensarix.lydti.ui.news.NewsDetailActivity
import com.rensarix.lydti.ui.resource.view.PdfActivity
import com.rensarix.lydti.ui.resource.ResourceAddActivity
import com.rensarix.lydti.ui.resource.ResourceSearchActivity

/** Opens the app's screens: one function per destination. */
object PageNavigator {

    /** The exercise screen for a chapter, a single wrong question or an exam (the chapter carries it). */
    fun openChapterExercise(context: Context, chapter: ChapterEntity) {
        context.startActivity(Intent(context, ExerciseActivity::class.java).putExtra("chapterEntity", chapter))
    }

    /** The chapters of LydtQuestionListActivity.selectedCategory. */
    fun openQuestionList(context: Context) {
        context.startActivity(Intent(context, LydtQuestionListActivity::class.java))
    }

    fun openWrongQuestions(context: Context) {
        context.startActivity(Intent(context, LydtAllWrongQuestionCollectActivity::class.java))
    }

    fun openSimulatedExam(context: Context) {
        context.startActivity(Intent(context, ExamTypeActivity::class.java))
    }

    /** The city picker; the picked CityEntity comes back in the "entity" extra. */
    fun selectCity(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(activity, SelectCityActivity::class.java))
    }

    /**
     * The subject picker; the picked SubSubjectEntity comes back in the "entity" extra. With
     * needsRefresh, confirming a changed sub-subject also opens its database (refresh).
     */
    fun openSubjectSelect(context: Context, launcher: ActivityResultLauncher<Intent>, needsRefresh: Boolean = false) {
        launcher.launch(Intent(context, SelectSubjectActivity::class.java).putExtra("needsRefresh", needsRefresh))
    }

    /** The main screen, which sends a first run through the new-user info and the download. */
    fun openHome(context: Context) {
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Back to the screen below the finishing activity; the main screen when none is below. */
    fun navigateBack(activity: Activity) {
        if (activity.isTaskRoot) openHome(activity)
    }

    /** After the sub-subject changed: opens its database, downloading it first when needed. */
    fun refresh(activity: Activity) {
        activity.startActivity(Intent(activity, DownloadDbActivity::class.java))
    }

    /** 登录: the login screen. */
    fun navigateToLogin(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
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
        ShareUtils.share(context, context.getString(R.string.share_app_text, context.getString(R.string.app_name), WebUrls.appDownloadUrl()))
    }

    /** A web page in the app's WebView screen; with mode, a PDF document in the PDF screen with its title. */
    fun openWebPage(context: Context, url: String, title: String = "", mode: Boolean = false) {
        if (mode) {
            openPdf(context, title, url)
        } else {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
        }
    }

    /** The class select screen (刷题's selected class). */
    fun openSelectResult(context: Context) {
        context.startActivity(Intent(context, LydtClassSelectActivity::class.java))
    }

    /** 新闻资讯: the news list. */
    fun openNewsList(context: Context) {
        context.startActivity(Intent(context, NewsActivity::class.java))
    }

    /** One news item. */
    fun openNewsDetail(context: Context, id: Int?) {
        context.startActivity(Intent(context, NewsDetailActivity::class.java).putExtra("id", id ?: 0))
    }

    /** A PDF by its URL, with the title and the share row; PdfActivity reads the extras by name. */
    fun openPdf(context: Context, title: String, url: String) {
        context.startActivity(Intent(context, PdfActivity::class.java).putExtra("title", title).putExtra("url", url))
    }

    /** 考试时间: the exam date screen. */
    fun openExamCalendar(context: Context) {
        context.startActivity(Intent(context, ExamDateActivity::class.java))
    }

    /** The resource search screen. */
    fun openSearch(context: Context) {
        context.startActivity(Intent(context, ResourceSearchActivity::class.java))
    }

    /** The screen that shares a new resource. */
    fun openAdd(context: Context) {
        context.startActivity(Intent(context, ResourceAddActivity::class.java))
    }
}
