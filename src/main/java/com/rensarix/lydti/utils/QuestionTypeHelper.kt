package com.rensarix.lydti.utils

import androidx.annotation.StringRes
import res.R

/** The label of a question type as ExerciseStubFragment sorts them: 1 single, 2 multiple, 3 true/false, other text. */
object QuestionTypeHelper {

    @StringRes
    fun typeNameRes(type: Int?): Int = when (type) {
        1 -> R.string.question_type_single
        2 -> R.string.question_type_multi
        3 -> R.string.question_type_judge
        else -> R.string.question_type_text
    }
}
