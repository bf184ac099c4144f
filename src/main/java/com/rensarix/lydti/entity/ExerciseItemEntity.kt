package com.rensarix.lydti.entity

/**
 * An answer option: index is its key (A, B, …). correct: null = not judged, 1 right, 2 wrong,
 * 3 right but not chosen.
 */
data class ExerciseItemEntity(
    val index: String? = null,
    val content: String? = null,
    var correct: Int? = null,
    var isSelected: Boolean = false
)
