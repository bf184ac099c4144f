/*
 * Checks the 首页 and 刷题 tabs of MainActivity after FirstRun.walk has run against a local ApiServer,
 * and provides clearChapterRecords, which empties ExamDataStore's record list by reflection. Each
 * test reopens the main screen from the launcher with main, which selects a tab and drains the
 * list of started activities, so later started calls see only this test's Intents. Screens reached
 * from a tab are built from those Intents by hand, and run.waitFor turns the looper until
 * background loads finish. The server's data fixes the expected values, such as 16 questions and
 * news pages of 10 and then 3 rows.
 */
package com.rensarix.lydti.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.exam.ExamDataStore
import com.cp.sdk.common.utils.CacheHelper
import com.google.android.material.tabs.TabLayout
import com.rensarix.lydti.FirstRun
import com.rensarix.lydti.MainActivity
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.WrongQuestionCollectEntity
import com.rensarix.lydti.ui.cfld.LydtHomeFragment
import com.rensarix.lydti.ui.cfld.data.ChapterEntityRecord
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.info.download.DownloadDbActivity
import com.rensarix.lydti.ui.info.subject.SelectSubjectActivity
import com.rensarix.lydti.ui.lydt.LydtClassSelectActivity
import com.rensarix.lydti.ui.lydt.LydtQuestionListActivity
import com.rensarix.lydti.ui.news.NewsActivity
import com.rensarix.lydti.ui.news.NewsDetailActivity
import com.rensarix.lydti.ui.resource.view.PdfActivity
import com.rensarix.lydti.utils.UserPrefs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import prefs.ExamPrefs
import res.R
import java.net.URI
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar

/**
 * Drops the chapter records: ExamDataStore keeps its CacheHelper, and with it the folder of the first
 * test's app, for the life of the JVM, so records would pass from one test to the next.
 */
fun clearChapterRecords() {
    // getCacheHelper is reached by reflection and made accessible; calling it on the ExamDataStore
    // object gives the cache that holds RECORD_LIST, and putting null there drops every record.
    val helper = ExamDataStore::class.java.getDeclaredMethod("getCacheHelper").apply { isAccessible = true }
    (helper.invoke(ExamDataStore) as CacheHelper).put("RECORD_LIST", null)
}

