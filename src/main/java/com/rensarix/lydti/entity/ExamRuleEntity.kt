package com.rensarix.lydti.entity

/** exam_date: yyyy-MM-dd; outline_pdf: the URL of the exam outline. */
data class ExamRuleEntity(
    val id: Int? = null,
    val exam_date: String? = null,
    val outline_pdf: String? = null
)
