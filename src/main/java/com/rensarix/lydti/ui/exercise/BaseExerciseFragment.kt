/*
 * Holds what every question page shares: its arguments, its answered flag, and its part in the
 * host's confirm button, wrong-question icon and review result. Each page asks the view model for
 * its wrong-list state when resumed. It syncs the host only while resumed, because ViewPager2
 * keeps neighbouring pages alive. In an exam, answers are written into the exam object and stored
 * at once. In practice, answers go to the server through recordResult. Subclasses call these
 * methods after checking a pick.
 */
package com.rensarix.lydti.ui.exercise

import androidx.fragment.app.viewModels
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.entity.WrongQuestionCollectEntity
import com.rensarix.lydti.entity.database.Question
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import ext.formatDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * One question of ExerciseActivity (single choice, multiple choice or text). Reads the "question"
 * and "chapterEntity" arguments, knows from the chapter whether an exam or its review is running,
 * keeps the exam's answers, reports each answer to the server and drives the host's wrong-question
 * icon (event 3 marks or unmarks the shown question).
 */
abstract class BaseExerciseFragment : BaseFragment() {

    /**
     * Read lazily, once, from the arguments. It is null when the page was created without them,
     * and then questionId is 0.
     */
    val question: Question? by lazy { arguments?.getParcelable<Question>("question") }

    val chapterEntity: ChapterEntity? by lazy { arguments?.getParcelable<ChapterEntity>("chapterEntity") }

    val questionId: Int
        get() = question?.id ?: 0

    /**
     * Scoped to this fragment, so each page observes its own incorrect status.
     */
    private val viewModel by viewModels<ExerciseViewModel>()

    /**
     * Set by subclasses through setAnswered. Once it is true, refreshState keeps the confirm
     * button off.
     */
    private var answered = false

    /**
     * Mirrors the latest incorrect status, where 1 means the question is on the list. It decides
     * whether event 3 adds or removes the question.
     */
    private var markedWrong = false

    /** The server's entry for this question in the incorrect list, which removal names. */
    private var wrongEntryId: Int? = null

    /**
     * Lives outside the fragment's lifecycle and is never cancelled here, so a store started as
     * the page goes away still runs.
     */
    private val examScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Answer mode (a review opens in it): the answers are shown and no pick is taken. */
    val isEnd: Boolean
        get() = (activity as? ExerciseActivity)?.answerMode ?: false

    /** Shows the question; called once the view exists. */
    abstract fun bindQuestion()

    fun isAnswered() = answered

    fun setAnswered(value: Boolean) {
        answered = value
    }

    /** A running exam: each answer moves on and is kept, nothing is revealed. */
    fun isExamMode() = chapterEntity?.exam?.isReview == false

    /**
     * Both this check and isExamMode are false when the chapter has no exam, as in plain practice.
     */
    fun isExamReview() = chapterEntity?.exam?.isReview == true

    fun isHostedInExercise() = activity is ExerciseActivity

    /** Only the page on screen (resumed; ViewPager2 holds the others at STARTED) acts on a submit. */
    fun isSubmittable() = isResumed

    override fun initView() {
        bindQuestion()
        // Answers arrive for the isIncorrectQuestion request made in onResume, and after adds and
        // removes.
        viewModel.incorrectStatus.observe(viewLifecycleOwner) {
            markedWrong = it?.status == 1
            // A status without an id keeps the previously known id, so a later removal can still
            // name the entry.
            wrongEntryId = it?.id ?: wrongEntryId
            // Only the page on screen updates the icon. An off-screen page keeps its status for
            // its next resume.
            if (isSubmittable()) (activity as? ExerciseActivity)?.updateWrongIcon(markedWrong)
        }
    }

    override fun onResume() {
        super.onResume()
        // Syncs the host from the last known state first. The fresh status request then updates
        // the icon again through the observer.
        refreshState()
        (activity as? ExerciseActivity)?.updateWrongIcon(markedWrong)
        // Asks the server about this question within the sub-subject saved in UserPrefs.
        viewModel.isIncorrectQuestion(UserPrefs.getSubSubjectId(), questionId)
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        // The host's icon event reaches every page, but only the page on screen toggles.
        if (event.code == 3 && isSubmittable()) toggleWrongMark()
    }

    /** Brings the host's confirm button and review result in line with this page, if it is the one shown. */
    fun refreshState() {
        if (!isSubmittable()) return
        val host = activity as? ExerciseActivity ?: return
        // The host's confirm button gets true only for an unanswered question outside answer mode.
        host.updateConfirmButton(!isAnswered() && !isEnd)
        if (isExamReview()) {
            // In review, the host shows whether the recorded answer was right. An unanswered
            // question, whose isCorrect is null, shows as wrong.
            host.setResultText(examQuestion()?.isCorrect == true)
        }
    }

    /** Keeps an exam answer on the exam and stores the exam with it. */
    fun saveAnswer(answer: String, correct: Boolean) {
        // Prefers the exam held by the host over this page's parceled copy, so answers collect on
        // the one exam the host holds.
        val exam = (activity as? ExerciseActivity)?.exam ?: chapterEntity?.exam ?: return
        // A question id that is not on the exam leaves the answers unchanged, but the exam is
        // still stored.
        exam.questions?.firstOrNull { it.question_id == questionId }?.let {
            it.answer = answer
            it.isCorrect = correct
        }
        // Not tied to this page's lifecycle: the last answer is saved while the exam screen closes.
        examScope.launch { DatabaseHolder.getDatabase()?.examDao?.submitExam(exam) }
    }

    /** Reports the answer to the server, which keeps the chapter's correct ratio. */
    fun recordResult(correct: Boolean) {
        // Uses the sub-subject saved in UserPrefs together with the chapter's subject and chapter
        // ids.
        val chapter = chapterEntity
        viewModel.answerQuestion(UserPrefs.getSubSubjectId(), chapter?.subjectId, chapter?.chapterId, questionId, correct)
    }

    private fun examQuestion() =
        chapterEntity?.exam?.questions?.firstOrNull { it.question_id == questionId }

    private fun toggleWrongMark() {
        if (markedWrong) {
            // Removal names the server entry by wrongEntryId. The local UserPrefs record is left
            // as it is.
            viewModel.removeIncorrectQuestion(wrongEntryId)
            return
        }
        // Adding tells the server and also keeps a local record in UserPrefs.
        viewModel.putIncorrectQuestion(UserPrefs.getSubSubjectId(), questionId)
        // A question already recorded locally gets its count raised, so a previous count of 2 is
        // saved as 3. A question not yet recorded starts at 1.
        val previous = UserPrefs.getWrongQuestions().firstOrNull { it.question_id == questionId }
        UserPrefs.saveWrongQuestion(
            WrongQuestionCollectEntity(
                question_id = questionId,
                name = question?.question,
                updated_at = System.currentTimeMillis().formatDate(),
                incorrect_count = (previous?.incorrect_count ?: 0) + 1,
                subSubjectEntity = UserPrefs.getSubSubject(),
            )
        )
    }
}
