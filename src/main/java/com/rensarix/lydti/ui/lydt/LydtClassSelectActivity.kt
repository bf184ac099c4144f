/*
 * Presents a fixed set of exam categories, each as a titled grid of class names, and records the
 * one the user taps. initClassGroups fills classGroups with four hard-coded groups before
 * setupRecyclerView hands them to an outer vertical list. Each outer row builds its own
 * ClassNameAdapter in a grid sized by the group's spanCount. A tap on a name goes through callback
 * to selectClassAndFinish, which saves it, passes it to ClassSelectHandler.onClassSelected and
 * closes the activity; the back key is ignored, so the finish() call here follows a selection.
 */
package com.rensarix.lydti.ui.lydt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClassNameItemBinding
import app.binding.SelectClassActivityBinding
import app.binding.SelectClassChildActivityBinding
import prefs.ExamPrefs
import res.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hf.sxcece.ssxc.ClassSelectHandler
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.GridSpacingDecoration
import ext.DimenUtils

class LydtClassSelectActivity : BaseActivity() {

    private lateinit var binding: SelectClassActivityBinding

    /**
     * Filled once by initClassGroups during onCreate; it has to be populated before
     * setupRecyclerView submits it.
     */
    private val classGroups = ArrayList<ClassGroup>()

    /**
     * Defaults to selecting and finishing. Because it is a public var and the click handler calls
     * it with ?.invoke, replacing it changes what a tap does and setting it to null makes taps do
     * nothing.
     */
    var callback: ((String) -> Unit)? = {
        selectClassAndFinish(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectClassActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initClassGroups()
        setupRecyclerView()
    }

    /**
     * Overrides the BaseActivity hook to give a transparent status bar with dark icons.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar().statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The third argument is the column count: the 会计师 group uses 2 and the others 3, so for
     * example the six names in 其他 fill two rows of three.
     */
    private fun initClassGroups() {
        // 初始化课程分类数据
        classGroups.add(
            ClassGroup(
                "经济师",
                listOf("初级经济师", "中级经济师", "高级经济师"),
                3
            )
        )

        classGroups.add(
            ClassGroup(
                "会计师",
                listOf("初级会计职称", "中级会计职称", "注册会计师(CPA)"),
                2
            )
        )


        classGroups.add(
            ClassGroup(
                "审计师",
                listOf("初级审计师", "中级审计师"),
                3
            )
        )

        classGroups.add(
            ClassGroup(
                "其他",
                listOf(
                    "统计师",
                    "税务师",
                    "基金从业资格",
                    "银行从业资格",
                    "期货从业资格",
                    "证券从业资格"
                ),
                3
            )
        )
    }

    /**
     * The adapter is local; after this returns only the RecyclerView holds it.
     */
    private fun setupRecyclerView() {
        val adapter = ClassGroupAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LydtClassSelectActivity)
            setAdapter(adapter)
        }
        adapter.submitList(classGroups)
    }

    /**
     * The name is stored in ExamPrefs before ClassSelectHandler runs, and finish() comes last.
     */
    private fun selectClassAndFinish(name: String) {
        // 保存用户选择
        ExamPrefs.saveClassName(name)
        ClassSelectHandler.onClassSelected(this, name)

        // 结束界面
        finish()
    }

    /**
     * spanCount must be at least 1. GridLayoutManager throws for a span count below 1.
     */
    private class ClassGroup(
        val title: String, val dataList: List<String>, val spanCount: Int
    )

    /**
     * super is not called, so the back key neither closes nor cancels this screen.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Declared inner so its nested ClassNameAdapter can reach the activity's callback property.
     */
    private inner class ClassGroupAdapter : BaseQuickAdapter<ClassGroup, ClassGroupAdapter.ClassGroupViewHolder>() {

        inner class ClassGroupViewHolder(val binding: SelectClassChildActivityBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * A new ClassNameAdapter and GridLayoutManager are made on every bind, replacing whatever
         * a recycled holder had. The itemDecorationCount check keeps a recycled child list from
         * gaining a second GridSpacingDecoration.
         */
        override fun onBindViewHolder(holder: ClassGroupViewHolder, position: Int, item: ClassGroup?) {
            // 子列表适配器实现，设置后会有子列表
            val adapter = ClassNameAdapter()

            // 获取嵌套列表
            holder.binding.recyclerView.apply {
                layoutManager = GridLayoutManager(context, item!!.spanCount)
                if (itemDecorationCount == 0) addItemDecoration(GridSpacingDecoration(spacing = DimenUtils.dpToPx(10)))
                setAdapter(adapter)
            }

            // 同时赋值子列表数据
            adapter.submitList(item!!.dataList)

            // 设置标题
            holder.binding.titleText.text = item.title
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ClassGroupViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = SelectClassChildActivityBinding.inflate(inflater, parent, false)
            return ClassGroupViewHolder(binding)
        }

        private inner class ClassNameAdapter : BaseQuickAdapter<String, ClassNameAdapter.ClassNameViewHolder>() {

            inner class ClassNameViewHolder(val binding: ClassNameItemBinding) :
                RecyclerView.ViewHolder(binding.root)

            /**
             * The match against ExamPrefs.getClassName compares the TextView's text after it is
             * assigned, and the click handler reads the name back from the view rather than from
             * item.
             */
            override fun onBindViewHolder(holder: ClassNameViewHolder, position: Int, item: String?) {
                // 获取当前名称文本视图
                holder.binding.nameText.apply {
                    // 赋值名称文本设置
                    this.text = item

                    // 判断当前名称是否是和用户保存的名称一致
                    if (this.text == ExamPrefs.getClassName()) {
                        isSelected = true
                    }

                    // 设置视图点击事件
                    setOnClickListener {
                        // 调用当前界面回调传递，进行设置用户选择
                        callback?.invoke(this.text.toString())
                    }
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ClassNameViewHolder {
                val inflater = LayoutInflater.from(context)
                val binding = ClassNameItemBinding.inflate(inflater, parent, false)
                return ClassNameViewHolder(binding)
            }
        }
    }
}
