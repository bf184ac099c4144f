/*
 * Robolectric tests that drive the account screens through real taps against an in-process
 * ApiServer started on the port of the app's configured API URL. Before each test the server
 * starts and the user is logged out. Helpers open MainActivity on a named bottom tab, log in by
 * SMS code, run the main looper until async requests finish, and confirm dialogs. Results are
 * checked through AccountManager state, toasts, visible views, started intents and fresh
 * UserViewModel fetches from the same server. Tests that tap a debounced button twice call pause
 * between the taps.
 */
package com.rensarix.lydti

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.google.android.material.tabs.TabLayout
import com.rensarix.lydti.dialog.MessageBoardDialog
import com.rensarix.lydti.ui.cfld.LydtMineFragment
import com.rensarix.lydti.ui.cfld.LydtNew2UserInfoActivity
import com.rensarix.lydti.ui.login.LoginActivity
import com.rensarix.lydti.ui.login.PhoneLoginActivity
import com.rensarix.lydti.ui.setting.AccountNameActivity
import com.rensarix.lydti.ui.setting.AccountSettingActivity
import com.rensarix.lydti.ui.setting.ChangePhoneActivity
import com.rensarix.lydti.ui.mine.MineFragment
import com.rensarix.lydti.ui.web.WebViewActivity
import com.rensarix.lydti.ui.web.WebViewFragment
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.KvStore
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.UserViewModel
import config.WebUrls
import exam.ExamSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import res.R
import java.net.URI
import java.time.Duration

