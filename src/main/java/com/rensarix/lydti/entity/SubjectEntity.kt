package com.rensarix.lydti.entity

/** A first-level exam subject and its sub-subjects. */
data class SubjectEntity(
    val id: Int? = null,
    val name: String? = null,
    val children: List<SubSubjectEntity>? = null
)
