/*
 * Publishes null as the refresh result, so observers see the failure.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiException

/**
 * refresh token失败回调
 */
internal fun UserViewModel.onRefreshTokenFailed(e: ApiException) {
    refreshLiveData.value = null
}
