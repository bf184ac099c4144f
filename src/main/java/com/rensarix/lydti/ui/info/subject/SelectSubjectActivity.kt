/*
 * Lets the user pick a category and then one of its children, and returns the chosen child to the
 * caller. The view model's categories fill the first list. Clicking a category refills the second
 * list with its children, and clicking a child records it along with both list positions.
 * subjectPosition and subSubjectPosition hold the last recorded pair, while each adapter's
 * selectedPosition tracks what is highlighted. confirmSelection stores the choice in UserPrefs,
 * sends it back as the result and may ask PageNavigator to refresh.
 */
package com.rensarix.lydti.ui.info.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivitySelectSubjectBinding
import res.R
import com.gyf.immersionbar.ImmersionBar
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.SubSubjectEntity
import com.rensarix.lydti.utils.DividerDecoration
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import ext.DimenUtils
import ext.compatColor
import ext.onClick
import ext.setTopMargin
import analytics.Analytics

class SelectSubjectActivity : BaseActivity() {

    private val viewModel: ExerciseViewModel by viewModels()

    lateinit var binding: ActivitySelectSubjectBinding

    private val subjectAdapter = SubjectAdapter()
    private val subSubjectAdapter = SubSubjectAdapter()

    /**
     * A value of -1 means no pair has been recorded yet. Both are written only when a child is
     * clicked or when the stored child is matched on load.
     */
    private var subjectPosition = -1
    private var subSubjectPosition = -1
    private var selectedSubSubject: SubSubjectEntity? = null

    /**
     * This is read from the launch intent, and when it is true a changed child triggers
     * PageNavigator.refresh on confirm.
     */
    var needsRefresh: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needsRefresh = intent.getBooleanExtra("needsRefresh", false)

        binding = ActivitySelectSubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerViews()
        setupListeners()
        observeSubjects()

        viewModel.getCategories()
    }

    private fun setupRecyclerViews() {
        binding.layoutSubject.setTopMargin(DimenUtils.dpToPx(10))

        binding.rvSubject.run {
            adapter = subjectAdapter
            layoutManager = LinearLayoutManager(this@SelectSubjectActivity)
        }

        binding.rvSubSubject.run {
            adapter = subSubjectAdapter
            addItemDecoration(
                DividerDecoration(
                    dividerHeight = DimenUtils.dpToPx(1),
                    dividerColor = this@SelectSubjectActivity.compatColor(R.color.color_0D000000),
                    paddingStart = DimenUtils.dpToPx(20),
                    paddingEnd = DimenUtils.dpToPx(20),
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@SelectSubjectActivity)
        }
    }

    private fun setupListeners() {
        subjectAdapter.setOnItemClickListener { _, _, position ->
            val subject = subjectAdapter.items[position]
            subjectAdapter.selectedPosition = position
            subjectAdapter.notifyDataSetChanged()

            //取消二级的选择效果
            subSubjectAdapter.selectedPosition = -1
            // For example, with the recorded pair (2, 3), clicking category 2 highlights child 3
            // again, while clicking category 1 leaves no child highlighted.
            if (position == subjectPosition) {
                // 如果和选中的一级相同, 恢复二级的选择效果
                subSubjectAdapter.selectedPosition = subSubjectPosition
            }
            // The list is emptied first, so a category with null or empty children shows an empty
            // list.
            subSubjectAdapter.removeAtRange(0 until subSubjectAdapter.items.size)

            // 更新二级列表
            subject.children?.takeIf { it.isNotEmpty() }?.let {
                subSubjectAdapter.submitList(subject.children)
            }
            Analytics.track("km", "jz", subject.name.orEmpty())
        }

        subSubjectAdapter.setOnItemClickListener { _, _, position ->
            val subSubject = subSubjectAdapter.items[position]
            // Only this click sets selectedSubSubject, so confirming before any child is clicked
            // does nothing.
            selectedSubSubject = subSubject

            subSubjectAdapter.selectedPosition = position
            subSubjectAdapter.notifyDataSetChanged()
            binding.tvSubSubject.text = subSubject.name

            //记录
            subjectPosition = subjectAdapter.selectedPosition
            subSubjectPosition = subSubjectAdapter.selectedPosition
        }

        binding.btnSure.onClick { confirmSelection() }

    }

    private fun observeSubjects() {
        viewModel.categories.observe(this) { result ->
            val categories = result ?: return@observe

            if (categories.isEmpty()) return@observe
            val subSubject = UserPrefs.getSubSubject()

            if (subSubject == null) {
                // With nothing stored, the first category is highlighted and its children are
                // listed, but the child label is left unset.
                subjectAdapter.selectedPosition = 0
                subjectAdapter.submitList(categories)
                subSubjectAdapter.submitList(categories.first().children ?: emptyList())
                return@observe
            }

            // For example, if the stored child's parent_id matches categories[1] and it is the
            // fourth child there, the pair becomes (1, 3). A parent that is not found gives -1.
            subjectPosition = categories.indexOfFirst { it.id == subSubject.parent_id }
            subjectAdapter.selectedPosition = subjectPosition

            // The sub-subject position keeps its previous value when the saved subject is not found
            if (subjectPosition != -1) {
                subSubjectPosition = categories[subjectPosition].children?.indexOfFirst {
                    it.id == subSubject.id
                } ?: -1
            }
            subSubjectAdapter.selectedPosition = subSubjectPosition

            subjectAdapter.submitList(categories)

            // The children list and the label are filled only when both positions were found.
            // Otherwise only the categories are shown.
            if (subjectPosition == -1 || subSubjectPosition == -1) return@observe
            subSubjectAdapter.submitList(categories[subjectPosition].children ?: emptyList())
            binding.tvSubSubject.text =
                subSubjectAdapter.getItem(subSubjectPosition)?.name
        }
    }

    private fun confirmSelection() {
        val subSubject = selectedSubSubject ?: return

        // The comparison is by id, so choosing the same child again keeps the done-question cache.
        if (subSubject.id != UserPrefs.getSubSubjectId()) {
            // 二级下标变化时，将做过的试题的缓存删掉
            UserPrefs.clearDoneQuestions()
        }

        // The parent recorded with the sub-subject's click. A null item stores an empty name and id 0.
        val subject = subjectAdapter.getItem(subjectPosition)
        UserPrefs.setSubjectName(subject?.name.orEmpty())
        UserPrefs.setSubjectId(subject?.id ?: 0)
        // This is computed before setSubSubject below overwrites the stored value, so it shows
        // whether the stored child differs from the new one.
        val subSubjectChanged = UserPrefs.getSubSubject() != subSubject
        val intent = Intent().apply {
            putExtra("entity", subSubject)
            putExtra("isSubSubjectChanged", subSubjectChanged)
        }

        setResult(Activity.RESULT_OK, intent)
        UserPrefs.setSubSubject(subSubject)
        if (needsRefresh && subSubjectChanged) {
            PageNavigator.refresh(this)
        }
        finish()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f5f5f5)
            .statusBarDarkFont(true).init()
    }
}
