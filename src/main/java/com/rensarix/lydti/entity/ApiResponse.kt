/*
 * Every field has a default, so a response built without a code counts as success, since code
 * defaults to 0.
 */
package com.rensarix.lydti.entity

/**
 * The shape of every API answer: code 0 is success, any other code is an error told by msg.
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val data: T? = null,
    val msg: String? = null
) {
    fun isSuccess(): Boolean = code == CODE_SUCCESS

    companion object {
        const val CODE_SUCCESS = 0
    }
}
