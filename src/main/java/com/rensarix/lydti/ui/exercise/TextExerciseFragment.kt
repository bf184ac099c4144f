/*
 * Shows a free-text exercise question with its explanation, and saves the typed answer to the
 * local database without grading it. newInstance packs the question and chapter into the
 * arguments, and bindQuestion then fills the rich-text views and restores any saved answer. Event
 * code 2 clears the answered flag and sets whether the explanation is visible. Code 4 submits: it
 * stores the trimmed input, marks the question done, and either moves the hosting ExerciseActivity
 * on or reveals the explanation.
 */
package com.rensarix.lydti.ui.exercise

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import eventbus.BindEventBus
import app.binding.FragmentTextExerciseBinding
import ext.DimenUtils
import ext.hide
import ext.show
import ext.showKeyboard
import res.R
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.entity.database.Question
import com.rensarix.lydti.entity.database.TextExerciseAnswer
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.QuestionTypeHelper
import com.rensarix.lydti.utils.RichTextHelper
import com.rensarix.lydti.utils.RoundedTextSpan
import com.rensarix.lydti.utils.UserPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@BindEventBus
class TextExerciseFragment : BaseExerciseFragment() {

    companion object {
        fun newInstance(
            question: Question?,
            chapter: ChapterEntity?,
        ): TextExerciseFragment {
            return TextExerciseFragment().apply {
                arguments = bundleOf(
                    "question" to question,
                    "chapterEntity" to chapter
                )
            }
        }
    }

    private lateinit var binding: FragmentTextExerciseBinding

    override fun onEvent(event: Event) {
        super.onEvent(event)
        // If data is missing or not a Boolean, it falls back to false, which hides the explanation
        // and re-enables input. Clearing the answered flag lets a later code 4 submit again.
        if (event.code == 2) {
            setExplainVisible(event.data as? Boolean ?: false)
            setAnswered(false)
        }
        if (event.code == 4) {
            // 文本题：直接保存（不计算对错）
            if (isAnswered()) return
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
            setAnswered(true)
            val answer = binding.input.text.toString().trim()
            // The insert runs on the IO dispatcher and is not awaited, so navigation and marking
            // the question done go ahead at once. If getDatabase returns null, nothing is stored.
            lifecycleScope.launch(Dispatchers.IO) {
                val database = DatabaseHolder.getDatabase() ?: return@launch
                val dao = database.textExerciseAnswerDao
                dao.insert(TextExerciseAnswer(questionId = questionId, answer = answer))
            }

            if (isHostedInExercise()) {
                (requireActivity() as? ExerciseActivity)?.goToNextQuestion()
            } else {
                setExplainVisible(true)
            }

            UserPrefs.addDoneQuestion(questionId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentTextExerciseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // 进入时默认弹出键盘
        binding.input.postDelayed({ showKeyboard(binding.input) }, 100)
    }

    override fun bindQuestion() {
        // 问题
        val question = question ?: return
        val typeResId = QuestionTypeHelper.typeNameRes(question.type)
        val typeHint = getString(typeResId)

        val typeSpannable = SpannableString(typeHint)
        // The span covers the whole type label, so it becomes one rounded badge that is passed as
        // a prefix to the question text.
        typeSpannable.setSpan(
            RoundedTextSpan(
                DimenUtils.dpToPx(12),
                bgColor = 0xFFB1CBB8.toInt(),
                textColor = Color.WHITE
            ),
            0,
            typeSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.question.setData(
            RichTextHelper.buildRichText(
                requireContext(),
                question.question ?: "",
                typePrefix = typeSpannable
            )
        )

        // 解析
        binding.layoutExplain.setData(RichTextHelper.buildRichText(requireContext(), question.explain ?: ""))
        // isEnd decides whether the explanation starts visible, which also decides whether the
        // input is editable.
        setExplainVisible(isEnd)

        // 尝试回显上次输入
        lifecycleScope.launch(Dispatchers.IO) {
            val database = DatabaseHolder.getDatabase() ?: return@launch
            val dao = database.textExerciseAnswerDao
            dao.findByQuestionId(questionId)?.let {
                withContext(Dispatchers.Main) {
                    binding.input.setText(it.answer)
                    binding.input.setSelection(binding.input.text.length)
                }
            }
        }
    }

    /**
     * Showing the explanation locks the input and clears its hint. Hiding it restores editing and
     * the please_input hint. Both branches then call refreshState.
     */
    fun setExplainVisible(visible: Boolean) {
        if (visible) {
            binding.tvTitleExplain.show()
            binding.layoutExplain.show()
            binding.input.isEnabled = false
            binding.input.hint = ""
        } else {
            binding.tvTitleExplain.hide()
            binding.layoutExplain.hide()
            binding.input.isEnabled = true
            binding.input.setHint(R.string.please_input)
        }
        refreshState()
    }
}
