/*
 * Walks the app screen by screen under Robolectric, with native graphics and a 360x640dp window,
 * drawing each activity's decor view into a bitmap and saving it as a PNG. One ApiServer, on the
 * port taken from api_base_url, serves the whole walk and is stopped in finally. FirstRun receives
 * the shot function and returns the main activity at the end of the first-run flow. The walk then
 * shoots screens built directly, the main tabs, and last a chapter exercise and a simulated exam
 * reached through PageNavigator and ExerciseKit. The number at the start of each file name groups
 * the pictures by stage.
 */
package com.rensarix.lydti

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.lydti.ui.ExerciseKit
import com.rensarix.lydti.ui.exam.ExamGenerateActivity
import com.rensarix.lydti.ui.exam.ExamTypeActivity
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.lydt.LydtQuestionListActivity
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.PageNavigator
import com.google.android.material.tabs.TabLayout
import com.rensarix.lydti.ui.cfld.LydtNew2UserInfoActivity
import com.rensarix.lydti.ui.cfld.LydtZxInfoActivity
import com.rensarix.lydti.ui.home.ExamDateActivity
import com.rensarix.lydti.ui.login.LoginActivity
import com.rensarix.lydti.ui.lydt.LydtClassSelectActivity
import com.rensarix.lydti.ui.news.NewsActivity
import com.rensarix.lydti.ui.login.PhoneLoginActivity
import com.rensarix.lydti.ui.setting.AboutUsActivity
import com.rensarix.lydti.ui.setting.AccountNameActivity
import com.rensarix.lydti.ui.setting.AccountSettingActivity
import com.rensarix.lydti.ui.setting.ChangePhoneActivity
import com.rensarix.lydti.ui.web.WebViewActivity
import config.WebUrls
import apiserver.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import res.R
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * "Run the program": starts the app from its launcher under Robolectric and saves a screenshot of
 * each screen it reaches to target/screens. Started by the README's run command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppWalk {

    /**
     * The folder is relative to the working directory and created when the class is constructed; a
     * shot with an existing name overwrites the earlier file.
     */
    private val dir = File("target/screens").apply { mkdirs() }

    private fun shot(activity: Activity, name: String) {
        // Runs pending main-looper work so the screen is drawn in its settled state.
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        // The bitmap takes the decor view's size, which it has only after setup's layout pass; a
        // zero width or height would make createBitmap throw.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val file = File(dir, "$name.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    /** Selects the bottom tab named [title] and lets its page load from the server. */
    private fun showTab(activity: Activity, title: String) {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // About 40 rounds, each of 50 ms of looper time and a short real sleep, let the server's
        // responses arrive; the tab is shot in whatever state it reached.
        repeat(40) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun walk() {
        val baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        // Started before FirstRun, because the first-run flow downloads from this server.
        val server = ApiServer(URI(baseUrl).port).start()
        try {
            // The first run: new-user info, city, subject, database download, then the main screen.
            val main = FirstRun(::shot).walk()
            val context = RuntimeEnvironment.getApplication()
            // The information screen gets its title resource and body text through extras.
            val info = Intent(context, LydtZxInfoActivity::class.java)
                .putExtra("titleResId", R.string.about_us).putExtra("content", "报名须知")
            shot(Robolectric.buildActivity(LydtZxInfoActivity::class.java, info).setup().get(), "10-info")
            // The web screen receives the user policy address as its url extra.
            val web = Intent(context, WebViewActivity::class.java).putExtra("url", WebUrls.userPolicyUrl())
            shot(Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get(), "10-web")
            val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
            // These two tabs are shot right after selection, with no extra wait for server data.
            for (title in listOf("我的", "关于")) {
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
                shot(main, "10-tab-$title")
            }
            listOf(LoginActivity::class.java, PhoneLoginActivity::class.java, AccountSettingActivity::class.java,
                AccountNameActivity::class.java, ChangePhoneActivity::class.java, AboutUsActivity::class.java,
                LydtNew2UserInfoActivity::class.java).forEach {
                // Each of these screens is built with no intent extras.
                shot(Robolectric.buildActivity(it).setup().get(), "10-${it.simpleName}")
            }
            showTab(main, "资料")
            shot(main, "08-resource")
            showTab(main, "首页")
            shot(main, "08-home")
            showTab(main, "刷题")
            shot(main, "08-practice")
            // These screens load data after setup, so each gets its own wait below.
            listOf(LydtClassSelectActivity::class.java, NewsActivity::class.java, ExamDateActivity::class.java).forEach {
                val screen = Robolectric.buildActivity(it).setup().get()
                // A shorter wait of 20 rounds than showTab's 40, for each screen's server data.
                repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(10) }
                shot(screen, "08-${it.simpleName}")
            }
            walkChapterAndExam(main)
        } finally {
            // Stopping in finally frees the port even when a step throws.
            server.stop()
        }
    }

    /** The question list of the first subject and its first chapter, then a simulated exam (模拟试考场). */
    private fun walkChapterAndExam(main: Activity) {
        // The static selectedCategory is set before the list opens: the first level-2 category
        // from the database that the first run downloaded. This throws if there is no database or
        // no such category.
        LydtQuestionListActivity.selectedCategory = DatabaseHolder.getDatabase()!!.categoryDao.getCategoriesByLevel(2).first()
        PageNavigator.openQuestionList(main)
        // Takes the activity that the navigator call started from main, checked against the
        // expected class.
        val list = ExerciseKit.next(main, LydtQuestionListActivity::class.java)
        val rows = list.binding.questionRecycler
        // Waits until the first row is bound, so it exists to be clicked.
        ExerciseKit.waitFor("chapters") { rows.findViewHolderForAdapterPosition(0) != null }
        shot(list, "20-question-list")
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chapter = ExerciseKit.next(list, ExerciseActivity::class.java)
        ExerciseKit.loadedPage(chapter, 0)
        shot(chapter, "21-chapter-exercise")

        PageNavigator.openSimulatedExam(main)
        val types = ExerciseKit.next(main, ExamTypeActivity::class.java)
        shot(types, "22-exam-type")
        types.findViewById<View>(R.id.layout_exam_type1)!!.performClick()
        val paper = ExerciseKit.next(types, ExamGenerateActivity::class.java)
        // The paper list counts as loaded once its adapter is set.
        ExerciseKit.waitFor("the papers") { paper.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter != null }
        shot(paper, "23-exam-paper")
        paper.findViewById<View>(R.id.btn_start)!!.performClick()
        // Starting the paper opens the same ExerciseActivity that the chapter used.
        val exam = ExerciseKit.next(paper, ExerciseActivity::class.java)
        ExerciseKit.loadedPage(exam, 0)
        shot(exam, "24-exam")
        ExerciseKit.closeAll()
    }
}
