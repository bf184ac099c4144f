package com.rensarix.lydti.entity

/** A question in the incorrect list, with the sub-subject it belongs to. */
data class WrongQuestionCollectEntity(
    val id: Int? = null,
    val question_id: Int? = null,
    val name: String? = null,
    val incorrect_count: Int? = null,
    val updated_at: String? = null,
    val subSubjectEntity: SubSubjectEntity? = null
)
