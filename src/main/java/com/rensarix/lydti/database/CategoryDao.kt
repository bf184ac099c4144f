/*
 * Reads the categories table of the question database, shaping each row into Categories through
 * one shared query helper.
 */
package com.rensarix.lydti.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.rensarix.lydti.entity.database.Categories

class CategoryDao(private val db: SQLiteDatabase) {

    /** All categories of one level (1 book, 2 subject, 3 chapter), in their sort order. */
    fun getCategoriesByLevel(level: Int): List<Categories> =
        query("SELECT id, name, level, parent_id FROM categories WHERE level = ? ORDER BY sort, id",
            level.toString())

    /** The categories of one level whose parent is subjectId, e.g. the chapters of a subject. */
    fun getCategoriesByLevelAndSubject(level: Int, subjectId: Int): List<Categories> =
        query("SELECT id, name, level, parent_id FROM categories WHERE level = ? AND parent_id = ? ORDER BY sort, id",
            level.toString(), subjectId.toString())

    /**
     * The list is sized by cursor.count and each element advances the cursor once, so rows map in
     * query order. use closes the cursor even if mapping throws. A level with no rows gives an
     * empty list.
     */
    private fun query(sql: String, vararg args: String): List<Categories> =
        db.rawQuery(sql, args).use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.toCategories() } }

    /**
     * Column indices follow the SELECT order: id, name, level, parent_id.
     */
    private fun Cursor.toCategories() = Categories(getInt(0), getString(1), getInt(2), getInt(3))
}
