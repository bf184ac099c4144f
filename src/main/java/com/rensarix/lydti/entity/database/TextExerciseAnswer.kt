package com.rensarix.lydti.entity.database

/** The user's last written answer to a text question, one row per question. */
data class TextExerciseAnswer(
    val questionId: Int,
    val answer: String?,
)