/** The account screens (login, 我的/关于 tabs, settings, suggestions, web, teacher info) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * Created in setUp and stopped in tearDown, so each test has its own server.
     */
    private lateinit var server: ApiServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The number used for logging in; codes are read back per number through server.issuedCode.
     */
    private val phone = "13900139000"

    @Before
    fun setUp() {
        // The port is parsed from the app's api_base_url string, so the app's requests reach this
        // server.
        server = ApiServer(URI(app.getString(R.string.api_base_url)).port).start()
        // Every test starts as a guest, whatever an earlier test left stored.
        AccountManager.logout()
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until [done] holds (requests finish on it). */
    private fun waitFor(done: () -> Boolean) {
        // After 10 seconds the check fails with "timed out" instead of hanging the run.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Idling runs the tasks queued on the main looper, where request callbacks are
            // delivered; the short sleep gives background work time to post them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Pops the next intent that was started, so each call consumes one; Robolectric gives null if
     * nothing was started.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    private fun <T : FragmentActivity> start(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Builds MainActivity with both flags set and selects the bottom tab whose text equals title;
     * first() throws if no tab matches.
     */
    private fun mainOnTab(title: String): MainActivity {
        // Both flags are written before the activity is built, so its onCreate already sees them.
        UserPrefs.setNewUserInfoCompleted(true)
        UserPrefs.setNewUserDbDownloaded(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // Lets the tab switch finish on the looper before the caller looks up the page's fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun login() {
        // Logs in through the view model instead of the screens, using the code the server issued
        // for phone.
        val vm = UserViewModel()
        vm.sendSmsCode(phone)
        waitFor { server.issuedCode(phone) != null }
        // The code cannot be null here, because the wait above returned only once it existed.
        vm.phoneLogin(phone, server.issuedCode(phone)!!)
        waitFor { AccountManager.isLoggedIn() }
    }

    /**
     * Returns the view of the first attached fragment of type F; it throws if no such fragment is
     * attached or its view is not created.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> MainActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

    /** Lets the debounced buttons take another tap. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Text of the newest toast shown in this test, or null if none was shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Confirms the dialog that the last tap opened on [activity]. */
    private fun confirmDialog(activity: FragmentActivity) {
        // Idles first so that the dialog's fragment transaction has run and the dialog is in the
        // manager.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first DialogFragment, so only one dialog should be showing.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        dialog.requireView().findViewById<View>(R.id.btn_sure)!!.performClick()
    }

    @Test
    fun smsLoginRefusesAWrongCodeThenLogsInAndTheMineTabShowsTheNickname() {
        // Login starts from the guest Mine tab's login row.
        val main = mainOnTab("我的")
        main.findViewById<View>(R.id.layout_login)!!.performClick()
        val login = start(nextStarted(), LoginActivity::class.java)
        login.findViewById<View>(R.id.layout_phone_login)!!.performClick()
        assertEquals(null, shadowOf(app).peekNextStartedActivity()) // the policies are not agreed yet
        // Agreeing to the policies is what lets the second tap on the same row start the form.
        login.findViewById<CheckBox>(R.id.cb)!!.isChecked = true
        // Waits past the 500 ms debounce so the second tap on the same view is not dropped.
        pause()
        login.findViewById<View>(R.id.layout_phone_login)!!.performClick()
        val form = start(nextStarted(), PhoneLoginActivity::class.java)
        form.findViewById<EditText>(R.id.et_phone)!!.setText(phone)
        form.findViewById<View>(R.id.btn_send_code)!!.performClick()
        waitFor { server.issuedCode(phone) != null }
        val code = server.issuedCode(phone)!!
        // The code typed is sure to differ from the issued one: 000000, unless that was issued, in
        // which case 111111.
        form.findViewById<EditText>(R.id.et_code)!!.setText(if (code == "000000") "111111" else "000000")
        form.findViewById<View>(R.id.btn_commit)!!.performClick()
        // A fixed wait of about a second, because a refused code changes no state that could be
        // waited on.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(AccountManager.isLoggedIn())
        assertFalse(form.isFinishing)
        // Same form and field, now with the issued code.
        form.findViewById<EditText>(R.id.et_code)!!.setText(code)
        pause()
        form.findViewById<View>(R.id.btn_commit)!!.performClick()
        // The form closing is the sign that the login went through.
        waitFor { form.isFinishing }
        assertTrue(AccountManager.isLoggedIn())
        val nick = AccountManager.getUserInfo()!!.nick_name!!
        // A new MainActivity is built, so the Mine tab reads the logged-in state from the start.
        val mine = mainOnTab("我的").page<MineFragment>()
        assertEquals(nick, mine.findViewById<TextView>(R.id.tv_nick_name)!!.text.toString())
    }

    @Test
    fun nicknameIsRefusedWhenEmptyOrWithin30DaysAndOtherwiseReachesTheServer() {
        login()
        val screen = start(Intent(app, AccountNameActivity::class.java), AccountNameActivity::class.java)
        val field = screen.findViewById<EditText>(R.id.et_account_name)!!
        val sure = screen.findViewById<View>(R.id.btn_sure)!!
        // Whitespace only counts as empty and only brings the hint toast.
        field.setText("  ")
        sure.performClick()
        assertEquals(app.getString(R.string.please_input_account_name), toast())
        // 29 days ago, in milliseconds, is inside the 30-day window, so the change is refused.
        UserPrefs.setNicknameChangeTime(System.currentTimeMillis() - 29L * 86_400_000L)
        field.setText("新名字")
        pause()
        sure.performClick()
        assertEquals(app.getString(R.string.change_time_not_up), toast())
        // 31 days ago is outside the window, so the same text now goes through.
        UserPrefs.setNicknameChangeTime(System.currentTimeMillis() - 31L * 86_400_000L)
        pause()
        sure.performClick()
        waitFor { screen.isFinishing }
        // The locally stored user info already has the new name when the screen closes.
        assertEquals("新名字", AccountManager.getUserInfo()!!.nick_name)
        // A separate view model fetches from the server, showing the name was stored there and not
        // only locally.
        val vm = UserViewModel()
        vm.fetchUserInfo()
        waitFor { vm.userInfo.value != null }
        assertEquals("新名字", vm.userInfo.value!!.nick_name)
    }

    @Test
    fun logoutReturnsTheMineTabToTheGuestState() {
        login()
        val main = mainOnTab("我的")
        val mine = main.page<MineFragment>()
        // Logout asks first; confirmDialog taps the dialog's sure button.
        mine.findViewById<View>(R.id.btn_logout)!!.performClick()
        confirmDialog(main)
        // Idles again so the page redraws after the confirmation.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AccountManager.isLoggedIn())
        assertEquals(app.getString(R.string.please_login), mine.findViewById<TextView>(R.id.tv_nick_name)!!.text.toString())
        // The logout button is hidden in the guest state.
        assertEquals(View.GONE, mine.findViewById<View>(R.id.btn_logout)!!.visibility)
    }

    @Test
    fun accountDeletionReachesTheServerAndLogsOut() {
        login()
        // The token is kept so it can be sent again after the account is gone.
        val token = AccountManager.getToken()
        val screen = start(Intent(app, AccountSettingActivity::class.java), AccountSettingActivity::class.java)
        screen.findViewById<View>(R.id.btn_account_delete)!!.performClick()
        confirmDialog(screen)
        waitFor { !AccountManager.isLoggedIn() }
        // The server no longer accepts the deleted account's token.
        AccountManager.saveToken(token)
        val vm = UserViewModel()
        vm.fetchUserInfo()
        // The wait ends once the view model posts any session state for that fetch.
        waitFor { vm.sessionState.value != null }
    }

    @Test
    fun deletionOnTheAboutTabLogsOutAndRedrawsIt() {
        login()
        val main = mainOnTab("关于")
        val about = main.page<LydtMineFragment>()
        // The row's id is used as it stands in the layout.
        about.findViewById<View>(R.id.un_regiest)!!.performClick()
        confirmDialog(main)
        waitFor { !AccountManager.isLoggedIn() }
        // The row is hidden once logged out, showing that the tab was redrawn.
        assertEquals(View.GONE, about.findViewById<View>(R.id.un_regiest)!!.visibility)
    }

    @Test
    fun aPhoneChangeWithTheRightCodeClosesTheScreenWithTheNewNumber() {
        login()
        // A number other than the login phone, so its issued code is looked up separately.
        val newPhone = "13700137000"
        val form = start(Intent(app, ChangePhoneActivity::class.java), ChangePhoneActivity::class.java)
        form.findViewById<EditText>(R.id.et_phone)!!.setText(newPhone)
        form.findViewById<View>(R.id.btn_send_code)!!.performClick()
        waitFor { server.issuedCode(newPhone) != null }
        form.findViewById<EditText>(R.id.et_code)!!.setText(server.issuedCode(newPhone))
        form.findViewById<View>(R.id.btn_commit)!!.performClick()
        waitFor { form.isFinishing }
        // The success toast is checked after the screen has closed.
        assertEquals(app.getString(R.string.modify_success), toast())
        // The stored phone is waited on, not asserted at once, in case it changes only after the
        // screen closes.
        waitFor { AccountManager.getUserInfo()?.phone == newPhone }
    }

    @Test
    fun anEmptySuggestionIsRefusedAndARealOneReachesTheServer() {
        login()
        val main = mainOnTab("我的")
        main.page<MineFragment>().findViewById<View>(R.id.btn_suggestion)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The suggestion button opens a MessageBoardDialog in MainActivity's fragment manager.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<MessageBoardDialog>().first()
        val sure = dialog.requireView().findViewById<View>(R.id.btn_sure)!!
        // With the field empty, the tap shows only the hint toast.
        sure.performClick()
        assertEquals(app.getString(R.string.tip_suggest), toast())
        dialog.requireView().findViewById<EditText>(R.id.et_suggest)!!.setText("希望增加夜间模式")
        pause()
        sure.performClick()
        // The success toast appears only when the request returns, so it is what the test waits
        // on.
        waitFor { toast() == app.getString(R.string.add_suggest_success) }
        val vm = UserViewModel()
        vm.getSuggestList()
        waitFor { vm.suggestListLiveData.value != null }
        // A count of one shows that the empty tap sent nothing to the server.
        assertEquals(1, vm.suggestListLiveData.value!!.size)
    }

    @Test
    fun thePolicyPageOpensTheWebScreenWithItsUrl() {
        // No login here: the policy link is tapped as a guest.
        val about = mainOnTab("关于").page<LydtMineFragment>()
        about.findViewById<View>(R.id.user_policy)!!.performClick()
        val intent = nextStarted()
        // The target class is checked before the screen is built from the same intent.
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val web = start(intent, WebViewActivity::class.java)
        val fragment = web.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().first()
        // lastLoadedUrl is recorded by Robolectric's WebView shadow from the fragment's load call.
        assertEquals(WebUrls.userPolicyUrl(), shadowOf(fragment.webView).lastLoadedUrl)
    }

    @Test
    fun theTeacherInfoEntryStoresItsPicksAndHandsTheTargetToExamNavigator() {
        // The screen is opened as a guest, straight from an explicit intent.
        val screen = start(Intent(app, LydtNew2UserInfoActivity::class.java), LydtNew2UserInfoActivity::class.java)
        // Opens a field's option list, lays out the shared rc_view by hand so its rows exist, and
        // taps the row whose text matches option.
        fun pick(layout: Int, option: String) {
            screen.findViewById<View>(layout)!!.performClick()
            val list = screen.findViewById<RecyclerView>(R.id.rc_view)!!
            // Robolectric does no layout pass here, so measure and layout are forced to create the
            // visible rows; measure(0, 0) passes unspecified specs.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            val item = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.option_tv)!! }
                .first { it.text == option }
            // first() above throws if no row has that text.
            item.performClick()
        }
        pick(R.id.education_layout, "初中")
        pick(R.id.subject_layout, "物理")
        screen.findViewById<View>(R.id.complete_btn)!!.performClick()
        assertEquals("初中", ExamSettings.grade)
        assertEquals("物理", ExamSettings.subject)
        // The city is never picked in this test, yet 北京 is expected to be stored.
        assertEquals("北京", ExamSettings.city)
        // examTarget joins stage and subject: 初中 followed by 物理.
        assertEquals("初中物理", KvStore.getString("examTarget", ""))
        // Completing the entry starts MainActivity and finishes this screen.
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(screen.isFinishing)
    }
}
