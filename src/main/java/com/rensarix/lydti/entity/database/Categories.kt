package com.rensarix.lydti.entity.database

/**
 * A row of the question database's categories table. Level 1 is the book, level 2 a subject
 * and level 3 a chapter; parentId names the category one level up (0 at level 1).
 */
data class Categories(
    val id: Int = 0,
    val name: String? = null,
    val level: Int = 0,
    val parentId: Int = 0,
)
