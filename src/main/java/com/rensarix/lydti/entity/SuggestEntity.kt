/*
 * A piece of user feedback with the server's reply, as the suggestion calls return it.
 */
package com.rensarix.lydti.entity

data class SuggestEntity(
    val id: Int? = null,
    val content: String? = null,
    val type: Int? = null,
    val reply: String? = null,
    val created_at: String? = null
)
