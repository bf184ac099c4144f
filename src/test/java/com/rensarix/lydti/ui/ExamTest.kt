/*
 * Runs the simulated exam on a 360x640 dp screen. startExam opens the exam type screen, lets a
 * paper load, presses start and returns the ExerciseActivity built from the recorded Intent. Every
 * test begins from ExerciseKit.startApp's signed-in user and imported database, and tearDown
 * closes every activity opened through ExerciseKit before it stops the server. The tests answer to
 * the end and review from the history, leave by back, and run out of time. Each one waits for the
 * examDao history, because the submission finishes in the background.
 */
package com.rensarix.lydti.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.lydti.ui.exam.ExamGenerateActivity
import com.rensarix.lydti.ui.exam.ExamHistoryActivity
import com.rensarix.lydti.ui.exam.ExamTypeActivity
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.exercise.MultiChoiceExerciseFragment
import com.rensarix.lydti.ui.ExerciseKit.loadedPage
import com.rensarix.lydti.ui.ExerciseKit.next
import com.rensarix.lydti.ui.ExerciseKit.tapOption
import com.rensarix.lydti.ui.ExerciseKit.waitFor
import com.rensarix.lydti.utils.DatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import apiserver.ApiServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import res.R
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/** The simulated exam, from the exam type screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ExamTest {

    private lateinit var server: ApiServer

    @After
    fun tearDown() {
        ExerciseKit.closeAll()
        server.stop()
    }

    @Before
    fun setUp() {
        server = ExerciseKit.startApp()
    }

    private fun startExam(): ExerciseActivity {
        val types = ExerciseKit.open(ExamTypeActivity::class.java)
        types.findViewById<View>(R.id.layout_exam_type1)!!.performClick()
        val paper = next(types, ExamGenerateActivity::class.java)
        // The start button is pressed only after the adapter is set, the sign that the papers have
        // loaded.
        waitFor("the papers") { paper.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter != null }
        paper.findViewById<View>(R.id.btn_start)!!.performClick()
        return next(paper, ExerciseActivity::class.java)
    }

    /**
     * runBlocking runs the DAO call to completion on the test thread.
     */
    private fun history() = runBlocking { DatabaseHolder.getDatabase()!!.examDao.getHistory() }

    @Test
    fun aGeneratedExamRunsToItsLastAnswerAndIsReviewedFromTheHistory() {
        val exam = startExam()
        val paper = exam.exam!!
        val count = paper.questions!!.size
        assertTrue(count > 1)
        assertEquals("1/$count", exam.binding.indexText.text.toString())
        // A new paper's clock shows 30:00 before any time passes.
        assertEquals(exam.getString(R.string.time_stub, "30:00"), exam.binding.examTimeText.text.toString())

        // The first question is answered wrongly, the others as the page shows its correct keys.
        for (position in 0 until count) {
            val page = loadedPage(exam, position)
            assertEquals(position, exam.binding.viewPager.currentItem)
            val keys = page.question!!.answer!!
            val options = listOf("A", "B", "C", "D")
            // Position 0 takes options outside the keys, up to two on a multiple-choice page and
            // one on any other (keys "C" gives A); every other position takes exactly its key
            // letters.
            val picks = if (position == 0) options.filter { it !in keys }.take(if (page is MultiChoiceExerciseFragment) 2 else 1)
                else keys.map { it.toString() }
            picks.forEach { tapOption(page, options.indexOf(it)) }
            if (page is MultiChoiceExerciseFragment) {
                // One second of clock takes the confirm press past the click debounce after the
                // taps.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
                exam.binding.confirmButton.performClick()
            }
            // A running exam shows no answer.
            assertFalse(ShadowToast.showedToast("user answer:${picks.sorted().joinToString("")} , correct answer:$keys"))
        }
        // Answering the last question ends the exam, so the activity is finishing.
        assertTrue(exam.isFinishing)
        // The submission counts as done once every question of the newest history entry has
        // isCorrect set.
        waitFor("the submitted exam") { history().firstOrNull()?.questions?.all { it.isCorrect != null } == true }

        val historyScreen = ExerciseKit.open(ExamHistoryActivity::class.java)
        val rows = historyScreen.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("the history") { rows.adapter?.itemCount == 1 }
        // The list is measured 1000 px wide and laid out by hand so that its row views exist to be
        // read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rows.layout(0, 0, 1000, rows.measuredHeight)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(
            historyScreen.getString(R.string.exam_result_stub, paper.score * (count - 1) / count, count - 1, count),
            row.findViewById<android.widget.TextView>(R.id.tv_content)!!.text.toString(),
        )
        row.performClick()
        val review = next(historyScreen, ExerciseActivity::class.java)
        assertEquals("1/$count", review.binding.indexText.text.toString())
        loadedPage(review, 0)
        // The review opens on position 0, the question answered wrongly, so its result text is
        // R.string.error.
        assertEquals(review.getString(R.string.error), review.binding.examResultText.text.toString())
        review.binding.onlySeeErrorButton.performClick()
        // Filtering to errors leaves only that question, so the index reads 1/1.
        assertEquals("1/1", review.binding.indexText.text.toString())
    }

    @Test
    fun backMidExamWarnsAndSubmits() {
        val exam = startExam()
        // One option is tapped on the first question, so the exam is left before its end.
        tapOption(loadedPage(exam, 0), 0)
        // A device's back ends in the activity's finish(); Robolectric's back skips it, so it is called here.
        exam.finish()
        // Leaving early shows tip_exam_not_end, and the exam is still submitted, as the wait below
        // checks.
        assertEquals(exam.getString(R.string.tip_exam_not_end), ShadowToast.getTextOfLatestToast())
        // A submitTime above 0 marks the history entry as submitted.
        waitFor("the submitted exam") { history().firstOrNull()?.let { it.submitTime > 0 } == true }
    }

    @Test
    fun theTimerEndsTheExamAndSubmitsItWithoutTheWarning() {
        val exam = startExam()
        // Advancing the looper 31 virtual minutes runs past the 30:00 clock, so the timer itself
        // ends the exam.
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES)
        assertTrue(exam.isFinishing)
        // An exam ended by the timer finishes without the early-leave warning.
        assertFalse(ShadowToast.showedToast(exam.getString(R.string.tip_exam_not_end)))
        waitFor("the submitted exam") { history().firstOrNull()?.let { it.submitTime > 0 } == true }
    }
}
