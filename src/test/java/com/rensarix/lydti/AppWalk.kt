package com.rensarix.lydti

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.ui.ExerciseKit
import com.rensarix.lydti.ui.exam.ExamGenerateActivity
import com.rensarix.lydti.ui.exam.ExamTypeActivity
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.PageNavigator
import apiserver.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import res.R
import java.io.File
import java.net.URI

/**
 * "Run the program": starts the app from its launcher under Robolectric and saves a screenshot of
 * each screen it reaches to target/screens. Started by the README's run command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppWalk {

    private val dir = File("target/screens").apply { mkdirs() }

    private fun shot(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val file = File(dir, "$name.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    @Test
    fun walk() {
        val baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        val server = ApiServer(URI(baseUrl).port).start()
        try {
            // The first run: new-user info, city, subject, database download, then the main screen.
            val main = FirstRun(::shot).walk()
            walkChapterAndExam(main)
        } finally {
            server.stop()
        }
    }

    /** A chapter of the downloaded database, then a simulated exam (模拟试考场). */
    private fun walkChapterAndExam(main: Activity) {
        val db = DatabaseHolder.getDatabase()!!
        val subject = db.categoryDao.getCategoriesByLevel(2).first()
        val category = db.categoryDao.getCategoriesByLevelAndSubject(3, subject.id).first()
        PageNavigator.openChapterExercise(main,
            ChapterEntity(subject.id, category.id, category.name, db.questionDao.getChaptersByCategory(category.id)))
        val chapter = ExerciseKit.next(main, ExerciseActivity::class.java)
        ExerciseKit.loadedPage(chapter, 0)
        shot(chapter, "10-chapter-exercise")

        PageNavigator.openSimulatedExam(main)
        val types = ExerciseKit.next(main, ExamTypeActivity::class.java)
        shot(types, "11-exam-type")
        types.findViewById<View>(R.id.layout_exam_type1)!!.performClick()
        val paper = ExerciseKit.next(types, ExamGenerateActivity::class.java)
        ExerciseKit.waitFor("the papers") { paper.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter != null }
        shot(paper, "12-exam-paper")
        paper.findViewById<View>(R.id.btn_start)!!.performClick()
        val exam = ExerciseKit.next(paper, ExerciseActivity::class.java)
        ExerciseKit.loadedPage(exam, 0)
        shot(exam, "13-exam")
        ExerciseKit.closeAll()
    }
}
