/*
 * Hosts a swipeable pager of question pages, one ExerciseStubFragment per id in questionIds, for
 * the chapter passed in the launching intent. The run is a timed exam, a review of a finished exam
 * or plain practice, depending on whether the chapter has an exam and on its isReview flag.
 * Companion handlers take the activity explicitly and change its mode flags and pager, and some
 * broadcast numbered Events through EventDispatcher. Finishing during an exam leads to
 * handleExamBackPressed, which submits the exam. Practice runs save and later offer to restore the
 * last page per chapter.
 */
package com.rensarix.lydti.ui.exercise

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.ExerciseActivityBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.dialog.ConfirmDialog
import com.rensarix.lydti.dialog.SelectQuestionDialog
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.entity.database.Exam
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.EventDispatcher
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.UserPrefs
import ext.compatColor
import ext.formatTime
import ext.hide
import ext.setEnabledState
import ext.onClick
import ext.show
import ext.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.R

class ExerciseActivity : BaseActivity() {

    lateinit var binding: ExerciseActivityBinding

    var chapterEntity: ChapterEntity? = null

    val exam: Exam?
        get() = chapterEntity?.exam

    /**
     * Not tied to the activity lifecycle, so the database calls launched here are not cancelled by
     * onDestroy, unlike the timer in lifecycleScope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Current pager contents, which setupPager reads for both the page count and each page's id;
     * toggleErrorsOnly replaces it with the full list or only the wrong answers.
     */
    private var questionIds: List<Int>? = null

    var answerMode = false
        private set
    private var showingErrorsOnly = false
    private var examSubmitted = false
    /**
     * Becomes true after one tap on the wrong-question icon and never resets, so onDestroy posts
     * Event(9) at most once per activity.
     */
    private var wrongMarked = false

    /**
     * Looked up on first access, so binding must already be inflated; the !! throws if the title
     * bar has no such view.
     */
    val wrongQuestionIcon: ImageView by lazy { findWrongQuestionIcon(this) }

    companion object {

        fun findWrongQuestionIcon(activity: ExerciseActivity) =
            activity.binding.titleBar.findViewById<ImageView>(R.id.iv_wrong_question)!!

        /**
         * Posts Event code 2 with the new answerMode value after restyling the buttons.
         */
        fun switchToQuestionMode(activity: ExerciseActivity, view: View) {
            activity.answerMode = false
            activity.updateModeButtons()
            EventDispatcher.post(Event(2, activity.answerMode))
        }

        fun switchToAnswerMode(activity: ExerciseActivity, view: View) {
            activity.answerMode = true
            activity.updateModeButtons()
            EventDispatcher.post(Event(2, activity.answerMode))
        }

        private fun onWrongMarkClick(activity: ExerciseActivity, view: View) {
            EventDispatcher.post(Event(3))
            activity.wrongMarked = true
        }

        fun onSelectQuestionClick(activity: ExerciseActivity, view: View) {
            // Question picking is blocked during an exam, matching updateNavButtons, which also
            // disables swiping there.
            if (!activity.isExamInProgress()) {
                SelectQuestionDialog.show(
                    activity, activity.getCurrentPosition(), activity.questionIds?.size ?: 0
                ) { index ->
                    onQuestionSelected(activity, index)
                }
            }
        }

        fun onQuestionSelected(activity: ExerciseActivity, index: Int) {
            activity.binding.viewPager.setCurrentItem(index, true)
        }

        fun onPreviousClick(activity: ExerciseActivity, view: View) {
            activity.goToPreviousQuestion()
        }

        fun onNextClick(activity: ExerciseActivity, view: View) {
            activity.goToNextQuestion()
        }

        fun jumpToPage(activity: ExerciseActivity, position: Int) {
            activity.binding.viewPager.setCurrentItem(position, true)
        }

        fun onSubmitClick(view: View) {
            EventDispatcher.post(Event(4))
        }

        /**
         * Reads showingErrorsOnly before flipping it at the end. When true, the full list comes
         * back; when false, only questions whose isCorrect is exactly false are kept, so a null
         * isCorrect is excluded. A null question_id becomes 0 in both lists. Nothing changes in
         * the list if exam is null, but the button style and flag still flip.
         */
        fun toggleErrorsOnly(activity: ExerciseActivity, view: View) {
            if (activity.showingErrorsOnly) {
                activity.exam?.let { exam ->
                    activity.questionIds = exam.questions?.map { it.question_id ?: 0 }
                    activity.setupPager()
                }
                activity.binding.onlySeeErrorButton.setTextColor(activity.compatColor(R.color.color_999999))
                activity.binding.onlySeeErrorButton.setBackgroundResource(R.drawable.shape_exercise_mode_btn)
            } else {
                activity.exam?.let { exam ->
                    activity.questionIds =
                        exam.questions?.filter { it.isCorrect == false }?.map { it.question_id ?: 0 }
                    activity.setupPager()
                }
                activity.binding.onlySeeErrorButton.setTextColor(activity.compatColor(R.color.black))
                activity.binding.onlySeeErrorButton.setBackgroundResource(R.drawable.lydt_confirm_dialog_yes_btn_bg)
            }
            activity.showingErrorsOnly = !activity.showingErrorsOnly
        }
    }

