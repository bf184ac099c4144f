package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.network.ApiClient

/**
 * Request sms verification code.
 * 请求短信验证码.
 */
private suspend fun UserViewModel.requestSmsCode(map: Map<String, String>) = ApiClient.service().sendSmsCode(map)
