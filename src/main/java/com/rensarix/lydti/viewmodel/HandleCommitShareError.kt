/*
 * Publishes a commit-share failure by wrapping the exception in ApiResult.Error.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiException
import com.rensarix.lydti.entity.ApiResult

internal suspend fun UserViewModel.handleCommitShareError(e: ApiException) {
    commitShareLiveData.value = ApiResult.Error(e)
}
