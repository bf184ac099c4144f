/*
 * Holds the LiveData that account screens observe and starts each account request through
 * requestApi, which pairs a request block with onSuccess and optional onError or interceptError
 * handlers. The handlers publish results into the public LiveData fields or into private ones
 * exposed read-only through accessor functions. Both sign-in paths, phone code and WeChat, end in
 * the same success handler. getCompetitorList is the one suspending call: instead of publishing to
 * LiveData, it waits until the configurer it passes to requestApi resumes the caller.
 */
package com.rensarix.lydti.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rensarix.lydti.entity.ApiException
import com.rensarix.lydti.entity.ApiResult
import com.rensarix.lydti.entity.RefreshTokenEntity
import com.rensarix.lydti.entity.SuggestEntity
import com.rensarix.lydti.entity.UserInfoEntity
import com.rensarix.lydti.network.ApiClient
import com.rensarix.lydti.network.requestApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The account's requests: login (SMS code, WeChat), user info, nickname, phone, deletion,
 * suggestions, shares, token refresh and the competitor list. The request and result steps live
 * in the files of this package named after them.
 */
class UserViewModel : ViewModel() {

    val userInfo = MutableLiveData<UserInfoEntity>()
    /** Set when the server no longer accepts the saved token. */
    val sessionState = MutableLiveData<ApiException>()
    val loginLiveData = MutableLiveData<UserInfoEntity>()
    val smsLiveData = MutableLiveData<Any?>()
    val refreshLiveData = MutableLiveData<RefreshTokenEntity?>()
    val changePhoneLiveData = MutableLiveData<Any>()
    val commitShareLiveData = MutableLiveData<ApiResult<Any>>()
    val suggestListLiveData = MutableLiveData<List<SuggestEntity>>()
    /**
     * These three are written only inside this class, at the nickname, deletion and suggestion
     * calls. Observers reach them only through the read-only accessors below.
     */
    private val nickNameLiveData = MutableLiveData<String>()
    private val logOutLiveData = MutableLiveData<Any?>()
    private val suggestLiveData = MutableLiveData<Any>()

    fun nickNameResult(): LiveData<String> = nickNameLiveData

    fun logOutResult(): LiveData<Any?> = logOutLiveData

    fun suggestResult(): LiveData<Any> = suggestLiveData

    /** 请求短信验证码 */
    fun sendSmsCode(phone: String) {
        requestApi {
            // Each request body is a plain map keyed by the server's field names, such as phone
            // and code.
            request { requestSmsCode(mapOf("phone" to phone)) }
            onSuccess { onSmsCodeSent(it) }
        }
    }

    /** 手机号登录 */
    fun phoneLogin(phone: String, code: String) {
        requestApi {
            request { requestPhoneLogin(mapOf("phone" to phone, "code" to code)) }
            onSuccess { onPhoneLoginSuccess(it) }
        }
    }

    /** WeChat sign-in, step 1: the code from WeChat for its token. */
    fun getWxToken(code: String) {
        requestApi {
            request { requestWxToken(mapOf("code" to code)) }
            onSuccess { onWxTokenLoaded(it) }
        }
    }

    /** WeChat sign-in, step 2: the token for the app's login. */
    fun loginByWx(accessToken: String, openid: String) {
        requestApi {
            request { ApiClient.apiService.wxLogin(mapOf("access_token" to accessToken, "openid" to openid)) }
            // WeChat login reuses the phone-login success handler, so both sign-in paths deliver
            // their user the same way.
            onSuccess { onPhoneLoginSuccess(it) }
        }
    }

    fun fetchUserInfo() {
        requestApi {
            request { requestUserInfo() }
            onSuccess { onUserInfoLoaded(it) }
            // Only token-invalid errors reach sessionState. Any other failure of the user-info
            // request publishes nothing here.
            onError { if (it.isTokenInvalid()) sessionState.value = it }
        }
    }

    fun refreshToken() {
        requestApi {
            request { requestRefreshToken() }
            onSuccess { onRefreshTokenSuccess(it) }
            onError { onRefreshTokenFailed(it) }
            // This is the only request here that sets interceptError, handing each error to
            // canRetryRefreshToken.
            interceptError { canRetryRefreshToken(it) }
        }
    }

    fun updateNickName(name: String) {
        requestApi {
            request { ApiClient.apiService.updateNickName(mapOf("nick_name" to name)) }
            // The nick_name field from the server's answer is published, not the name passed in.
            onSuccess { nickNameLiveData.value = it.nick_name }
        }
    }

    fun changePhone(phone: String, code: String) {
        requestApi {
            request { changePhoneRequest(mapOf("phone" to phone, "code" to code)) }
            onSuccess { handleChangePhoneSuccess(it) }
        }
    }

    /** 注销账号 */
    fun deleteAccount() {
        requestApi {
            request { ApiClient.apiService.deleteAccount() }
            // Account deletion publishes to the LiveData observed through logOutResult.
            onSuccess { logOutLiveData.value = it }
        }
    }

    fun addSuggest(content: String, type: Int) {
        requestApi {
            // type is stored as an Int next to the String content, so the map's values are typed
            // Any.
            request { ApiClient.apiService.addSuggest(mapOf("content" to content, "type" to type)) }
            onSuccess { suggestLiveData.value = it }
        }
    }

    fun getSuggestList() {
        requestApi {
            request { suggestListRequest() }
            onSuccess { handleSuggestListSuccess(it) }
        }
    }

    fun commitShare(map: Map<String, Any>) {
        requestApi {
            // The caller's map is sent unchanged as the request body.
            request { commitShareRequest(map) }
            // The success handler takes no argument, so the response value is not used here.
            onSuccess { handleCommitShareSuccess() }
            onError { handleCommitShareError(it) }
        }
    }

    /** The decrypted competitor list, or null when the request fails or answers nothing. */
    suspend fun getCompetitorList(map: Map<String, Any>): Map<String, String>? =
        suspendCancellableCoroutine { requestApi(CompetitorListConfigurer(map, it)) }
}
