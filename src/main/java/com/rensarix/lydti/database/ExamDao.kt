/*
 * Keeps taken exams in the exam table. startExam inserts a row and stores its id on the Exam,
 * submitExam updates that row (or inserts one), and getHistory reads the rows back. Questions
 * travel as JSON made and read with Gson, and all three functions run their database work on
 * Dispatchers.IO.
 */
package com.rensarix.lydti.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rensarix.lydti.entity.database.Exam
import com.rensarix.lydti.entity.database.ExamQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamDao(private val db: SQLiteDatabase) {

    /** Records the exam as started now and gives it the new row's id. */
    suspend fun startExam(exam: Exam) = withContext(Dispatchers.IO) {
        exam.startTime = System.currentTimeMillis()
        exam.id = db.insert("exam", null, exam.toValues()).toInt()
    }

    /**
     * Stores the exam's answers as submitted now; an exam that was never started is inserted. One
     * submit at a time, so a later one always writes the answers as they are when it runs.
     */
    suspend fun submitExam(exam: Exam) = withContext(Dispatchers.IO) {
        synchronized(this@ExamDao) {
            exam.submitTime = System.currentTimeMillis()
            val id = exam.id
            if (id == null) {
                exam.id = db.insert("exam", null, exam.toValues()).toInt()
            } else {
                db.update("exam", exam.toValues(), "id = ?", arrayOf(id.toString()))
            }
        }
    }

    /** The exams taken, newest first, with their answers. */
    suspend fun getHistory(): List<Exam> = withContext(Dispatchers.IO) {
        db.rawQuery("SELECT id, name, type, score, duration, questions, start_time, submit_time FROM exam" +
                " ORDER BY start_time DESC, id DESC", null).use { c ->
            List(c.count) {
                c.moveToNext()
                Exam(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getInt(4),
                    Gson().fromJson(c.getString(5), ExamQuestionListToken().type), c.getLong(6), c.getLong(7))
            }
        }
    }

    /**
     * The subclass keeps the generic argument at runtime, so Gson builds ExamQuestion objects for
     * the list instead of plain maps.
     */
    private class ExamQuestionListToken : TypeToken<List<ExamQuestion>>()

    /**
     * id is left out, so an insert gets the table's autoincrement id and an update never changes
     * it.
     */
    private fun Exam.toValues() = ContentValues().apply {
        put("name", name)
        put("type", type)
        put("score", score)
        put("duration", duration)
        /**
         * A null questions list is stored as [].
         */
        put("questions", Gson().toJson(questions.orEmpty()))
        put("start_time", startTime)
        put("submit_time", submitTime)
    }
}