/** The 首页 and 刷题 tabs' jobs, after a first run against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private lateinit var server: ApiServer
    private val run = FirstRun()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A fresh server per test, on the port of the app's base URL, answers the walk's requests.
        server = ApiServer(URI(app.getString(R.string.api_base_url)).port).start()
        // Records are cleared before the walk so that none from an earlier test remain.
        clearChapterRecords()
        run.walk()
    }

    @After
    fun tearDown() = server.stop()

    /** The main screen as a later start opens it, on the tab named [title]. */
    private inline fun <reified F : Fragment> main(title: String): ActivityController<MainActivity> {
        // The walk has already given the info and downloaded the database, so this MainActivity
        // opens the tabs directly.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        select<F>(controller.get(), title)
        // Robolectric keeps one list of started activities: the first run's are dropped.
        while (shadowOf(controller.get()).nextStartedActivity != null) continue
        return controller
    }

    /** Selects the tab named [title] and waits until its page [F] is resumed. */
    private inline fun <reified F : Fragment> select(main: MainActivity, title: String) {
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // single throws while the page fragment is missing or present twice; the wait ends once
        // the page is resumed.
        run.waitFor { main.supportFragmentManager.fragments.filterIsInstance<F>().single().isResumed }
    }

    private inline fun <reified F : Fragment> MainActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun clickRow(list: RecyclerView, position: Int) {
        run.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Reading the Intent takes it off the list, and the assertion checks that it targets type.
     */
    private fun started(from: Activity, type: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    /** Days from today to the next 24 October, the stand-in server's exam date. */
    private fun examDays(): Int {
        val today = LocalDate.now()
        // The exam date in the current year, moved a year on if it has already passed, so the
        // result runs from 0 (today) up to 365.
        val exam = today.withMonth(10).withDayOfMonth(24).let { if (it.isBefore(today)) it.plusYears(1) else it }
        return ChronoUnit.DAYS.between(today, exam).toInt()
    }

    @Test
    fun bothTabsShowProgressAndExamDaysFromTheDatabaseAndTheRules() {
        // The database holds 16 questions; 4 done today, 2 of them wrong.
        (1..4).forEach { UserPrefs.addDoneQuestion(it) }
        (1..2).forEach { UserPrefs.saveWrongQuestion(WrongQuestionCollectEntity(question_id = it)) }
        val main = main<HomeFragment>("首页").get()
        val home = main.page<HomeFragment>()
        // Four done of 16 questions is 25%, and the progress bar holds 2500 for that, a scale of
        // 10000 for 100%.
        run.waitFor { home.text(R.id.tv_progress) == "已完成25%" && home.text(R.id.tv_exam_day).isNotEmpty() }
        assertEquals(2500, home.findViewById<ProgressBar>(R.id.progress_bar)!!.progress)
        assertEquals("距离考试还有${examDays()}天", home.text(R.id.tv_exam_day))
        // Calendar.MONTH counts from 0, so 1 is added to match the month shown.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1).toString(), home.text(R.id.tv_month))
        assertEquals(16, ExamDataStore.getAllQuestionCount())

        select<LydtHomeFragment>(main, "刷题")
        val practice = main.page<LydtHomeFragment>()
        run.waitFor { practice.text(R.id.exam_days_text) == examDays().toString() }
        // All four questions were marked done today, so the day count is 4.
        assertEquals("4", practice.text(R.id.day_count_text))
        // 2 wrong of 16 is 12%, so 88% remain.
        assertEquals("88", practice.text(R.id.percent_text))
    }

    @Test
    fun aPickedClassIsStoredAndItsSubjectShowsOnTheTab() {
        val controller = main<LydtHomeFragment>("刷题")
        val main = controller.get()
        // select_result_tv opens the class picker, whose Intent is read by started below.
        main.page<LydtHomeFragment>().findViewById<View>(R.id.select_result_tv)!!.performClick()
        val select = Robolectric.buildActivity(LydtClassSelectActivity::class.java,
            started(main, LydtClassSelectActivity::class.java)).setup().get()
        // The first group, 经济师: its first name.
        val group = select.findViewById<RecyclerView>(R.id.recycler_view)!!
        run.waitFor { group.findViewHolderForAdapterPosition(0) != null }
        // Each group row holds its own nested list of names under the same id as the outer list.
        val names = group.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_view)!!
        clickRow(names, 0)
        assertEquals("初级经济师", ExamPrefs.getClassName())
        // Picking a name also switches the sub-subject to 40, which starts the download of its
        // database.
        assertEquals(40, UserPrefs.getSubSubjectId())
        val download = Robolectric.buildActivity(DownloadDbActivity::class.java,
            started(select, DownloadDbActivity::class.java)).setup().get()
        run.waitFor { download.isFinishing }
        // The tab is paused and resumed before the check, so it reads the stored class name on
        // resume.
        controller.pause().resume()
        assertEquals("初级经济师", main.page<LydtHomeFragment>().text(R.id.select_result_tv))
    }

    @Test
    fun afterASubjectChangeOnHomeTheQuestionListOpensOnTheNewDatabase() {
        val main = main<HomeFragment>("首页").get()
        val home = main.page<HomeFragment>()
        home.findViewById<View>(R.id.iv_select_subject)!!.performClick()
        val select = Robolectric.buildActivity(SelectSubjectActivity::class.java,
            started(main, SelectSubjectActivity::class.java)).setup().get()
        clickRow(select.findViewById(R.id.rv_sub_subject)!!, 1) // 初级经济师 (40)
        select.findViewById<View>(R.id.btn_sure)!!.performClick()
        val download = Robolectric.buildActivity(DownloadDbActivity::class.java,
            started(select, DownloadDbActivity::class.java)).setup().get()
        // The new database is in place once the download screen finishes.
        run.waitFor { download.isFinishing }
        clickRow(home.findViewById(R.id.rv_home)!!, 0) // 题库练习
        started(main, LydtQuestionListActivity::class.java)
        // The selected category must carry id 40100, which comes from the newly downloaded
        // database.
        assertEquals(40100, LydtQuestionListActivity.selectedCategory.id)
    }

    @Test
    fun continueReopensTheLastChapterOrOpensTheQuestionList() {
        val main = main<LydtHomeFragment>("刷题").get()
        val practice = main.page<LydtHomeFragment>()
        practice.findViewById<View>(R.id.continu_answer)!!.performClick()
        // With no chapter record, continue shows this toast and falls back to the question list.
        assertEquals("未存在做题记录~", ShadowToast.getTextOfLatestToast())
        started(main, LydtQuestionListActivity::class.java)

        val chapter = ExamDataStore.chapter3LifeGuidance
        ExamDataStore.saveChapterRecord(ChapterEntityRecord("k", "01-01", chapter.chapterId, null, chapter))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the click debounce
        practice.findViewById<View>(R.id.continu_answer)!!.performClick()
        val exercise = started(main, ExerciseActivity::class.java)
        // The record's chapter travels as the Parcelable extra "chapterEntity" and must equal the
        // saved one.
        assertEquals(chapter, exercise.getParcelableExtra<ChapterEntity>("chapterEntity"))

        // A category of the database opens the question list on it.
        clickRow(practice.findViewById(R.id.category_recycler)!!, 1)
        started(main, LydtQuestionListActivity::class.java)
        // Row 1 is the database's second level-2 category.
        assertEquals("专业实务", LydtQuestionListActivity.selectedCategory.name)
    }

    @Test
    fun theNewsListPagesAndOpensADetail() {
        val main = main<HomeFragment>("首页").get()
        clickRow(main.page<HomeFragment>().findViewById(R.id.rv_home)!!, 3)
        val news = Robolectric.buildActivity(NewsActivity::class.java, started(main, NewsActivity::class.java)).setup().get()
        val list = news.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The first page of news holds 10 rows; loading more adds 3.
        run.waitFor { list.adapter!!.itemCount == 10 }
        news.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)!!.autoLoadMore()
        run.waitFor { list.adapter!!.itemCount == 13 }
        clickRow(list, 1)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java,
            started(news, NewsDetailActivity::class.java)).setup().get()
        // The detail loads in the background, and non-empty content marks the load as done.
        run.waitFor { detail.findViewById<TextView>(R.id.tv_content)!!.text.isNotEmpty() }
        assertEquals("初级会计职称考试大纲变化", detail.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    @Test
    fun theOutlineOpensThePdfScreenWithTheServersUrl() {
        val url = "http://static.example/outline/39.pdf"
        val main = main<HomeFragment>("首页").get()
        clickRow(main.page<HomeFragment>().findViewById(R.id.rv_home)!!, 4)
        // The outline starts its screen after a request; peekNextStartedActivity leaves the Intent
        // in place for started to take.
        run.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, started(main, PdfActivity::class.java)).setup().get()
        // pdfUrl must be the outline URL the server gives for sub-subject 39.
        assertEquals(url, pdf.pdfUrl)

        select<LydtHomeFragment>(main, "刷题")
        main.page<LydtHomeFragment>().findViewById<View>(R.id.to_pdf_image)!!.performClick()
        run.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // The 刷题 tab passes the same URL to the PDF screen as its "url" extra.
        assertEquals(url, started(main, PdfActivity::class.java).getStringExtra("url"))
    }
}
