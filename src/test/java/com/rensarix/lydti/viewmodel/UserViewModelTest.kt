/*
 * Robolectric tests that call UserViewModel as the screens do, against a local ApiServer. They
 * check AccountManager and the ViewModel's LiveData after each call. Every request runs in
 * viewModelScope, so each call must be followed by drain before its results are read; login chains
 * the SMS request and the phone login in that order.
 */
package com.rensarix.lydti.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import apiserver.ApiServer
import com.rensarix.lydti.entity.ApiException
import com.rensarix.lydti.utils.AccountManager
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.R
import java.net.URI

/** The account jobs through UserViewModel, as the screens call it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {

    private lateinit var server: ApiServer
    /**
     * JUnit builds a new test instance per test, so each test gets its own ViewModel.
     */
    private val vm = UserViewModel()
    private val phone = "13800138000"

    @Before
    fun setUp() {
        val baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        server = ApiServer(URI(baseUrl).port).start()
        AccountManager.logout()
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until the ViewModel's requests have finished. */
    private fun drain() {
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until no child job of viewModelScope is active. The final idle then delivers
        // LiveData values posted by the last job.
        while (vm.viewModelScope.coroutineContext.job.children.any { it.isActive }) {
            check(System.currentTimeMillis() < deadline) { "request did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login() {
        vm.sendSmsCode(phone)
        drain()
        // The code is the one the server stored on the send. `!!` fails the test if the send never
        // reached it.
        vm.phoneLogin(phone, server.issuedCode(phone)!!)
        drain()
    }

    @Test
    fun smsLoginSavesTokenAndUser() {
        login()
        assertTrue(AccountManager.isLoggedIn())
        assertEquals(phone, AccountManager.getUserInfo()?.phone)
        // The saved token is sent with the next request and accepted.
        vm.fetchUserInfo()
        drain()
        assertEquals(phone, vm.userInfo.value?.phone)
        // Null means the token was accepted and no session error was reported.
        assertNull(vm.sessionState.value)
    }

    @Test
    fun wrongSmsCodeIsRefusedAndNothingSaved() {
        vm.sendSmsCode(phone)
        drain()
        // Picks a code that always differs from the issued one: "111111" when "000000" was issued.
        val wrong = if (server.issuedCode(phone) == "000000") "111111" else "000000"
        vm.phoneLogin(phone, wrong)
        drain()
        assertFalse(AccountManager.isLoggedIn())
        assertNull(AccountManager.getUserInfo())
        assertNull(vm.loginLiveData.value)
    }

    @Test
    fun nicknameUpdateReachesServerAndComesBack() {
        login()
        vm.updateNickName("学习达人")
        drain()
        assertEquals("学习达人", vm.nickNameResult().value)
        vm.fetchUserInfo()
        drain()
        assertEquals("学习达人", vm.userInfo.value?.nick_name)
    }

    @Test
    fun competitorListDecrypts() {
        login()
        var list: Map<String, String>? = null
        var unknown: Map<String, String>? = null
        // Both calls run in viewModelScope, so one drain waits for both. The server has no
        // competitors for 41, so that list decrypts to an empty map.
        vm.viewModelScope.launch { list = vm.getCompetitorList(mapOf("exam_category_id" to 39)) }
        vm.viewModelScope.launch { unknown = vm.getCompetitorList(mapOf("exam_category_id" to 41)) }
        drain()
        assertEquals("题库甲", list?.get("quiz.alpha"))
        assertEquals(emptyMap<String, String>(), unknown)
    }

    @Test
    fun rejectedTokenEndsTheSession() {
        // The server never issued this token, so it answers 401, which the ViewModel must turn
        // into CODE_TOKEN_INVALID.
        AccountManager.saveToken("not-a-token")
        vm.fetchUserInfo()
        drain()
        assertEquals(ApiException.CODE_TOKEN_INVALID, vm.sessionState.value?.code)
        assertNull(vm.userInfo.value)
    }
}
