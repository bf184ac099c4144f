package com.rensarix.lydti.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.lydti.dialog.ConfirmDialog
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.lydt.LydtAllWrongQuestionCollectActivity
import com.rensarix.lydti.ui.ExerciseKit.goTo
import com.rensarix.lydti.ui.ExerciseKit.isShown
import com.rensarix.lydti.ui.ExerciseKit.loadedPage
import com.rensarix.lydti.ui.ExerciseKit.next
import com.rensarix.lydti.ui.ExerciseKit.tapOption
import com.rensarix.lydti.ui.ExerciseKit.waitFor
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import androidx.lifecycle.viewModelScope
import com.rensarix.lydti.entity.CorrectRatioEntity
import kotlinx.coroutines.launch
import com.rensarix.lydti.utils.UserPrefs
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

/**
 * Practice from a chapter of the question list. Each chapter of the seed database holds, in this order, a
 * single-choice question (answer C), a multiple-choice one (ABD), a true/false one (A) and a text one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PracticeTest {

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

    /** The first chapter as LydtQuestionListActivity hands it to the navigator. */
    private fun openChapter(): ExerciseActivity {
        val db = DatabaseHolder.getDatabase()!!
        val subject = db.categoryDao.getCategoriesByLevel(2).first()
        val category = db.categoryDao.getCategoriesByLevelAndSubject(3, subject.id).first()
        val chapter = ChapterEntity(subject.id, category.id, category.name, db.questionDao.getChaptersByCategory(category.id))
        val host = ExerciseKit.open(Activity::class.java)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        PageNavigator.openChapterExercise(host, chapter)
        return next(host, ExerciseActivity::class.java)
    }

    /** The first chapter's correct ratio as the server records it. */
    private fun ratioOfFirstChapter(): CorrectRatioEntity? {
        val vm = ExerciseViewModel()
        var ratio: List<CorrectRatioEntity>? = null
        vm.viewModelScope.launch { ratio = vm.getCorrectRatioSuspend(DatabaseHolder.getDatabase()!!.categoryDao.getCategoriesByLevel(2).first().id) }
        waitFor("the ratio") { ratio != null }
        return ratio!!.firstOrNull()
    }

    @Test
    fun singleChoiceWrongShowsExplanationAndRightMovesOn() {
        val exercise = openChapter()
        val single = loadedPage(exercise, 0)
        assertEquals("1/4", exercise.binding.indexText.text.toString())
        tapOption(single, 0)
        assertTrue(isShown(single, R.id.layout_explain))
        assertEquals(0, exercise.binding.viewPager.currentItem)

        tapOption(goTo(exercise, 2), 0)
        assertEquals(3, exercise.binding.viewPager.currentItem)
    }

    @Test
    fun multipleChoiceNeedsTwoPicksAndARightSetIsScored() {
        val exercise = openChapter()
        val multi = goTo(exercise, 1)
        tapOption(multi, 0)
        exercise.binding.confirmButton.performClick()
        assertEquals(exercise.getString(R.string.please_select_at_least_2_answer), ShadowToast.getTextOfLatestToast())
        assertEquals(1, exercise.binding.viewPager.currentItem)

        tapOption(multi, 1)
        tapOption(multi, 3)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        exercise.binding.confirmButton.performClick()
        assertEquals(2, exercise.binding.viewPager.currentItem)
        waitFor("the score") { ratioOfFirstChapter()?.let { it.correct_count == 1 && it.incorrect_count == 0 } == true }
    }

    @Test
    fun textAnswerIsStoredAndShownAgain() {
        var exercise = openChapter()
        val text = goTo(exercise, 3)
        text.requireView().findViewById<EditText>(R.id.et_answer)!!.setText("收入和费用按实际发生的期间确认")
        exercise.binding.confirmButton.performClick()
        waitFor("the stored answer") {
            DatabaseHolder.getDatabase()!!.textExerciseAnswerDao.findByQuestionId(text.questionId) != null
        }
        exercise.finish()

        exercise = openChapter()
        val again = goTo(exercise, 3)
        waitFor("the answer shown again") {
            again.requireView().findViewById<EditText>(R.id.et_answer)!!.text.toString() == "收入和费用按实际发生的期间确认"
        }
    }

    @Test
    fun answerModeShowsTheAnswers() {
        val exercise = openChapter()
        val single = loadedPage(exercise, 0)
        assertFalse(isShown(single, R.id.tv_answer))
        exercise.binding.answerModeButton.performClick()
        assertTrue(isShown(single, R.id.tv_answer))
        assertTrue(isShown(single, R.id.layout_explain))
    }

    @Test
    fun theLastPositionIsOfferedOnReturn() {
        var exercise = openChapter()
        goTo(exercise, 2)
        exercise.onBackPressed()

        exercise = openChapter()
        loadedPage(exercise, 0)
        val dialog = exercise.supportFragmentManager.findFragmentByTag(ConfirmDialog::class.java.simpleName) as ConfirmDialog
        dialog.requireView().findViewById<View>(R.id.btn_sure)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, exercise.binding.viewPager.currentItem)
    }

    @Test
    fun aMarkedWrongQuestionIsInTheWrongListAndOpensAlone() {
        val exercise = openChapter()
        val single = loadedPage(exercise, 0)
        exercise.wrongQuestionIcon.performClick()
        waitFor("the mark") { UserPrefs.getWrongQuestions().any { it.question_id == single.questionId } }

        val wrong = ExerciseKit.open(LydtAllWrongQuestionCollectActivity::class.java)
        val rows = wrong.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(1, rows.adapter!!.itemCount)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rows.layout(0, 0, 1000, rows.measuredHeight)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val alone = next(wrong, ExerciseActivity::class.java)
        assertEquals("1/1", alone.binding.indexText.text.toString())
        assertEquals(single.questionId, loadedPage(alone, 0).questionId)
    }
}
