/*
 * Shows a multiple-choice question whose options come from a JSON map, and lets the user toggle
 * any number of them. The inherited event hook drives it. Code 4 submits: it needs at least two
 * selections, builds an answer string from the chosen keys and compares it with the stored answer.
 * Code 2 clears the answered flag and shows or hides the result. The adapter items carry all
 * per-option state: isSelected for the user's picks and correct for the marks drawn after grading,
 * in review, or when the result is shown.
 */
package com.rensarix.lydti.ui.exercise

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
import app.binding.ExerciseFragmentBinding
import res.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import eventbus.BindEventBus
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.entity.ExerciseItemEntity
import com.rensarix.lydti.entity.database.Question
import com.rensarix.lydti.utils.RichTextHelper
import com.rensarix.lydti.utils.QuestionTypeHelper
import com.rensarix.lydti.utils.RoundedTextSpan
import com.rensarix.lydti.utils.SpanBuilder
import com.rensarix.lydti.utils.UserPrefs
import ext.DimenUtils
import ext.ToastUtils
import ext.textSpan
import ext.setVisible
import ext.sp

@BindEventBus
class MultiChoiceExerciseFragment : BaseExerciseFragment() {

    private lateinit var binding: ExerciseFragmentBinding
    private val adapter = ExerciseAdapter()

    companion object Factory {
        fun newInstance(
            question: Question?,
            entity: ChapterEntity?,
        ): MultiChoiceExerciseFragment {
            val fragment = MultiChoiceExerciseFragment()
            fragment.arguments = bundleOf(
                "question" to question,
                "chapterEntity" to entity,
            )
            return fragment
        }
    }

