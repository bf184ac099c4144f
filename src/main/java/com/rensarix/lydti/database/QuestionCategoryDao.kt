/*
 * Looks up a single question row by id in the questions table.
 */
package com.rensarix.lydti.database

import android.database.sqlite.SQLiteDatabase
import com.rensarix.lydti.entity.database.Question

class QuestionCategoryDao(private val db: SQLiteDatabase) {

    /** The question with this id, or null when the database has none. */
    fun getQuestionById(id: Int): Question? =
        db.rawQuery("SELECT id, type, question, options, answer, explain FROM questions WHERE id = ?",
            arrayOf(id.toString())).use { c ->
            if (!c.moveToFirst()) null
            else Question(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5))
        }
}
