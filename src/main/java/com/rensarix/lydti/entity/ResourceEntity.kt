package com.rensarix.lydti.entity

/** A shared study resource (a PDF). */
data class ResourceEntity(
    val id: Int? = null,
    val category_id: Int? = null,
    val title: String? = null,
    val url: String? = null,
    val is_owner: Boolean? = null,
    val created_at: String? = null
)