    private fun bindClickListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
    }

    private fun initExtras() {
    }

    fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Once the question is answered or the session has ended, taps no longer change the
        // selection.
        if (isAnswered()) return
        if (isEnd) return
        val option = this.adapter.getItem(position) ?: return
        option.isSelected = !option.isSelected
        this.adapter.notifyItemChanged(position)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    fun buildAnswerSpan(question: Question, textSpan: SpanBuilder) {
        textSpan.appendText(R.string.answer)
        // Puts a 10dp gap between the label and the stored answer, which is empty when null.
        textSpan.appendSpace(DimenUtils.dpToPx(10))
        textSpan.appendText(question.answer ?: "", 0xFF16D229.toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindClickListener()
        initExtras()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        if (event.code == 2) {
            // Anything other than a Boolean in event.data counts as false, which hides the result.
            val mode = event.data as? Boolean ?: false
            setAnswered(false)
            showResult(mode)
        }
        if (event.code == 4) {
            if (!isSubmittable()) return
            val selectedCount = adapter.items.count { it.isSelected }
            // With fewer than two picks, only a toast is shown: nothing is graded, and the
            // answered flag stays unset.
            if (selectedCount < 2) {
                ToastUtils.show(R.string.please_select_at_least_2_answer)
                return
            }

            val (answer, correct) = evaluateAnswer()
            setAnswered(true)

            // Exam mode always moves on and saves the answer. Practice mode moves on only when the
            // answer is right, and otherwise opens the explanation.
            if (isExamMode()) {
                (requireActivity() as? ExerciseActivity)?.goToNextQuestion()
                saveAnswer(answer, correct)
            } else {
                if (correct) {
                    (requireActivity() as? ExerciseActivity)?.goToNextQuestion()
                } else {
                    setExplainVisible(true)
                }
            }
            // Recorded and added to the done list in both modes.
            recordResult(correct)
            UserPrefs.addDoneQuestion(questionId)
        }
    }

    override fun bindQuestion() {
        val question = question ?: return
        // The type label becomes a rounded 12sp badge over its whole text, set before the question
        // text.
        val labelRes = QuestionTypeHelper.typeNameRes(question.type)
        val prefix = SpannableString(getString(labelRes))
        val textSize = 12.sp
        prefix.setSpan(
            RoundedTextSpan(textSize, bgColor = 0xFFB1CBB8.toInt(), textColor = Color.WHITE),
            0,
            prefix.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        val spanned = RichTextHelper.buildRichText(requireContext(), question.question ?: "", prefix)
        binding.titleLayout.setData(spanned)

        if (!question.options.isNullOrEmpty()) {
            val type = object : TypeToken<Map<String, String>>() {}.type
            // Options are stored as a JSON object of option key to option text. When that field is
            // null or empty, the list is left as it was.
            val map = Gson().fromJson<Map<String, String>>(question.options, type)
            // Sorted by key so the list order does not depend on the map's order; compareValues
            // puts a null key first.
            val options = map.map { ExerciseItemEntity(it.key, it.value) }.sortedWith { o1, o2 ->
                compareValues(o1.index, o2.index)
            }
            adapter.submitList(options)
            if (isExamReview()) {
                val chapter = chapterEntity
                // Uses the answer saved for this question in the chapter's exam, or an empty
                // string when none is found, which leaves nothing counted as chosen.
                val reviewAnswer = chapter?.exam?.questions?.firstOrNull { it.question_id == questionId }?.answer ?: ""
                val correctAnswer = question.answer ?: ""
                // 1: chosen and correct, 2: chosen but wrong, 3: correct but not chosen
                adapter.items.forEach { item ->
                    val key = item.index
                    if (key.isNullOrEmpty()) return@forEach
                    when {
                        // contains works on substrings, so key "B" matches an answer such as
                        // "ABD". An option that is neither chosen nor correct keeps its previous
                        // mark.
                        correctAnswer.contains(key) && reviewAnswer.contains(key) -> item.correct = 1
                        !correctAnswer.contains(key) && reviewAnswer.contains(key) -> item.correct = 2
                        correctAnswer.contains(key) && !reviewAnswer.contains(key) -> item.correct = 3
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

        binding.answerText.textSpan {
            buildAnswerSpan(question, this)
        }

        binding.explainLayout.setData(
            RichTextHelper.buildRichText(requireContext(), question.explain ?: ""),
        )
        // Restores either the revealed or the hidden state, according to whether the question was
        // already answered.
        showResult(isAnswered())
    }

    fun evaluateAnswer(): Pair<String, Boolean> {
        // Selected keys are deduplicated, sorted and joined: picks "C" then "A" give "AC". A null
        // key adds an empty string.
        val answer = adapter.items
            .filter { it.isSelected }
            .mapNotNull { it.index ?: "" }
            .toSet()
            .sorted()
            .joinToString("")
        val question = question ?: return answer to false

        // Without a question or a stored answer, the result always counts as wrong.
        val correctAnswer = question.answer ?: return answer to false
        // Grading is an exact string match, so "AC" against a stored "AC" is correct, while a
        // partial pick such as "A" is wrong.
        val correct = answer == correctAnswer
        // Only practice mode marks options right away. Exam mode leaves the marks untouched, so
        // the outcome is not shown on the list.
        if (!isExamMode()) {
            adapter.items.forEach { item ->
                if (item.isSelected) {
                    val key = item.index
                    // A selected option with no key is marked wrong.
                    if (key.isNullOrEmpty()) {
                        item.correct = 2
                    } else if (correctAnswer.contains(key)) {
                        item.correct = 1
                    } else {
                        item.correct = 2
                    }
                } else {
                    val key = item.index
                    // Unselected options that belong to the answer get mark 3; all others are
                    // cleared to null.
                    if (!key.isNullOrEmpty() && correctAnswer.contains(key)) {
                        item.correct = 3
                    } else {
                        item.correct = null
                    }
                }
            }
            adapter.notifyDataSetChanged()
            ToastUtils.show("user answer:$answer , correct answer:$correctAnswer")
        }
        return answer to correct
    }

    fun setExplainVisible(visible: Boolean) {
        // The answer line, the explanation title and the explanation body are always shown or
        // hidden together.
        binding.answerText.setVisible(visible)
        binding.titleExplainText.setVisible(visible)
        binding.explainLayout.setVisible(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayout {
        binding = ExerciseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun showResult(visible: Boolean) {
        // Review mode keeps the marks that bindQuestion worked out from the saved exam answer.
        if (isExamReview()) {
            return
        }
        // Revealing marks every option whose key appears in the stored answer as 1 and clears the
        // user's picks. Hiding clears both marks and picks.
        if (visible) {
            setExplainVisible(true)

            val answer = question?.answer
            adapter.items.forEach {
                val key = it.index
                if (answer.isNullOrEmpty() || key.isNullOrEmpty() || !answer.contains(key)) {
                    it.correct = null
                } else {
                    it.correct = 1
                }
                it.isSelected = false
                adapter.notifyDataSetChanged()
            }
        } else {
            setExplainVisible(false)
            adapter.items.forEach {
                it.correct = null
                it.isSelected = false
            }
            adapter.notifyDataSetChanged()
        }
        // Runs after either branch, but not in review mode, which returns early.
        refreshState()
    }
}
