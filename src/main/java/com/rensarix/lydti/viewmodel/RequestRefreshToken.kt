package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.network.ApiClient

/**
 * Refresh token request.
 * 刷新Token实现.
 */
internal suspend fun UserViewModel.requestRefreshToken() = ApiClient.apiService.refreshToken()
