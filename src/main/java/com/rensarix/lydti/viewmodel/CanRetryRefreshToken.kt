package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiException

/**
 * Always returns false for a refresh token failure.
 */
internal fun UserViewModel.canRetryRefreshToken(e: ApiException): Boolean {
    // The exception is not inspected; no error code enables a retry.
    return false
}
