package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.RefreshTokenEntity
import com.rensarix.lydti.utils.AccountManager

/**
 * Refresh token -- save the new token when present, then publish the result.
 * 刷新Token回调.
 */
internal fun UserViewModel.onRefreshTokenSuccess(data: RefreshTokenEntity?) {
    data?.let {
        // Null or empty tokens leave the stored token untouched.
        if (!it.token.isNullOrEmpty()) AccountManager.saveToken(it.token)
    }
    // Published even when null.
    refreshLiveData.value = data
}
