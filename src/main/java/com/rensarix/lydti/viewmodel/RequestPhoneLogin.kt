package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.network.ApiClient

/**
 * 手机号登录-实现.
 */
internal suspend fun UserViewModel.requestPhoneLogin(map: Map<String, String>) = ApiClient.apiService.phoneLogin(map)
