/*
 * Shows the chapters (level-3 categories) of the subject held in `selectedCategory`, each with its
 * answered count and correct ratio, and lets the user switch subject from a dropdown of level-2
 * categories. `onCreate` starts a background load of the level-2 list into `chapterList`, wires
 * the click handlers and triggers the first `refreshQuestionData`. That refresh queries the
 * chapters and their question ids on the IO dispatcher, merges correct and incorrect counts from
 * the view model, then binds a new `ChapterAdapter`. Tapping a tab rewrites the shared
 * `selectedCategory` and reloads through `categorySelectedListener`, while tapping a chapter opens
 * its exercise and stores a `ChapterEntityRecord`.
 */
package com.rensarix.lydti.ui.lydt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityLydtQuestionListBinding
import app.binding.ClassNameItemBinding
import app.binding.ItemChapterBinding
import app.exam.ExamDataStore
import res.R
import com.gyf.immersionbar.ImmersionBar
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.database.Categories
import com.rensarix.lydti.ui.cfld.data.ChapterEntityRecord
import com.rensarix.lydti.utils.DatabaseHolder
import ext.DateFormatter
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.UserPrefs
import ext.onClick
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LydtQuestionListActivity : BaseActivity() {
    companion object {
        /**
         * Lives in the companion object, so it outlasts any one activity instance;
         * `refreshQuestionData` reads it on every reload and tab clicks overwrite it.
         */
        var selectedCategory: Categories = Categories()
    }

    lateinit var binding: ActivityLydtQuestionListBinding
    private val viewModel by viewModels<ExerciseViewModel>()
    /**
     * Stays null until the level-2 query started in `onCreate` has finished.
     */
    private var chapterList: List<Categories>? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar() // 透明状态栏
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true) // 深色字体
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLydtQuestionListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // If `getDatabase` returns null, nothing is loaded and the dropdown stays empty.
            DatabaseHolder.getDatabase()?.let { db ->
                val categoryDao = db.categoryDao
                withContext(Dispatchers.IO) {
                    chapterList = categoryDao.getCategoriesByLevel(2)
                }
            }
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.back.onClick { finish() }
        // The dropdown adapter is rebuilt each time it opens, so it picks up a list that finished
        // loading late and the current selection highlight.
        binding.title.onClick {
            if (binding.tabRecycler.visibility == View.GONE) {
                showTabList()
                binding.tabRecycler.visibility = View.VISIBLE
            } else {
                binding.tabRecycler.visibility = View.GONE
            }
        }

        // Called here, so the first chapter load starts during `onCreate` without any user action.
        refreshQuestionData()
    }

    fun showTabList() {
        // Needs the level-2 list loaded by the coroutine started in onCreate; until it has
        // finished, or with no database, the list is empty.
        val chapterList = chapterList.orEmpty()
        CategoryTabAdapter(chapterList).run {
            binding.tabRecycler.layoutManager = LinearLayoutManager(binding.tabRecycler.context)
            binding.tabRecycler.adapter = this
            notifyDataSetChanged()
        }
    }

    fun refreshQuestionData() {
        binding.title.text = selectedCategory.name
        // Hiding the dropdown here closes it after a tab is picked, since tab clicks end up in
        // this method.
        binding.tabRecycler.visibility = View.GONE

        val subjectId = selectedCategory.id
        lifecycleScope.launch {
            // With no database the coroutine stops early, and the empty view and list keep
            // whatever visibility they had.
            val db = DatabaseHolder.getDatabase() ?: return@launch
            val categoryDao = db.categoryDao
            // 1. 在 IO 线程查询数据库，返回 Categories 列表
            val entityList = withContext(Dispatchers.IO) {
                // Runs one question-id query per chapter, all inside the same IO block, so the
                // list is built off the main thread.
                categoryDao.getCategoriesByLevelAndSubject(3, subjectId)
                    // 2. 对每一个 Categories，获取对应的题目列表
                    .map { category ->
                        val questions = db.questionDao.getQuestionIdsByCategory(category.id)
                        ChapterEntity(
                            subjectId = subjectId,
                            chapterId = category.id,
                            name = category.name,
                            questionIds = questions
                        )
                    }
            }

            // 3. 处理空数据状态
            if (entityList.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.questionRecycler.visibility = View.GONE
                return@launch
            }

            // Must finish before the adapter is built, because it fills the count fields that
            // `onBindViewHolder` reads.
            refreshCorrectRatio(subjectId, entityList)
            // 4. 更新 UI
            binding.emptyView.visibility = View.GONE
            binding.questionRecycler.visibility = View.VISIBLE

            ChapterAdapter(entityList).apply {
                binding.questionRecycler.layoutManager =
                    LinearLayoutManager(binding.questionRecycler.context)
                binding.questionRecycler.adapter = this
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The tapped position is ignored; the reload relies only on `selectedCategory`, which the tab
     * click has already set.
     */
    val categorySelectedListener: ((Int) -> Unit)? = {
        refreshQuestionData()
    }

    inner class CategoryTabAdapter(private val tabList: List<Categories>) :
        RecyclerView.Adapter<CategoryTabAdapter.CategoryViewHolder>() {
        inner class CategoryViewHolder(val binding: ClassNameItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val binding = ClassNameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryViewHolder(binding)
        }

        override fun getItemCount() = tabList.size
        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = tabList[position]
            holder.binding.nameText.text = category.name
            // The highlight compares names, so any categories sharing the selected name are all
            // shown as selected.
            holder.binding.nameText.isSelected = selectedCategory.name == category.name
            holder.binding.nameText.onClick {
                selectedCategory = category
                categorySelectedListener?.invoke(position)
            }
        }
    }

    inner class ChapterAdapter(private val chapters: List<ChapterEntity>) :
        RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {
        inner class ChapterViewHolder(val binding: ItemChapterBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
            val binding = ItemChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChapterViewHolder(binding)
        }

        override fun getItemCount() = chapters.size
        override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
            val chapter = chapters[position]
            holder.binding.run {
                // A null id list counts as zero questions.
                val total = chapter.questionIds?.size ?: 0
                chapterName.text = chapter.name
                chapter.apply {
                    val correct = correctCount
                    val incorrect = incorrectCount
                    val current = chapterId?.let { UserPrefs.getLastExercisePosition(it) } ?: 0
                    var correctRatio = 0
                    // With both counts present, 7 correct and 3 incorrect give "10/total" and 70%,
                    // truncated by `toInt`. Both zero gives NaN, which `toInt` turns into 0.
                    // Otherwise the answered figure falls back to the saved last exercise
                    // position, and the ratio stays 0.
                    val answeredCount = if (correct != null && incorrect != null) {
                        correctRatio = ((correct * 100.0f) / (correct + incorrect)).toInt()
                        correct + incorrect
                    } else {
                        current
                    }
                    progressText.text = "$answeredCount/${total} 正确率${correctRatio}%"
                }

                // Navigation starts first; the record is stored afterwards, keyed by the subject
                // name and the sub-subject name joined with a hyphen, with the date formatted as
                // month and day.
                mianLayout.onClick {
                    PageNavigator.openChapterExercise(mianLayout.context, chapter) // 跳转刷题页
                    val subjectKey = "${UserPrefs.getSubjectName()}-${UserPrefs.getSubSubject()?.name}"
                    val nowTime = DateFormatter.formatMMDD(System.currentTimeMillis())
                    ExamDataStore.saveChapterRecord(
                        ChapterEntityRecord(
                            subjectKey,
                            nowTime,
                            chapter.chapterId,
                            UserPrefs.getSubSubject(),
                            chapter,
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets `correctCount` and `incorrectCount` in place on the given chapters. A chapter with no
     * matching `chapter_id` gets nulls, so its row falls back to the last-position figure. A null
     * or empty result from the view model leaves every chapter untouched.
     */
    private suspend fun refreshCorrectRatio(
        subjectId: Int,
        chapters: List<ChapterEntity>,
    ) {
        viewModel.getCorrectRatioSuspend(subjectId)?.takeIf { it.isNotEmpty() }?.let { ratioList ->
            chapters.forEach { chapter ->
                val ratio = ratioList.find { chapter.chapterId == it.chapter_id }
                chapter.correctCount = ratio?.correct_count
                chapter.incorrectCount = ratio?.incorrect_count
            }
        }
    }
}
