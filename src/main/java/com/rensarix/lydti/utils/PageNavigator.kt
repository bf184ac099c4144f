package com.rensarix.lydti.utils

import android.content.Context
import android.content.Intent
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.ui.exam.ExamTypeActivity
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.lydt.LydtAllWrongQuestionCollectActivity
import com.rensarix.lydti.ui.lydt.LydtQuestionListActivity

/** Opens the app's screens: one function per destination. */
object PageNavigator {

    /** The exercise screen for a chapter, a single wrong question or an exam (the chapter carries it). */
    fun openChapterExercise(context: Context, chapter: ChapterEntity) {
        context.startActivity(Intent(context, ExerciseActivity::class.java).putExtra("chapterEntity", chapter))
    }

    /** The chapters of LydtQuestionListActivity.selectedCategory. */
    fun openQuestionList(context: Context) {
        context.startActivity(Intent(context, LydtQuestionListActivity::class.java))
    }

    fun openWrongQuestions(context: Context) {
        context.startActivity(Intent(context, LydtAllWrongQuestionCollectActivity::class.java))
    }

    fun openSimulatedExam(context: Context) {
        context.startActivity(Intent(context, ExamTypeActivity::class.java))
    }
}
