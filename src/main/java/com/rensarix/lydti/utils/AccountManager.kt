package com.rensarix.lydti.utils

import com.google.gson.Gson
import com.rensarix.lydti.entity.UserInfoEntity
import com.rensarix.lydti.network.ApiClient

/**
 * The logged-in account: its token and user info, kept in KvStore.
 */
object AccountManager {

    private const val KEY_TOKEN = "token"
    private const val KEY_USER_INFO = "userInfo"

    fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    fun getToken(): String = KvStore.getString(KEY_TOKEN, "") ?: ""

    fun saveToken(token: String) {
        KvStore.putValue(KEY_TOKEN, token)
    }

    fun getUserInfo(): UserInfoEntity? {
        val json = KvStore.getString(KEY_USER_INFO, "") ?: ""
        return if (json.isEmpty()) null else Gson().fromJson(json, UserInfoEntity::class.java)
    }

    /** Null clears the stored user info. */
    fun saveUserInfo(userInfo: UserInfoEntity?) {
        KvStore.putValue(KEY_USER_INFO, if (userInfo == null) "" else Gson().toJson(userInfo))
    }

    fun logout() {
        saveToken("")
        saveUserInfo(null)
    }

    /** Reloads the user info from the server; a failed request keeps the stored one. */
    suspend fun refresh() {
        runCatching { ApiClient.apiService.getUserInfo() }.getOrNull()
            ?.takeIf { it.isSuccess() }?.data?.let { saveUserInfo(it) }
    }
}
