/*
 * Shows the exam home screen: the current subject name, the level-2 categories from the local
 * database, today's question count, a remaining percentage, days until the exam and shortcuts to
 * other pages. initView wires the click listeners, loads categories and progress, and starts
 * watching exam rules from the view model. onResume refreshes progress and reloads the page when
 * the subject name differs from the one last loaded, then posts Event(9). The chosen category
 * reaches the question list screen through the static field on LydtQuestionListActivity. The
 * outline PDF URL is fetched from the exam rules and cached until the subject changes.
 */
package com.rensarix.lydti.ui.cfld

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotation.ScreenTracking
import app.binding.ClassItemBinding
import app.binding.LydtHomeBinding
import app.exam.ExamDataStore
import exam.SubjectSelector
import ext.onClick
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.entity.ExamRuleEntity
import com.rensarix.lydti.entity.database.Categories
import com.rensarix.lydti.ui.lydt.LydtQuestionListActivity
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.EventDispatcher
import com.rensarix.lydti.utils.ExamDateCalculator
import com.rensarix.lydti.utils.PageNavigator
import ext.ToastUtils
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ScreenTracking
class LydtHomeFragment : BaseFragment() {

    private val viewModel by viewModels<ExerciseViewModel>()

    private lateinit var binding: LydtHomeBinding
    /**
     * Stays null until the coroutine in refreshPageData has queried the database.
     */
    private var categoryList: List<Categories>? = null

    private var outlinePdfUrl: String? = null
    private var outlineJob: Job? = null
    /**
     * Subject name the page was last loaded for; onResume compares it with the current name to
     * detect a switch.
     */
    private var loadedSubjectName: String = ""

    /**
     * Starts as an empty Categories, not null, and is replaced by the first loaded category or a
     * tapped one.
     */
    private var selectedCategory: Categories? = Categories()
    /**
     * Invoked by every adapter row, so a row tap runs onCategorySelected on this fragment.
     */
    val onCategoryClick: ((Categories) -> Unit)? = {
        onCategorySelected(it)
    }