    /**
     * Review forces answer mode and shows the result and errors-only controls. A live exam starts
     * the countdown, hides paging controls and records the start in the database. Without an exam
     * only setupPager runs.
     */
    private fun initExamState() {
        exam?.let {
            if (it.isReview) {
                answerMode = true
                updateModeButtons()
                binding.answerModeLayout.hide()
                binding.examResultText.show()
                binding.onlySeeErrorButton.show()
                binding.confirmButton.hide()
            } else {
                startExamTimer(it.duration)
                binding.answerModeLayout.hide()
                binding.nextQuestionButton.hide()
                binding.preQuestionButton.hide()
                scope.launch {
                    DatabaseHolder.getDatabase()?.examDao?.startExam(it)
                }
            }
        }
        setupPager()
    }

    fun setupPager() {
        // Builds a new adapter each time so a changed questionIds takes effect; the item count is
        // 0 when the list is null.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): ExerciseStubFragment {
                return ExerciseStubFragment.newInstance(
                    questionIds?.get(position), chapterEntity
                )
            }

            override fun getItemCount(): Int = questionIds?.size ?: 0
        }
        // Keeps up to 30 pages on each side of the current one alive instead of recreating them on
        // swipe.
        binding.viewPager.offscreenPageLimit = 30
        // Child 0 of a ViewPager2 is its internal RecyclerView, which is where overscroll glow is
        // set.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        updateIndexText()
    }

    private fun bindClickListeners() {
        binding.questionModeButton.onClick { switchToQuestionMode(this, it) }
        binding.answerModeButton.onClick { switchToAnswerMode(this, it) }
        wrongQuestionIcon.onClick { onWrongMarkClick(this, it) }
        binding.indexText.onClick { onSelectQuestionClick(this, it) }
        binding.preQuestionButton.setOnClickListener { onPreviousClick(this, it) }
        binding.nextQuestionButton.setOnClickListener { onNextClick(this, it) }
        binding.confirmButton.onClick { onSubmitClick(it) }
        binding.onlySeeErrorButton.onClick { toggleErrorsOnly(this, it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Shows both arrows, then lets updateNavButtons hide the ones that don't apply; during
            // an exam that hides both again.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndexText()
                binding.preQuestionButton.show()
                binding.nextQuestionButton.show()
                updateNavButtons()
            }
        })
    }

    fun updateConfirmButton(enabled: Boolean) {
        // Answer mode hides the confirm button entirely; only question mode shows it with the
        // given enabled state.
        if (answerMode) {
            binding.confirmButton.hide()
        } else {
            binding.confirmButton.show()
            binding.confirmButton.setEnabledState(newState = enabled)
        }
    }

    fun showLastPositionDialog() {
        // Returns early when there is no chapter id. A stored 0 is the first page, so no dialog is
        // shown.
        val lastPosition =
            UserPrefs.getLastExercisePosition(chapterEntity?.chapterId ?: return)
        if (lastPosition == 0) {
            return
        }
        ConfirmDialog.show(
            this, getString(R.string.from_last_position_exercise)
        ) { jumpToPage(this, lastPosition) }
    }

    fun showWrongQuestionIcon(add: Boolean) {
        wrongQuestionIcon.setEnabledState(newState = add)
    }

    fun goToNextQuestion() {
        // At the last exam question, next marks the exam submitted and leaves; the finish call
        // then submits without the toast. At the last practice question it does nothing.
        if (hasNext()) {
            binding.viewPager.setCurrentItem(getCurrentPosition() + 1, true)
        } else if (isExamInProgress()) {
            examSubmitted = true
            PageNavigator.navigateBack(this)
            finish()
        }
        updateNavButtons()
    }

    fun goToPreviousQuestion() {
        if (hasPrevious()) {
            binding.viewPager.setCurrentItem(getCurrentPosition() - 1, true)
        }
        updateNavButtons()
    }

    fun updateNavButtons() {
        // During an exam both arrows stay hidden and swiping is off, so pages change only through
        // goToNextQuestion.
        if (isExamInProgress()) {
            binding.nextQuestionButton.hide()
            binding.preQuestionButton.hide()
            binding.viewPager.isUserInputEnabled = false
            return
        }

        if (hasPrevious()) {
            binding.preQuestionButton.show()
        } else {
            binding.preQuestionButton.hide()
        }

        if (hasNext()) {
            binding.nextQuestionButton.show()
        } else {
            binding.nextQuestionButton.hide()
        }
    }

    fun getCurrentPosition(): Int = binding.viewPager.currentItem

    fun handleExamBackPressed() {

        if (!isExamInProgress()) return

        // Set only by timer expiry or by pressing next on the last exam question. Both of those
        // paths leave without this toast, but still submit.
        if (!examSubmitted) {
            ToastUtils.show(R.string.tip_exam_not_end)
        }
        exam?.let { lastExam ->
            scope.launch {
                DatabaseHolder.getDatabase()?.examDao?.submitExam(lastExam)
            }
        }
    }

    /**
     * Counts from totalSeconds down to 0 inclusive, so 60 shows 60 through 0 over about 61
     * seconds. lifecycleScope stops the loop if the activity is destroyed first. At the end it
     * marks the exam submitted before finish, so the submit goes through without the toast.
     */
    fun startExamTimer(totalSeconds: Int) {
        binding.examTimeText.show()
        lifecycleScope.launch {
            for (second in totalSeconds downTo 0) {
                binding.examTimeText.text =
                    getString(R.string.time_stub, second.formatTime())
                delay(1_000)
            }
            examSubmitted = true
            finish()
            PageNavigator.navigateBack(this@ExerciseActivity)
        }
    }

    fun hasPrevious(): Boolean = getCurrentPosition() > 0

    /**
     * With 5 questions, position 3 gives 3 < 4, true, and position 4 gives false; an empty or null
     * list gives size - 1 = -1, always false.
     */
    fun hasNext(): Boolean {
        val size = questionIds?.size ?: 0
        return getCurrentPosition() < (size - 1)
    }

    /**
     * super.finish() runs first, then an exam still in progress gets a toast and its submit call.
     * Timer expiry and finishing from the last question set examSubmitted beforehand, so those
     * paths skip the toast.
     */
    override fun finish() {
        super.finish()
        handleExamBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Progress is saved after the super call; saveProgress itself ignores exams and reviews.
        super.onBackPressed()
        saveProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExerciseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // questionIds must be set before initExamState, whose setupPager reads it, and binding
        // before anything touches views.
        chapterEntity = intent.getParcelableExtra("chapterEntity")
        questionIds = chapterEntity?.questionIds
        initExamState()
        bindClickListeners()
        showLastPositionDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (wrongMarked) {
            EventDispatcher.post(Event(9))
        }
    }

    /**
     * Both are false when there is no exam, so plain practice is neither an exam nor a review.
     */
    private fun isExamInProgress() = exam?.isReview?.not() ?: false
    private fun isReviewMode() = exam?.isReview ?: false

    /**
     * Stores the current page per chapter only for practice runs, for showLastPositionDialog to
     * offer next time.
     */
    fun saveProgress() {

        if (isExamInProgress()) {
            return
        }

        if (isReviewMode()) {
            return
        }

        chapterEntity?.chapterId?.let {
            UserPrefs.setLastExercisePosition(it, binding.viewPager.currentItem)
        }
    }

    /**
     * Shown in review through examResultText, which initExamState makes visible only for reviews.
     */
    fun setResultText(correct: Boolean) {
        if (correct) {
            binding.examResultText.setText(R.string.correct)
            binding.examResultText.setTextColor(
                compatColor(R.color.color_16d229)
            )
        } else {
            binding.examResultText.setText(R.string.error)
            binding.examResultText.setTextColor(
                compatColor(R.color.color_ff4343)
            )
        }
    }

    /**
     * Swaps the icon image for the current question's state; showWrongQuestionIcon separately
     * controls whether it is enabled.
     */
    fun updateWrongIcon(isWrong: Boolean) {
        if (isWrong) {
            wrongQuestionIcon.setImageResource(R.drawable.ic_wrong_question_selected)
        } else {
            wrongQuestionIcon.setImageResource(R.drawable.ic_wrong_question)
        }
    }

    /**
     * Shows a 1-based position, so page 0 of 10 is rendered with 1 and 10; a null list gives a
     * total of 0.
     */
    fun updateIndexText() {
        val currentIndex = binding.viewPager.currentItem
        binding.indexText.text = getString(
            R.string.current_exercise_index_stub, currentIndex + 1, questionIds?.size ?: 0,
        )
    }

    /**
     * Exactly one of the two mode buttons gets the filled background, the one matching answerMode.
     */
    fun updateModeButtons() {
        if (answerMode) {
            binding.questionModeButton.setTextColor(compatColor(R.color.color_999999))
            binding.questionModeButton.setBackgroundResource(R.drawable.shape_exercise_mode_btn)
            binding.answerModeButton.setTextColor(compatColor(R.color.white))
            binding.answerModeButton.setBackgroundResource(R.drawable.lydt_confirm_dialog_yes_btn_bg)
        } else {
            binding.questionModeButton.setTextColor(compatColor(R.color.white))
            binding.questionModeButton.setBackgroundResource(R.drawable.lydt_confirm_dialog_yes_btn_bg)
            binding.answerModeButton.setTextColor(compatColor(R.color.color_999999))
            binding.answerModeButton.setBackgroundResource(R.drawable.shape_exercise_mode_btn)
        }
    }
}
