/*
 * Shows the user's saved wrong-question collection as a vertical list and opens a single-question
 * exercise when an entry is tapped. onCreate inflates the binding, then setupViews reads the list
 * from UserPrefs and toggles emptyView, then setupItemClick wires taps to onItemClick. The list is
 * read only in onCreate, so later changes appear only when the activity is created again. A tap
 * wraps the entry's question_id in a one-element ChapterEntity flagged as a wrong question, stores
 * the entry's sub-subject, and navigates through PageNavigator.
 */
package com.rensarix.lydti.ui.lydt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllWrongQuestionCollectBinding
import app.binding.WrongQuestionItemBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.WrongQuestionCollectEntity
import com.rensarix.lydti.utils.DividerDecoration
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.UserPrefs
import ext.DimenUtils

class LydtAllWrongQuestionCollectActivity : BaseActivity() {
    private lateinit var binding: AllWrongQuestionCollectBinding

    /**
     * Held as a field so setupViews and onItemClick share it; onItemClick reads the tapped entry
     * back from it by position.
     */
    private val adapter: WrongQuestionAdapter = WrongQuestionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AllWrongQuestionCollectBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // 设置RecyclerView
        setupViews()

        setupItemClick()
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Spacing is 10dp, converted to pixels through DimenUtils before it is handed to
        // DividerDecoration.
        binding.recyclerView.addItemDecoration(
            DividerDecoration(DimenUtils.dpToPx(10))
        )

        // 获取错题收藏列表
        val list = UserPrefs.getWrongQuestions()

        // 判断数据是否都为空
        val isEmpty = list.isEmpty()
        // isStateViewEnable and the empty-view check below always agree.
        adapter.isStateViewEnable = isEmpty
        adapter.submitList(list)

        // 判断列表数据是否大于0
        if (list.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * onItemClick skips an entry whose question_id is null: the elvis return leaves the method
     * before the sub-subject is saved or a page is opened.
     */
    private fun setupItemClick() {
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * 错题视图项的选择
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 获取当前错题视图的实体类
        val item = this.adapter.getItem(position)

        // 获取实体类数据
        if (item != null) {

            // 保存错题集题目ID
            val questionIds = listOf(item.question_id ?: return)

            // 实例化错题收藏界面数据传递类
            val chapterEntity = ChapterEntity(questionIds = questionIds, isWrongQuestion = true)

            // 保存题目所属科目
            UserPrefs.setSubSubject(item.subSubjectEntity)

            // 设置传递数据，并跳转至题目视图界面
            PageNavigator.openChapterExercise(this, chapterEntity)
        }
    }

    /**
     * 错题集适配器
     */
    private class WrongQuestionAdapter : BaseQuickAdapter<WrongQuestionCollectEntity, WrongQuestionAdapter.WrongQuestionViewHolder>() {

        class WrongQuestionViewHolder(val binding: WrongQuestionItemBinding) :
            RecyclerView.ViewHolder(binding.root)


        /**
         * item is nullable here, so name and updated_at show empty text when it is null, and
         * countText falls back to 0; for example incorrect_count 3 gives ":3" and a null count
         * gives ":0".
         */
        override fun onBindViewHolder(holder: WrongQuestionViewHolder, position: Int, item: WrongQuestionCollectEntity?) {

            holder.binding.nameText.text = item?.name
            holder.binding.updatedText.text = item?.updated_at
            holder.binding.countText.text = ":${item?.incorrect_count ?: 0}"
        }

        /**
         * Inflated with attachToRoot false because RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): WrongQuestionViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = WrongQuestionItemBinding.inflate(inflater, parent, false)
            return WrongQuestionViewHolder(binding)
        }
    }
}
