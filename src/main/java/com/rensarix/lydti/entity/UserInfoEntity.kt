/*
 * The user as the login and profile calls return it, token included.
 */
package com.rensarix.lydti.entity

data class UserInfoEntity(
    val id: Int? = null,
    val phone: String? = null,
    var nick_name: String? = null,
    val avatar: String? = null,
    val token: String? = null
)
