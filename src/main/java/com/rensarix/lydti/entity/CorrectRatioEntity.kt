package com.rensarix.lydti.entity

/** The user's answer counts for one chapter. */
data class CorrectRatioEntity(
    val chapter_id: Int? = null,
    val correct_count: Int? = null,
    val incorrect_count: Int? = null
)
