/*
 * Queries the question_category link table and the questions table for the ids and counts that
 * build exercise lists and simulated papers.
 */
package com.rensarix.lydti.database

import android.database.sqlite.SQLiteDatabase
import com.rensarix.lydti.entity.database.Categories

class QuestionDao(private val db: SQLiteDatabase) {

    /** The ids of the questions filed under one chapter (category), in id order. */
    fun getQuestionIdsByCategory(categoryId: Int): List<Int> =
        db.rawQuery("SELECT question_id FROM question_category WHERE category_id = ? ORDER BY question_id",
            arrayOf(categoryId.toString())).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); cursor.getInt(0) }
        }

    /** How many distinct questions are filed under the given categories; 0 for none. */
    fun countQuestions(categories: List<Categories>): Int {
        // Returning early also avoids building an empty IN () list.
        if (categories.isEmpty()) return 0
        // One placeholder per category: three categories give ?,?,? and are bound to their ids in
        // args, in the same order.
        val marks = categories.joinToString(",") { "?" }
        val args = categories.map { it.id.toString() }.toTypedArray()
        // DISTINCT counts a question filed under two of the categories once.
        return db.rawQuery("SELECT COUNT(DISTINCT question_id) FROM question_category WHERE category_id IN ($marks)",
            args).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
    }

    /** Up to count ids of questions of one type, drawn at random: a simulated exam's paper. */
    fun getRandomQuestionIds(type: Int, count: Int): List<Int> =
        db.rawQuery("SELECT id FROM questions WHERE type = ? ORDER BY RANDOM() LIMIT ?",
            arrayOf(type.toString(), count.toString())).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); cursor.getInt(0) }
        }
}
