/*
 * Shows one single-choice question and scores a tap on one of its options. bindQuestion reads the
 * question's options JSON into a sorted list for the adapter and builds the title, answer and
 * explanation text. A tap goes through onItemClick to handleAnswer, which marks the adapter items.
 * The mode then decides whether to move to the next question or reveal the explanation. An event
 * with code 2 shows or hides the result through showResult. The items' correct field is the shared
 * state, written by bindQuestion, handleAnswer and showResult, and each writer refreshes the list
 * after it.
 */
package com.rensarix.lydti.ui.exercise

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.entity.ExerciseItemEntity
import com.rensarix.lydti.entity.database.Question
import com.rensarix.lydti.utils.QuestionTypeHelper
import com.rensarix.lydti.utils.RichTextHelper
import com.rensarix.lydti.utils.RoundedTextSpan
import com.rensarix.lydti.utils.SpanBuilder
import com.rensarix.lydti.utils.UserPrefs
import app.binding.ExerciseFragmentBinding
import eventbus.BindEventBus
import res.R
import ext.DimenUtils
import ext.ToastUtils
import ext.setVisible
import ext.sp
import ext.textSpan

@BindEventBus
class SingleChoiceExerciseFragment : BaseExerciseFragment() {
    private lateinit var binding: ExerciseFragmentBinding
    /**
     * Created with the fragment rather than the view, so its items and their marks persist across
     * view recreation.
     */
    private val adapter = ExerciseAdapter()

    companion object {
        // bundleOf throws for values it cannot store, so both types must be Bundle-compatible; a
        // null argument is stored as null.
        fun newInstance(question: Question?, chapterEntity: ChapterEntity?): SingleChoiceExerciseFragment {
            return SingleChoiceExerciseFragment().apply {
                arguments = bundleOf("question" to question, "chapterEntity" to chapterEntity)
            }
        }
    }

    private fun setOnItemClickListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun initExtra() {
    }

    /**
     * The subclass keeps the generic Map<String, String> type at runtime, so Gson can build a
     * typed map.
     */
    private class OptionsMapTypeToken : TypeToken<Map<String, String>>()

    private fun setAnswerVisible(visible: Boolean) {
        binding.answerText.setVisible(visible)
        binding.titleExplainText.setVisible(visible)
        binding.explainLayout.setVisible(visible)
    }

