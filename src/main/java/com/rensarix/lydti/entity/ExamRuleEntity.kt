package com.rensarix.lydti.entity

/**
 * exam_date: yyyy-MM-dd; outline_pdf: the URL of the exam outline. A rule is also one simulated
 * exam paper: its name, exam type (1 or 2), total score, time in minutes, tip, and how many
 * single-choice, multiple-choice and true/false questions it draws from the question database.
 */
data class ExamRuleEntity(
    val id: Int? = null,
    val exam_date: String? = null,
    val outline_pdf: String? = null,
    val name: String? = null,
    val exam_type: Int = 0,
    val score: Int = 0,
    val exam_time: Int = 0,
    val tip: String? = null,
    val single_count: Int = 0,
    val multiple_count: Int = 0,
    val judge_count: Int = 0,
)