    override fun initView() {
        bindClickListeners()
        observeData()
        // Stores a fixed subject name each time initView runs, after loading has already been
        // started.
        UserPrefs.setSubjectName("财经类")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = LydtHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun bindClickListeners() {
        // Only launches a coroutine, so categories arrive after the listeners below are attached.
        refreshPageData()
        binding.selectResultTv.onClick { onSelectResultClick(it) }
        binding.continuAnswer.onClick { onContinueClick(it) }
        binding.toPdfImage.onClick { onToPdfClick(it) }
        binding.timeImage.onClick { onTimeClick(it) }
        binding.goToQusttionList.onClick { onQuestionListClick(it) }
        binding.errorListImage.onClick { onErrorListClick(it) }
        refreshProgress()
    }

    private fun observeData() {
        viewModel.getExamRules()
        viewModel.examRules.observe(viewLifecycleOwner) { entityList ->
            onExamRulesChanged(entityList)
        }
    }

    fun refreshPageData() {
        loadedSubjectName = SubjectSelector.getCurrentName()
        binding.selectResultTv.text = SubjectSelector.getCurrentName()
        lifecycleScope.launch {
            // With no database the coroutine ends here, leaving categoryList and the list view as
            // they were.
            val db = DatabaseHolder.getDatabase() ?: return@launch
            val dao = db.categoryDao
            withContext(Dispatchers.IO) {
                // The query runs on the IO dispatcher; the steps below resume on the main thread
                // once it returns.
                categoryList = dao.getCategoriesByLevel(2)
            }
            // An empty list makes get(0) throw, and a null list makes the !! throw; both are
            // printed and swallowed, so the static selection keeps its old value.
            try {
                selectedCategory = categoryList?.get(0)
                LydtQuestionListActivity.selectedCategory = selectedCategory!!
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val adapter = CategoryAdapter(categoryList!!, this@LydtHomeFragment)
            // Each refresh sets a new layout manager and adapter, replacing the previous ones.
            binding.categoryRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 刷新今日做题数与剩余百分比
     */
    fun refreshProgress() {
        // Remaining percent is 100 minus the share of wrong questions, e.g. 30 wrong out of 200
        // gives 30*100/200 = 15, shown as 85.
        val errorCount = UserPrefs.getWrongQuestions().size
        binding.dayCountText.text = ExamDataStore.getDayQuestionCount().toString()
        val done = (errorCount * 100f / ExamDataStore.getAllQuestionCount()).toInt()
        val leftPercent = 100 - done
        binding.percentText.text = leftPercent.toString()
    }

    private fun onExamRulesChanged(examRules: List<ExamRuleEntity>?) {
        if (!examRules.isNullOrEmpty()) {
            // Only the first rule's date is used; a null or empty list leaves the day count
            // unchanged.
            val date = examRules.first().exam_date
            val days = ExamDateCalculator.calculate(date)
            binding.examDaysText.text = days.toString()
        }
    }

    private fun onSelectResultClick(v: View) {
        PageNavigator.openSelectResult(requireContext())
    }

    private fun onContinueClick(v: View) {
        val list = ExamDataStore.getRecordList()
        // Resumes from the first record's chapter; with no record or no chapter it shows a toast
        // and opens the question list.
        val last = if (list.size > 0) list.first() else null
        val chapter = last?.chapterEntity
        if (list.size > 0 && last != null && chapter != null) {
            PageNavigator.openChapterExercise(requireContext(), chapter)
        } else {
            ToastUtils.show("未存在做题记录~")
            PageNavigator.openQuestionList(requireContext())
        }
    }

    private fun onToPdfClick(v: View) = toOutlinePdf()

    private fun onTimeClick(v: View) = PageNavigator.openExamCalendar(requireContext())

    private fun onQuestionListClick(v: View) = PageNavigator.openQuestionList(requireContext())

    private fun onErrorListClick(v: View) = PageNavigator.openWrongQuestions(requireContext())

    private fun onCategorySelected(data: Categories) {
        selectedCategory = data
        // Also sets the static field so the question list opens on the tapped category.
        LydtQuestionListActivity.selectedCategory = data
        PageNavigator.openQuestionList(requireContext())
    }

    override fun onResume() {
        super.onResume()
        refreshProgress()
        if (loadedSubjectName != SubjectSelector.getCurrentName()) {
            // Clears the cached outline URL so the next tap fetches it for the new subject.
            outlinePdfUrl = null
            refreshPageData()
            EventDispatcher.post(Event(9))
        }
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
    }

    fun toOutlinePdf() {
        // A non-empty cached URL opens the PDF at once without a fetch.
        val cached = outlinePdfUrl
        if (!cached.isNullOrEmpty()) {
            PageNavigator.openPdf(requireContext(), "考试大纲", cached)
            return
        }
        // Cancels a pending fetch so repeated taps open the PDF only once.
        outlineJob?.cancel()
        outlineJob = lifecycleScope.launch {
            val list = viewModel.suspendGetExamRules()
            if (list.isNotEmpty()) {
                // An empty rule list keeps the previous value, so nothing opens; an empty URL is
                // cached but fails the check below and is refetched next tap.
                outlinePdfUrl = list.first().outline_pdf
            }
            outlinePdfUrl?.takeIf { it.isNotEmpty() }?.let {
                PageNavigator.openPdf(requireContext(), "考试大纲", it)
            }
        }
    }

    /**
     * Inner class, so rows can reach the fragment's onCategoryClick; each row shows a category
     * name.
     */
    inner class CategoryAdapter(
        private val categories: List<Categories>,
        private val fragment: Fragment
    ) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

        inner class CategoryViewHolder(val binding: ClassItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val binding = ClassItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CategoryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = categories[position]
            holder.binding.apply {
                titleText.text = category.name
                // The listener is reset on every bind so a recycled row reports its current
                // category.
                itemLayout.onClick { onCategoryClick?.invoke(category) }
            }
        }

        override fun getItemCount() = categories.size
    }
}
