package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.network.ApiClient

/**
 * Check [getUserInfo] for details.
 * 获取用户信息实现类.
 */
internal suspend fun UserViewModel.requestUserInfo() = ApiClient.apiService.getUserInfo()
