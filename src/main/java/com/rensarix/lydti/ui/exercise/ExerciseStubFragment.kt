/*
 * Loads one question by the id in its arguments and shows it through a child fragment chosen by
 * the question's type. newInstance puts the id and chapter in the arguments bundle, and the lazy
 * fields read them back on first use. onViewCreated starts the load, so the arguments must be set
 * before the view exists. The database read runs on the IO dispatcher inside lifecycleScope.
 */
package com.rensarix.lydti.ui.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.ExerciseStubFragmentBinding
import app.res2.ViewIds
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.database.Question
import com.rensarix.lydti.utils.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExerciseStubFragment : BaseFragment() {

    private var question: Question? = null
    /**
     * Read once, on first access, and falls back to 0 when the fragment has no arguments bundle.
     */
    private val questionId: Int by lazy { loadQuestionId() }
    private val chapterEntity: ChapterEntity? by lazy { loadChapterEntity() }

    private lateinit var binding: ExerciseStubFragmentBinding

    companion object Factory {
        fun newInstance(
            id: Int?,
            chapterEntity: ChapterEntity?,
        ): ExerciseStubFragment {
            val fragment = ExerciseStubFragment()
            fragment.arguments = bundleOf(
                "questionId" to id,
                "chapterEntity" to chapterEntity,
            )
            return fragment
        }
    }

    private fun loadChapterEntity(): ChapterEntity? {
        return arguments?.getParcelable("chapterEntity")
    }

    private fun loadQuestionId(): Int {
        return arguments?.getInt("questionId") ?: 0
    }

    private fun loadData() {
        lifecycleScope.launch {
            // With no database the coroutine just ends and the container stays empty, as it also
            // does when no question matches the id.
            val db = DatabaseHolder.getDatabase() ?: return@launch
            val question = withContext(Dispatchers.IO) {
                db.questionCategoryDao.getQuestionById(questionId)
            } ?: return@launch
            this@ExerciseStubFragment.question = question
            // Types 1 and 3 both open the single-choice screen and 2 opens multi-choice. Every
            // other value opens the text screen.
            val fragment = when (question.type) {
                1 -> SingleChoiceExerciseFragment.newInstance(question, chapterEntity)
                2 -> MultiChoiceExerciseFragment.newInstance(question, chapterEntity)
                3 -> SingleChoiceExerciseFragment.newInstance(question, chapterEntity)
                else -> TextExerciseFragment.newInstance(question, chapterEntity)
            }
            // replace rather than add, so a second load swaps the child instead of stacking
            // another.
            childFragmentManager.beginTransaction()
                .replace(ViewIds.container_exercise, fragment)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        binding = ExerciseStubFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun initView() {
    }
}
