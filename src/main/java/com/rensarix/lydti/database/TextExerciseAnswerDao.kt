/*
 * Stores and reads the user's answers to text exercises, keyed by question id in
 * text_exercise_answer.
 */
package com.rensarix.lydti.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.rensarix.lydti.entity.database.TextExerciseAnswer

class TextExerciseAnswerDao(private val db: SQLiteDatabase) {

    /** Stores the answer, replacing an earlier one for the same question. */
    fun insert(answer: TextExerciseAnswer) {
        val values = ContentValues().apply {
            put("question_id", answer.questionId)
            put("answer", answer.answer)
        }
        // With CONFLICT_REPLACE a second answer for the same question_id deletes the old row and
        // inserts the new one, so the table holds only the latest.
        db.insertWithOnConflict("text_exercise_answer", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun findByQuestionId(questionId: Int): TextExerciseAnswer? =
        db.rawQuery("SELECT question_id, answer FROM text_exercise_answer WHERE question_id = ?",
            arrayOf(questionId.toString())).use { c ->
            if (c.moveToFirst()) TextExerciseAnswer(c.getInt(0), c.getString(1)) else null
        }
}
