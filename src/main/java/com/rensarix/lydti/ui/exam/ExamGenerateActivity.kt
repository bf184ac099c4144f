/*
 * Lets the user pick one of the server's exam papers for a given exam type and shows its score,
 * time and question counts per type. The paper list loads once in onCreate and fills the spinner.
 * Either a selection or, by default, the first paper becomes the current paper, which startExam
 * reads. Starting an exam draws random question ids per type from the local question database and
 * builds an Exam that is not yet stored. Both are then handed to the exercise screen through
 * PageNavigator.
 */
package com.rensarix.lydti.ui.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityExamGenerateBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.ExamRuleEntity
import com.rensarix.lydti.entity.database.Exam
import com.rensarix.lydti.entity.database.ExamQuestion
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.QuestionTypeHelper
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import ext.onClick
import kotlinx.coroutines.launch
import res.R

/**
 * The paper screen of one exam type: the server's exam rules of that type are the papers to pick
 * from; start draws the paper's questions from the question database and runs the timed exam.
 */
class ExamGenerateActivity : BaseActivity() {

    companion object {
        /**
         * The exam type travels as the "type" extra.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, ExamGenerateActivity::class.java).putExtra("type", type))
        }
    }

    private lateinit var binding: ActivityExamGenerateBinding
    private val viewModel by viewModels<ExerciseViewModel>()
    /**
     * Falls back to type 1 when the extra is missing.
     */
    private val examType by lazy { intent.getIntExtra("type", 1) }
    /**
     * Holds only the papers of this exam type, in the server's order. The spinner rows use the
     * same order.
     */
    private var papers: List<ExamRuleEntity> = emptyList()
    /**
     * Null until the paper list has loaded and a paper is shown, so startExam does nothing before
     * then.
     */
    private var paper: ExamRuleEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExamGenerateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Any type other than 2 gets the label of type 1.
        binding.tvExamType.setText(if (examType == 2) R.string.exam_type_2 else R.string.exam_type_1)
        binding.btnStart.onClick { startExam() }
        // Each selection replaces the current paper and redraws its details.
        binding.spinnerExamPaper.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes papers, which the adapter was built from in the same order.
                showPaper(papers[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Runs in the activity's lifecycle scope, so the load is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            // The server answers the rules of every type; only those of this exam type are kept.
            papers = viewModel.suspendGetExamRules().filter { it.exam_type == examType }
            binding.spinnerExamPaper.adapter = ArrayAdapter(
                this@ExamGenerateActivity, android.R.layout.simple_spinner_dropdown_item, papers.map { it.name ?: "" },
            )
            // Shows the first paper at once. With no papers the details stay empty and start does
            // nothing.
            papers.firstOrNull()?.let { showPaper(it) }
        }
    }

    /**
     * Remembers the rule as the paper that startExam will use, then fills the details.
     */
    private fun showPaper(rule: ExamRuleEntity) {
        paper = rule
        binding.tvExamPaperName.text = rule.name
        binding.tvExamPaperScore.text = rule.score.toString()
        binding.tvExamTime.text = getString(R.string.exam_minutes_stub, rule.exam_time)
        binding.tvExamPaperTip.text = rule.tip
        // One row per type with a non-zero count. For example, a paper with 40 single-choice, 0
        // multiple-choice and 20 true/false questions shows two rows.
        binding.recyclerView.adapter = ExamRecordAdapter(counts(rule).map { (type, count) ->
            getString(QuestionTypeHelper.typeNameRes(type)) to getString(R.string.exam_question_count_stub, count)
        })
    }

    /** Question type to how many of it the paper draws, in the order the exam asks them. */
    private fun counts(rule: ExamRuleEntity) =
        listOf(1 to rule.single_count, 2 to rule.multiple_count, 3 to rule.judge_count).filter { it.second > 0 }

    /**
     * Builds the exam from the current paper and hands it to the exercise screen.
     */
    private fun startExam() {
        val rule = paper ?: return
        // Nothing starts without an open question database.
        val dao = DatabaseHolder.getDatabase()?.questionDao ?: return
        // Draws the ids type by type in counts order: single choice first, then multiple choice,
        // then true/false.
        val ids = counts(rule).flatMap { (type, count) -> dao.getRandomQuestionIds(type, count) }
        // exam_time is in minutes and duration in seconds, so 90 becomes 5400. id stays null at
        // this point.
        val exam = Exam(
            name = rule.name, type = examType, score = rule.score, duration = rule.exam_time * 60,
            questions = ids.map { ExamQuestion(it) },
        )
        // The same ids are given as the chapter's questions and on the exam, in the same order.
        PageNavigator.openChapterExercise(this, ChapterEntity(questionIds = ids, exam = exam))
        // Finishes, so leaving the exam does not return to this paper screen.
        finish()
    }
}
