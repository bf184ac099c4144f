/*
 * msg doubles as the Exception message, so getMessage may be null; isTokenInvalid tests only for
 * code 401.
 */
package com.rensarix.lydti.entity

/**
 * A failed request: the server's error code and message, or [CODE_NETWORK] when no answer came.
 */
class ApiException(val code: Int, val msg: String?) : Exception(msg) {

    fun isTokenInvalid(): Boolean = code == CODE_TOKEN_INVALID

    companion object {
        /** 登录已失效 */
        const val CODE_TOKEN_INVALID = 401
        const val CODE_NETWORK = -1
    }
}
