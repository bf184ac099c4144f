package com.rensarix.lydti.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.rensarix.lydti.MainActivity
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.ui.exam.ExamTypeActivity
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.info.city.SelectCityActivity
import com.rensarix.lydti.ui.info.download.DownloadDbActivity
import com.rensarix.lydti.ui.info.subject.SelectSubjectActivity
import com.rensarix.lydti.ui.lydt.LydtAllWrongQuestionCollectActivity

/** Opens the app's screens: one function per destination. */
object PageNavigator {

    /** The exercise screen for a chapter, a single wrong question or an exam (the chapter carries it). */
    fun openChapterExercise(context: Context, chapter: ChapterEntity) {
        context.startActivity(Intent(context, ExerciseActivity::class.java).putExtra("chapterEntity", chapter))
    }

    fun openWrongQuestions(context: Context) {
        context.startActivity(Intent(context, LydtAllWrongQuestionCollectActivity::class.java))
    }

    fun openSimulatedExam(context: Context) {
        context.startActivity(Intent(context, ExamTypeActivity::class.java))
    }

    /** The city picker; the picked CityEntity comes back in the "entity" extra. */
    fun selectCity(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(activity, SelectCityActivity::class.java))
    }

    /**
     * The subject picker; the picked SubSubjectEntity comes back in the "entity" extra. With
     * needsRefresh, confirming a changed sub-subject also opens its database (refresh).
     */
    fun openSubjectSelect(context: Context, launcher: ActivityResultLauncher<Intent>, needsRefresh: Boolean = false) {
        launcher.launch(Intent(context, SelectSubjectActivity::class.java).putExtra("needsRefresh", needsRefresh))
    }

    /** The main screen, which sends a first run through the new-user info and the download. */
    fun openHome(context: Context) {
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Back to the screen below the finishing activity; the main screen when none is below. */
    fun navigateBack(activity: Activity) {
        if (activity.isTaskRoot) openHome(activity)
    }

    /** After the sub-subject changed: opens its database, downloading it first when needed. */
    fun refresh(activity: Activity) {
        activity.startActivity(Intent(activity, DownloadDbActivity::class.java))
    }
}
