/*
 * Saves a successful phone login's token and user info, then publishes the user; null data does
 * nothing.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.UserInfoEntity
import com.rensarix.lydti.utils.AccountManager

/**
 * 手机号登录-请求成功回调.
 */
internal fun UserViewModel.onPhoneLoginSuccess(data: UserInfoEntity?) {
    data?.let {
        // A null token is saved as empty.
        AccountManager.saveToken(it.token ?: "")
        AccountManager.saveUserInfo(it)
        loginLiveData.value = it
    }
}
