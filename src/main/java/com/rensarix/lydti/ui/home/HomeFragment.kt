/*
 * Home screen that shows a three-column grid of six entry tiles, the share of questions done, the
 * current month and the days left until the exam. initView builds the grid, wires the clicks,
 * observes the exam rules and then starts loading. loadData counts questions off the main thread
 * into totalCount, which updateProgress divides the done count by; onResume reruns updateProgress.
 * Exam rules reach updateExamDays through the viewModel.examRules observer. The outline PDF link
 * is cached in outlinePdf, fetched on the first tap and cleared when the sub-subject changes.
 */
package com.rensarix.lydti.ui.home

import analytics.Analytics
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentHomeBinding
import app.exam.ExamDataStore
import app.res2.DrawableIds
import res.R
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.entity.ExamRuleEntity
import com.rensarix.lydti.entity.HomeItemEntity
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.ExamDateCalculator
import com.rensarix.lydti.utils.GridSpacingDecoration
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import ext.onClick
import ext.DimenUtils
import ext.formatFloat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * 首页Fragment
 */
class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding
    private val viewModel: ExerciseViewModel by viewModels()
    private val adapter = HomeItemAdapter()
    /**
     * Written by the IO coroutine in loadData and read on the main thread; it stays 0 until
     * counting finishes, so progress shows 0 until then.
     */
    private var totalCount = 0

    /**
     * 考试大纲PDF链接
     */
    private var outlinePdf: String? = null
    /**
     * Keeps the pending outline load so a repeated tap cancels the earlier one and only the latest
     * load can open the PDF.
     */
    private var outlineJob: Job? = null

    /**
     * 科目选择启动器
     */
    private val subjectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A missing result intent returns early, which has the same effect as false.
        val isSubSubjectChanged = result.data?.getBooleanExtra("isSubSubjectChanged", false) ?: return@registerForActivityResult
        if (isSubSubjectChanged) {
            // 二级（子科目）切换后，清除考试大纲缓存并重新加载考试规则
            outlinePdf = null
            // Clearing the cached link makes openOutline fetch the new subject's rules, and the
            // refreshed examRules updates the countdown through the observer.
            viewModel.getExamRules()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentHomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun initView() {
        initRecycler()
        initClickListeners()
        observeViewModel()
        loadData()
    }

    private fun initClickListeners() {
        binding.apply {
            ivSelectSubject.onClick {  // 选择科目
                PageNavigator.openSubjectSelect(requireContext(), subjectLauncher, true)
                Analytics.track("ind", "km")
            }
            layoutCalendar.onClick {  // 打开考试倒计时界面
                PageNavigator.openExamCalendar(requireContext())
                Analytics.track("ind", "rl")
            }
        }
        // Clicks are dispatched by position only, so onItemClick must follow the item order built
        // in initRecycler.
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    private fun onItemClick(position: Int) {
        // The indices match the list order in initRecycler, so reordering the list without
        // changing this block sends taps to the wrong page; any other position does nothing.
        when (position) {
            0 -> { // 题库练习
                PageNavigator.openQuestionList(requireContext())
                Analytics.track("ind", "tk")
            }
            1 -> { // 模拟试考场
                PageNavigator.openSimulatedExam(requireContext())
                Analytics.track("ind", "mk")
            }
            2 -> { // 错题收藏
                PageNavigator.openWrongQuestions(requireContext())
                Analytics.track("ind", "cs")
            }
            3 -> { // 新闻资讯
                PageNavigator.openNewsList(requireContext())
                Analytics.track("ind", "xz")
            }
            4 -> { // 打开考试大纲
                openOutline()
                Analytics.track("ind", "kd")
            }
            5 -> { // 打开考试倒计时界面
                PageNavigator.openExamCalendar(requireContext())
                Analytics.track("ind", "kj")
            }
        }
    }

    private fun initRecycler() {
        // With three columns, the six tiles form two rows.
        binding.rvHome.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvHome.adapter = adapter
        binding.rvHome.addItemDecoration(GridSpacingDecoration(DimenUtils.dpToPx(30)))
        // 设置数据
        val items = arrayListOf(HomeItemEntity(
                getString(R.string.question_bank_exercise),
                DrawableIds.ic_home_exercise))
        items.add(HomeItemEntity(
                getString(R.string.simulated_exam_room),
                DrawableIds.ic_home_exercise_room))
        items.add(HomeItemEntity(
                getString(R.string.wrong_question_collection),
                DrawableIds.ic_home_wrong_question))
        items.add(HomeItemEntity(
                getString(R.string.news_and_information),
                DrawableIds.ic_home_news))
        items.add(HomeItemEntity(
                getString(R.string.syllabus),
                DrawableIds.ic_home_syllabus))
        items.add(HomeItemEntity(
                getString(R.string.exam_start_time),
                DrawableIds.ic_home_diy_exam))
        adapter.submitList(items)
    }

    override fun onResume() {
        super.onResume()
        // Rereads the done count from UserPrefs each time the fragment resumes. Calendar.MONTH is
        // zero-based, so January gives 0 and shows "1".
        updateProgress()
        // 更新月份
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        binding.tvMonth.text = (month + 1).toString()
    }

    /**
     * 更新进度
     */
    private fun updateProgress() {
        // The zero check avoids dividing by zero before loadData finishes. For example, 45 done
        // out of 300 gives 15.0.
        val progress = if (totalCount == 0) 0f else UserPrefs.getDoneQuestionCount() * 100f / totalCount
        binding.tvProgress.text = getString(R.string.subject_finish_progress, formatFloat(progress))
        // The percentage is multiplied by 100, so 15.0 becomes 1500 and two decimal places survive
        // in the integer bar value.
        binding.progressBar.progress = (progress*100).toInt()
    }

    private fun loadData() {
        // 加载统计数据
        lifecycleScope.launch(Dispatchers.IO) {
            // If no database is available, totalCount stays 0 and the progress stays at 0.
            val db = DatabaseHolder.getDatabase() ?: return@launch
            val categories = db.categoryDao.getCategoriesByLevel(3)
            // Counts the questions in the level-3 categories, and the total is also stored in
            // ExamDataStore.
            totalCount = db.questionDao.countQuestions(categories)
            ExamDataStore.setAllQuestionCount(totalCount)
            // updateProgress touches views, so it has to run back on the main thread.
            withContext(Dispatchers.Main) { updateProgress() }
        }
        // 加载考试规则数据
        viewModel.getExamRules()
    }

    private fun observeViewModel() {
        // 观察考试日期
        viewModel.examRules.observe(viewLifecycleOwner) { items -> updateExamDays(items) }
    }

    /**
     * 更新考试天数
     */
    private fun updateExamDays(items: List<ExamRuleEntity>?) {
        // A null or empty list leaves the previous countdown text in place.
        if (items.isNullOrEmpty()) return
        // Only the first rule's date is used.
        val examDate = items.first().exam_date
        val diffDays = ExamDateCalculator.calculate(examDate)
        binding.tvExamDay.text = getString(R.string.exam_day_stub, diffDays)
    }

    /**
     * 打开考试大纲
     */
    private fun openOutline() {
        // An empty cached string counts as not cached and falls through to a fresh fetch.
        outlinePdf?.let { if (it.isNotEmpty()) {  // 如果已经有了考试大纲，直接使用
            PageNavigator.openPdf(requireContext(), getString(R.string.syllabus), it)
            return
        }}
        // 如果没有考试大纲PDF链接，先加载考试规则数据
        outlineJob?.cancel()
        // Because the job runs in lifecycleScope, it is cancelled with the fragment's lifecycle as
        // well as by the next tap.
        outlineJob = lifecycleScope.launch {
            // 加载考试规则数据
            viewModel.suspendGetExamRules().let { if (it.isNotEmpty()) {
                // Only the first rule's link is cached; with no rules, outlinePdf stays null and
                // nothing opens.
                outlinePdf = it[0].outline_pdf
            }}
            // 打开考试大纲
            outlinePdf?.let { if (it.isNotEmpty()) PageNavigator.openPdf(requireContext(), getString(R.string.syllabus), it) }
        }
    }
}
