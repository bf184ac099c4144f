/*
 * Robolectric tests that drive the resource tab of MainActivity, launched with the launcher
 * intent, against a local ApiServer. They check four things: category tabs, paging, opening a PDF,
 * deleting, editing the tab choice, search, and adding a resource. Setup such as logging in and
 * sharing resources goes straight through ApiClient in runBlocking, not through the UI, and
 * ownTitles reads the server's record back afterwards. All UI work is done by clicking views found
 * by id. Each asynchronous result is awaited with waitFor, which keeps running the main looper
 * until a condition holds. setUp must run before any launch, since the app reads its base URL and
 * saved account at that point.
 */
package com.rensarix.lydti.ui.resource

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.rensarix.lydti.MainActivity
import com.rensarix.lydti.dialog.ResourceTypeDialog
import com.rensarix.lydti.network.ApiClient
import com.rensarix.lydti.ui.resource.view.PdfActivity
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.UserPrefs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import res.R
import java.io.File
import java.net.URI
import java.time.Duration

/** The 资料 tab's jobs, started from the launcher as the app does, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ResourceTabTest {

    /**
     * A fresh server per test, so users, shares and deletions never carry over between tests.
     */
    private lateinit var server: ApiServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The port comes from the app's own api_base_url, so requests made by ApiClient reach this
        // server.
        server = ApiServer(URI(app.getString(R.string.api_base_url)).port).start()
        // Every test starts logged out; only loginAndShare saves a token.
        AccountManager.logout()
        UserPrefs.setNewUserInfoCompleted(true)
        UserPrefs.setNewUserDbDownloaded(true)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each round advances the main looper by 50 ms of fake time, so posted UI work and delays run,
     * then sleeps 5 ms of real time so network threads can progress. The check fails the test
     * after 10 s of wall time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun loginAndShare(vararg titles: String) = runBlocking {
        val api = ApiClient.apiService
        api.sendSmsCode(mapOf("phone" to "13900139000"))
        // The `!!` chain makes a refused login fail the test here, not later in the UI.
        AccountManager.saveToken(api.phoneLogin(mapOf("phone" to "13900139000",
            "code" to server.issuedCode("13900139000")!!)).data!!.token!!)
        titles.forEach { api.shareResource(mapOf("url" to "http://static.example/$it.pdf", "title" to it, "category_id" to 0)) }
    }

    /**
     * Reads only the first page of 10 owner items, so it can confirm at most 10 titles.
     */
    private fun ownTitles() = runBlocking {
        ApiClient.apiService.getResourceList(mapOf("is_owner" to true, "page" to 1, "page_size" to 10, "title" to ""))
            .data!!.arrayList!!.map { it.title }
    }

    /**
     * setup() takes the activity through create, start and resume, as a launch from the home
     * screen would.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Depth-first: the view itself comes first, then each child in order. tabTitles and the search
     * test compare lists in this order.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    private fun tabTitles(activity: Activity) =
        activity.find<View>(R.id.magic_indicator).all(TextView::class.java).map { it.text.toString() }

    /** The list of the page whose tab is named [tab], after clicking that tab. */
    private fun openPage(activity: FragmentActivity, tab: String): RecyclerView {
        // Tabs appear only after the category request returns, so this waits first.
        waitFor("tab $tab") { tab in tabTitles(activity) }
        val title = activity.find<View>(R.id.magic_indicator).all(TextView::class.java).first { it.text == tab }
        (title.parent.parent as View).performClick()
        // Finds, among ResourceFragment's child fragments, the page whose "tab" argument has this
        // name. first throws if no such page exists yet.
        val page = activity.supportFragmentManager.fragments.first { it is ResourceFragment }
            .childFragmentManager.fragments.filterIsInstance<ResourceItemFragment>()
            .first { it.arguments?.getParcelable<com.rensarix.lydti.entity.ResourceTitleEntity>("tab")?.name == tab }
        return page.requireView().find(R.id.recycler_view)
    }

    @Test
    fun categoriesBecomeTabsAndAPageLoadsAndPagesOn() {
        // Twelve owner items: the first page shows 10 and loading more adds the remaining 2.
        loginAndShare(*Array(12) { "我的笔记$it" })
        val activity = launch().get()
        // The server's three categories, in its order, then 我的.
        waitFor("tabs") { tabTitles(activity) == listOf("真题", "讲义", "笔记", "我的") }
        val exams = openPage(activity, "真题")
        // Two rows are the two approved 真题 resources. childCount must also be 2, so the rows are
        // laid out and getChildAt(0) exists.
        waitFor("真题 page") { exams.adapter!!.itemCount == 2 && exams.childCount == 2 }
        exams.getChildAt(0).find<View>(R.id.layout_content).performClick()
        // nextStartedActivity removes the intent from the queue, so each started activity is read
        // once.
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdf.component!!.className)
        // Title and url of seeded resource 1, the first 真题 row.
        assertEquals("2024年中级经济师真题" to "http://static.example/resource/1.pdf", pdf.getStringExtra("title") to pdf.getStringExtra("url"))
        val mine = openPage(activity, "我的")
        waitFor("first page") { mine.adapter!!.itemCount == 10 }
        (mine.parent as SmartRefreshLayout).autoLoadMore()
        waitFor("second page") { mine.adapter!!.itemCount == 12 }
    }

    @Test
    fun deleteRemovesTheItemOnTheServerAndInTheList() {
        // The server lists owner items in the order they were shared, so 要删除的资料 lands at position
        // 0.
        loginAndShare("要删除的资料", "留下的资料")
        val mine = openPage(launch().get(), "我的")
        waitFor("list") { mine.adapter!!.itemCount == 2 }
        mine.findViewHolderForAdapterPosition(0)!!.itemView.find<View>(R.id.iv_delete).performClick()
        waitFor("delete") { mine.adapter!!.itemCount == 1 }
        // Confirms the delete reached the server, not just the adapter.
        assertEquals(listOf("留下的资料"), ownTitles())
    }

    @Test
    fun theDialogsChangeSurvivesARestartOfTheTab() {
        val activity = launch().get()
        waitFor("tabs") { tabTitles(activity).size == 4 }
        activity.find<View>(R.id.iv_more_type).performClick()
        // Lets the dialog fragment's transaction commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog is missing or was added twice.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ResourceTypeDialog>().single()
        val root = dialog.requireView()
        root.find<View>(R.id.btn_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Taps the first row of the given list each time, so the rows shift as items move between
        // the lists.
        val tap = { list: Int ->
            root.find<RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Removing 真题, 讲义 and 笔记 while editing moves them to the other list and ends editing at
        // the last one; 笔记 is added back, and a plain tap on 我的 then keeps it. Closing keeps the choice.
        repeat(3) { tap(R.id.recycler_view_my) }
        tap(R.id.recycler_view_other)
        tap(R.id.recycler_view_my)
        root.find<View>(R.id.iv_close).performClick()
        waitFor("live tabs") { tabTitles(activity) == listOf("我的", "笔记") }
        // A second MainActivity in the same process must show the same tabs, so the choice has to
        // come from stored state rather than the first activity's views.
        val restarted = launch().get()
        waitFor("tabs after restart") { tabTitles(restarted) == listOf("我的", "笔记") }
    }

    @Test
    fun searchFindsMatchingTitlesAndKeepsTheHistory() {
        val main = launch().get()
        main.find<View>(R.id.iv_search).performClick()
        // Robolectric records the started intent without running it, so the search activity is
        // built from that intent by hand.
        val search = Robolectric.buildActivity(ResourceSearchActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        // An empty query only shows a toast and stores no history.
        search.find<View>(R.id.btn_search).performClick()
        assertEquals(app.getString(R.string.please_input), ShadowToast.getTextOfLatestToast())
        assertTrue(UserPrefs.getSearchHistory().isEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        // The surrounding spaces are trimmed: history holds "真题", and the search matches titles
        // containing 真题 — seeded resources 1 and 2.
        search.find<TextView>(R.id.et_search).text = " 真题 "
        search.find<View>(R.id.btn_search).performClick()
        val results = search.find<RecyclerView>(R.id.recycler_view)
        waitFor("results") { results.adapter!!.itemCount == 2 && results.childCount == 2 }
        // Requiring exactly these texts also proves each row shows only its title as text.
        val titles = results.all(TextView::class.java).map { it.text.toString() }
        assertEquals(listOf("2024年中级经济师真题", "2023年初级会计真题"), titles)
        assertEquals(listOf("真题"), UserPrefs.getSearchHistory())
    }

    @Test
    fun anAddedResourceReachesTheServerAndTheSuccessTextShows() {
        // No titles: this only logs in, which adding a resource needs.
        loginAndShare()
        val main = launch().get()
        main.find<View>(R.id.iv_add).performClick()
        val add = Robolectric.buildActivity(ResourceAddActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        // Empty title, so a toast and no request.
        add.find<View>(R.id.btn_commit).performClick()
        assertEquals(app.getString(R.string.please_input_title), ShadowToast.getTextOfLatestToast())

        add.find<View>(R.id.iv_pic_add).performClick()
        // The PNG is written to a file and returned as the picker's result URI, standing in for a
        // chosen picture.
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(PNG) }
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The delete icon exists only once a picture is shown, so findViewById may return null
        // until then.
        waitFor("picture") { add.findViewById<View>(R.id.iv_pic_delete) != null }
        add.find<TextView>(R.id.et_title).text = "我的讲义"
        // Past the button's repeat-tap interval since the first tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        add.find<View>(R.id.btn_commit).performClick()
        val result = add.find<TextView>(R.id.tv_result)
        waitFor("result") { result.text.isNotEmpty() }
        // The server's success text for a share, shown as it comes back.
        assertEquals("分享成功，等待审核", result.text.toString())
        // The new share is unapproved but still appears in the owner's list.
        assertEquals(listOf("我的讲义"), ownTitles())
    }

    private companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
            android.util.Base64.DEFAULT)
    }
}
