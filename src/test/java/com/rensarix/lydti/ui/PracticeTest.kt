/*
 * Drives practice mode from the question list on a 360x640 dp screen, starting from
 * ExerciseKit.startApp's signed-in user and imported database. openChapter sets the list's static
 * selectedCategory to the first level-2 category, builds the list, clicks its first chapter row
 * and builds the ExerciseActivity that the click starts. The tests cover the subject tabs, each
 * question type, stored text answers, answer mode, resuming at the last position and the
 * wrong-question list. progressOfFirstChapter opens a fresh list to read back the stored progress.
 */
package com.rensarix.lydti.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.lydti.dialog.ConfirmDialog
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.lydt.LydtAllWrongQuestionCollectActivity
import com.rensarix.lydti.ui.lydt.LydtQuestionListActivity
import com.rensarix.lydti.ui.ExerciseKit.goTo
import com.rensarix.lydti.ui.ExerciseKit.isShown
import com.rensarix.lydti.ui.ExerciseKit.loadedPage
import com.rensarix.lydti.ui.ExerciseKit.next
import com.rensarix.lydti.ui.ExerciseKit.tapOption
import com.rensarix.lydti.ui.ExerciseKit.waitFor
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import apiserver.ApiServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import res.R
import java.time.Duration

/**
 * Practice from the question list. Each chapter of the seed database holds, in this order, a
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

    private fun chapterRows(list: LydtQuestionListActivity): RecyclerView {
        val rows = list.binding.questionRecycler
        // An itemCount above 0 means the chapters have loaded off the main thread.
        waitFor("chapters") { (rows.adapter?.itemCount ?: 0) > 0 }
        // Rows exist only after a measure and layout pass, which is run here by hand.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rows.layout(0, 0, 1000, rows.measuredHeight)
        return rows
    }

    /** The first chapter of the first subject, from the question list. */
    private fun openChapter(): ExerciseActivity {
        // selectedCategory is set before the list is built, so the list opens on the first
        // subject.
        LydtQuestionListActivity.selectedCategory = DatabaseHolder.getDatabase()!!.categoryDao.getCategoriesByLevel(2).first()
        val list = ExerciseKit.open(LydtQuestionListActivity::class.java)
        // One second of clock takes the chapter click past the click debounce.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        chapterRows(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return next(list, ExerciseActivity::class.java)
    }

    /** The first chapter's row on a newly opened question list. */
    private fun progressOfFirstChapter(): String {
        val list = ExerciseKit.open(LydtQuestionListActivity::class.java)
        // The row's progress_text reads, for example, "1/4 正确率100%" once one of the four questions
        // has been answered right.
        return chapterRows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.progress_text)!!.text.toString()
    }

    @Test
    fun theSubjectTabsOpenBeforeTheyHaveLoaded() {
        // Only create runs, so the tabs' data has not loaded when the title is clicked.
        val controller = Robolectric.buildActivity(LydtQuestionListActivity::class.java).create()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.get().binding.title.performClick()
        assertEquals(View.VISIBLE, controller.get().binding.tabRecycler.visibility)
        // This controller was not opened through ExerciseKit.open, so closeAll cannot see it and
        // it is destroyed here by hand.
        controller.destroy()
    }

    @Test
    fun singleChoiceWrongShowsExplanationAndRightMovesOn() {
        val exercise = openChapter()
        val single = loadedPage(exercise, 0)
        assertEquals("1/4", exercise.binding.indexText.text.toString())
        // Option 0 is A, which is wrong for answer C: the explanation shows and the pager stays at
        // position 0.
        tapOption(single, 0)
        assertTrue(isShown(single, R.id.layout_explain))
        assertEquals(0, exercise.binding.viewPager.currentItem)

        // On the true/false question, whose answer is A, option 0 is right, so the pager moves on
        // to position 3.
        tapOption(goTo(exercise, 2), 0)
        assertEquals(3, exercise.binding.viewPager.currentItem)
    }

    @Test
    fun multipleChoiceNeedsTwoPicksAndARightSetIsScored() {
        val exercise = openChapter()
        val multi = goTo(exercise, 1)
        // A single pick on the multiple-choice question is refused with a toast, and the pager
        // stays put.
        tapOption(multi, 0)
        exercise.binding.confirmButton.performClick()
        assertEquals(exercise.getString(R.string.please_select_at_least_2_answer), ShadowToast.getTextOfLatestToast())
        assertEquals(1, exercise.binding.viewPager.currentItem)

        // Options 0, 1 and 3 are A, B and D, the full answer ABD, so confirming scores it and
        // moves to position 2.
        tapOption(multi, 1)
        tapOption(multi, 3)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        exercise.binding.confirmButton.performClick()
        assertEquals(2, exercise.binding.viewPager.currentItem)
        // The chapter's progress is stored in the background, so fresh lists are opened until one
        // reads one done, all right.
        waitFor("the score") { progressOfFirstChapter() == "1/4 正确率100%" }
    }

    @Test
    fun textAnswerIsStoredAndShownAgain() {
        var exercise = openChapter()
        val text = goTo(exercise, 3)
        text.requireView().findViewById<EditText>(R.id.et_answer)!!.setText("收入和费用按实际发生的期间确认")
        exercise.binding.confirmButton.performClick()
        // The answer is saved in the background; the DAO lookup by question id shows when it has
        // arrived.
        waitFor("the stored answer") {
            DatabaseHolder.getDatabase()!!.textExerciseAnswerDao.findByQuestionId(text.questionId) != null
        }
        // The chapter is closed and opened again, so the text shown next must come from the
        // database.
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
        // Before answer mode, a page with no answer given hides the answer.
        assertFalse(isShown(single, R.id.tv_answer))
        exercise.binding.answerModeButton.performClick()
        // Answer mode shows both the answer and the explanation without any option being tapped.
        assertTrue(isShown(single, R.id.tv_answer))
        assertTrue(isShown(single, R.id.layout_explain))
    }

    @Test
    fun theLastPositionIsOfferedOnReturn() {
        var exercise = openChapter()
        goTo(exercise, 2)
        // Leaving through the title bar's back at position 2 makes the next opening offer to
        // resume there.
        exercise.binding.titleBar.binding.ivBack.performClick()

        exercise = openChapter()
        loadedPage(exercise, 0)
        // The resume offer is the ConfirmDialog added under its class's simple name as tag.
        val dialog = exercise.supportFragmentManager.findFragmentByTag(ConfirmDialog::class.java.simpleName) as ConfirmDialog
        dialog.requireView().findViewById<View>(R.id.btn_sure)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Confirming moves the pager to the stored position.
        assertEquals(2, exercise.binding.viewPager.currentItem)
    }

    @Test
    fun aMarkedWrongQuestionIsInTheWrongListAndOpensAlone() {
        val exercise = openChapter()
        val single = loadedPage(exercise, 0)
        exercise.wrongQuestionIcon.performClick()
        // The icon's click stores the mark in UserPrefs in the background, so the wait runs until
        // it is found.
        waitFor("the mark") { UserPrefs.getWrongQuestions().any { it.question_id == single.questionId } }
        // The mark is taken back in the same visit.
        val icon = { shadowOf(exercise.wrongQuestionIcon.drawable).createdFromResId }
        waitFor("the marked icon") { icon() == R.drawable.ic_wrong_question_selected }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the click debounce
        exercise.wrongQuestionIcon.performClick()
        // The icon's drawable resource shows the mark's state after each click.
        waitFor("the unmarked icon") { icon() == R.drawable.ic_wrong_question }

        val wrong = ExerciseKit.open(LydtAllWrongQuestionCollectActivity::class.java)
        val rows = wrong.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The wrong list still holds one row after the mark was taken back.
        assertEquals(1, rows.adapter!!.itemCount)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rows.layout(0, 0, 1000, rows.measuredHeight)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val alone = next(wrong, ExerciseActivity::class.java)
        // A row opens ExerciseActivity on that single question, so the index reads 1/1.
        assertEquals("1/1", alone.binding.indexText.text.toString())
        assertEquals(single.questionId, loadedPage(alone, 0).questionId)
    }
}