    /**
     * Taps are ignored once the question has ended or while an answer is pending.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isEnd) {
            return
        }
        if (isAnswered()) {
            return
        }
        // The answered flag is set only after the answer is scored; it blocks further taps until an
        // event with code 2 clears it.
        val (userAnswer, isCorrect) = handleAnswer(position)
        setAnswered(true)

        // Exam mode moves on and saves at once whether right or wrong; practice mode advances only
        // on a correct tap and otherwise reveals the answer and explanation.
        if (isExamMode()) {
            (requireActivity() as? ExerciseActivity)?.goToNextQuestion()
            saveAnswer(userAnswer, isCorrect)
        }else {
            if (isCorrect) {
                val activity = requireActivity()
                if (activity is ExerciseActivity) {
                    activity.goToNextQuestion()
                }
            } else {
                setAnswerVisible(true)
            }
        }

        // Runs in every mode, after the navigation above.
        recordResult(isCorrect)
        UserPrefs.addDoneQuestion(questionId)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun buildAnswerSpan(question: Question, textSpan: SpanBuilder) {
        textSpan.appendText(R.string.answer)
        textSpan.appendSpace(DimenUtils.dpToPx(10))
        // The answer text follows a 10dp gap in green; a null answer leaves only the label.
        textSpan.appendText(question.answer ?: "", 0xFF16D229.toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setOnItemClickListener()
        initExtra()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        if (event.code == 2) {
            // Data that is null or not a Boolean counts as false, which hides the result.
            val answerMode = event.data as? Boolean ?: false
            showResult(answerMode)
            setAnswered(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindQuestion() {
        val entity = question ?: return
        // Adds the question-type label as a rounded badge in front of the question text.
        val qType = QuestionTypeHelper.typeNameRes(entity.type)
        val qTypeText = getString(qType)
        val span = SpannableString(qTypeText)
        val textSize = 12.sp
        span.setSpan(
            RoundedTextSpan(
                textSize,
                bgColor = 0xFFB1CBB8.toInt(),
                textColor = Color.WHITE
            ), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val title = RichTextHelper.buildRichText(requireContext(), entity.question ?: "", span)
        binding.titleLayout.setData(title)

        val optionsJson = entity.options
        if (!optionsJson.isNullOrEmpty()) {
            val mapType = OptionsMapTypeToken()
            // Gson throws on malformed JSON; an empty or null string skips the options entirely.
            val optionsMap: Map<String, String> = Gson().fromJson(optionsJson, mapType.type)

            // Keys are ordered as strings, so "A","B","C" keep their order, but "10" would come
            // before "2".
            val sortedOptions = optionsMap.map { (key, value) ->
                ExerciseItemEntity(key, value)
            }.sortedWith(IndexComparator())

            adapter.submitList(sortedOptions)

            if (isExamReview()) {
                // If the exam has no entry for this question, the review answer is empty and only
                // correct options get marked.
                val examQuestion = chapterEntity?.exam?.questions?.firstOrNull { it.question_id == questionId }
                val reviewAnswer = examQuestion?.answer ?: ""
                val correctAnswer = entity.answer ?: ""

                // 1 marks the correct options, 2 the options answered wrongly
                adapter.items.forEach {
                    if (!it.index.isNullOrEmpty()) {
                        // A substring check: with correct answer "AC" and review answer "AB", A
                        // and C get 1 and B gets 2; a correct option never gets 2.
                        if (correctAnswer.contains(it.index)) {
                            it.correct = 1
                        }else if (reviewAnswer.contains(it.index)) {
                            it.correct = 2
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        binding.answerText.textSpan {
            buildAnswerSpan(entity, this)
        }
        val explainTxt = entity.explain
        val explainSpan = RichTextHelper.buildRichText(requireContext(), explainTxt ?: "")
        binding.explainLayout.setData(explainSpan)
        // A question that has already ended opens with its answer shown.
        showResult(isEnd)
    }

    private class IndexComparator : Comparator<ExerciseItemEntity> {
        override fun compare(o1: ExerciseItemEntity, o2: ExerciseItemEntity): Int {
            // compareValues puts a null index before any non-null one.
            return compareValues(o1.index, o2.index)
        }
    }

    fun handleAnswer(position: Int): Pair<String, Boolean> {
        ToastUtils.show("handleAnswer position:$position")
        // A position with no item scores as wrong without marking anything.
        val item = adapter.getItem(position) ?: return "" to false

        val entity = question
        if (entity != null) {
            // A question without a stored answer also scores as wrong, and no item is marked.
            val correctAnswer = entity.answer ?: return "" to false
            val userAnswer = item.index ?: ""
            val isCorrect: Boolean

            // With answer "B", tapping B marks it 1 and returns ("B", true); tapping A marks it 2
            // and returns ("A", false).
            if (!item.index.isNullOrEmpty() && correctAnswer.contains(userAnswer)) {
                item.correct = 1
                isCorrect = true
            } else {
                item.correct = 2
                isCorrect = false
            }

            // Outside exam mode, every correct option is also marked, so a wrong tap shows both
            // the wrong and the right choice.
            if (!isExamMode()) {
                adapter.items.forEach {
                    if (!it.index.isNullOrEmpty() && correctAnswer.contains(it.index)) {
                        it.correct = 1
                    }
                }
                adapter.notifyDataSetChanged()
                ToastUtils.show("user answer:$userAnswer , correct answer:$correctAnswer")
            }

            return userAnswer to isCorrect
        }

        return "" to false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): LinearLayout {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = ExerciseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showResult(visible: Boolean) {
        // In exam review the marks set in bindQuestion are kept, and refreshState is not
        // called.
        if (isExamReview()) return
        if (visible) {
            setAnswerVisible(true)
            val entity = question

            val correctAnswer = entity?.answer
            adapter.items.forEach {
                // Showing the result keeps only correct marks, so a mark of 2 left by a wrong tap
                // is cleared.
                if (!correctAnswer.isNullOrEmpty() && !it.index.isNullOrEmpty() && correctAnswer.contains(it.index)) {
                    it.correct = 1
                }else {
                    it.correct = null
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            setAnswerVisible(false)
            // Hiding the result clears every mark, both 1 and 2.
            adapter.items.forEach {
                it.correct = null
            }
            adapter.notifyDataSetChanged()
        }
        // Runs after either branch, once the marks and visibility are set.
        refreshState()
    }
}
