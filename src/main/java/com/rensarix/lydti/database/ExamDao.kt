package com.rensarix.lydti.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.rensarix.lydti.entity.database.Exam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamDao(private val db: SQLiteDatabase) {

    /** Records the exam as started now and gives it the new row's id. */
    suspend fun startExam(exam: Exam) = withContext(Dispatchers.IO) {
        exam.startTime = System.currentTimeMillis()
        exam.id = db.insert("exam", null, exam.toValues()).toInt()
    }

    /** Stores the exam's answers as submitted now; an exam that was never started is inserted. */
    suspend fun submitExam(exam: Exam) = withContext(Dispatchers.IO) {
        exam.submitTime = System.currentTimeMillis()
        val id = exam.id
        if (id == null) {
            exam.id = db.insert("exam", null, exam.toValues()).toInt()
        } else {
            db.update("exam", exam.toValues(), "id = ?", arrayOf(id.toString()))
        }
    }

    private fun Exam.toValues() = ContentValues().apply {
        put("name", name)
        put("type", type)
        put("score", score)
        put("duration", duration)
        put("questions", Gson().toJson(questions.orEmpty()))
        put("start_time", startTime)
        put("submit_time", submitTime)
    }
}
