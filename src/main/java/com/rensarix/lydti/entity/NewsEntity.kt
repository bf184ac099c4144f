/*
 * A news article as the server's news list and detail calls return it.
 */
package com.rensarix.lydti.entity

data class NewsEntity(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val created_at: String? = null
)
