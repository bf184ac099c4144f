/*
 * Publishes a commit-share success as an empty ApiResult.Success.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResult

internal suspend fun UserViewModel.handleCommitShareSuccess() {
    commitShareLiveData.value = ApiResult.Success()
}
