package com.rensarix.lydti.viewmodel

/**
 * Request sms verification code success or fail.
 * 请求短信验证码结果回调.
 */
internal fun UserViewModel.onSmsCodeSent(data: Any?) {
    // Publishes the result as given, possibly null, with no success check.
    smsLiveData.value = data
}
