package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.network.ApiClient

/**
 * Request sms verification code.
 * 请求短信验证码.
 */
internal suspend fun UserViewModel.requestSmsCode(map: Map<String, String>) = ApiClient.apiService.sendSmsCode(map)
