/*
 * Lists the recorded exams from the local database with each one's score and correct count.
 * Tapping one reopens it for review.
 */
package com.rensarix.lydti.ui.exam

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityExamHistoryBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.database.Exam
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.PageNavigator
import ext.DateFormatter
import kotlinx.coroutines.launch
import res.R

/** The exams taken, newest first, each with its result; one opens in review. */
class ExamHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityExamHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExamHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Reloads on every resume, so an exam finished on the exercise screen shows up on return.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // A missing database gives an empty list rather than an error.
            val exams = DatabaseHolder.getDatabase()?.examDao?.getHistory().orEmpty()
            // The click position maps back into exams, since the rows were built from it in order.
            binding.recyclerView.adapter = ExamRecordAdapter(exams.map { row(it) }) { openReview(exams[it]) }
        }
    }

    private fun row(exam: Exam): Pair<String, String> {
        val questions = exam.questions.orEmpty()
        val correct = questions.count { it.isCorrect == true }
        // The score is proportional to the correct answers, with the division done last. For
        // example, 100 points with 37 of 50 correct gives 100*37/50 = 74. An exam with no
        // questions scores 0.
        val score = if (questions.isEmpty()) 0 else exam.score * correct / questions.size
        return "${exam.name ?: ""}  ${DateFormatter.formatMMDD(exam.startTime)}" to
            getString(R.string.exam_result_stub, score, correct, questions.size)
    }

    private fun openReview(exam: Exam) {
        // Works on a copy marked isReview, so the stored exam object is left unchanged.
        val review = exam.copy(isReview = true)
        PageNavigator.openChapterExercise(
            this,
            ChapterEntity(questionIds = exam.questions.orEmpty().map { it.question_id ?: 0 }, exam = review),
        )
    }
}
