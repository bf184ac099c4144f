/*
 * Shows resource categories as swipeable pages under a tab indicator; the visible tabs come from
 * the user's saved choice, or else from the first five loaded categories. initView wires the
 * clicks, starts observing the view model's category list and then asks it to load. Each delivered
 * list rebuilds allTabs, recomputes displayedTabs and rebuilds the pager. The type dialog edits
 * the selection, and its callback re-reads preferences and rebuilds the pager again. The adapter,
 * the indicator titles and click tracking all read displayedTabs, so it must only change just
 * before setupViewPager runs.
 */
package com.rensarix.lydti.ui.resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ResourceFragmentBinding
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.dialog.ResourceTypeDialog
import com.rensarix.lydti.entity.ResourceTitleEntity
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.TabIndicatorBinder
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import ext.DimenUtils
import ext.onClick
import analytics.Analytics

/**
 * 资料页面
 */
class ResourceFragment : BaseFragment() {

    private lateinit var binding: ResourceFragmentBinding
    private val viewModel: ExerciseViewModel by viewModels()

    // 显示的Tab
    private val displayedTabs = arrayListOf<ResourceTitleEntity>()
    /**
     * Every loaded category plus the appended "我的" entry; this is the full list the type dialog
     * offers.
     */
    private val allTabs = arrayListOf<ResourceTitleEntity>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = ResourceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The observer is registered before the load is requested, so the loaded categories reach
     * onResourcesLoaded.
     */
    override fun initView() {

        // 初始化数据
        setupData()

        // 初始化点击监听
        bindClickListeners()

        // 初始化观察者
        observeData()

        // 加载数据
        viewModel.getResourceCategories()
    }

    private fun bindClickListeners() {
        binding.addButton.onClick {
            PageNavigator.openAdd(requireContext())
            Analytics.track("det", "tj")
        }

        binding.searchButton.onClick {
            PageNavigator.openSearch(requireContext())
            Analytics.track("det", "ss")
        }

        binding.moreTypeButton.setOnClickListener {
            showTypeDialog()
        }
    }

    private fun setupData() {
        // 初始数据将在observeData中填充
    }

    private fun onTabTitleClick(position: Int) {
        // 打点记录
        val tab = displayedTabs[position]
        Analytics.track("det", "zl", tab.name ?: "")
    }

    private fun observeData() {
        viewModel.resourceCategories.observe(viewLifecycleOwner) { resources ->
            onResourcesLoaded(resources)
        }
    }

    private fun onResourcesLoaded(resources: List<ResourceTitleEntity>?) {
        allTabs.clear()
        resources?.let { allTabs.addAll(it) }
        // 添加"我的"标签到末尾
        allTabs.add(ResourceTitleEntity(null, "我的", true))
        
        // 更新显示的Tab
        displayedTabs.clear()
        // A saved selection replaces the loaded order; only when nothing is saved are the first
        // five of allTabs used. For example, three loaded categories give those three plus "我的",
        // while ten loaded give the first five and no "我的".
        val savedTypes = UserPrefs.getResourceTypes().toMutableList()
        if (savedTypes.isEmpty()) {
            // 默认显示前5个
            savedTypes.addAll(allTabs.take(5))
        }
        displayedTabs.clear()
        displayedTabs.addAll(savedTypes)
        
        setupViewPager()
    }

    fun setupViewPager() {

        // A fresh adapter is created on every call, so the pages are rebuilt from the current
        // displayedTabs.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = displayedTabs.size

            override fun createFragment(position: Int): Fragment {
                val tab = displayedTabs[position]
                return ResourceItemFragment.newInstance(tab)
            }
        }

        // 禁用过度滚动效果
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // Setting the limit to the tab count keeps every page created and retained even when it is
        // off screen.
        binding.viewPager.offscreenPageLimit = displayedTabs.size


        // 使用TabIndicatorBinder绑定ViewPager2和Tab指示器
        val titles = displayedTabs.map { it.name ?: "" }
        // Titles are matched to pages by position, so they must be built from the same
        // displayedTabs the adapter reads.
        val indicatorBinder = TabIndicatorBinder(
            context = requireContext(),
            magicIndicator = binding.magicIndicator,
            viewPager = binding.viewPager,
            titles = titles,
            roundRectRadius = DimenUtils.dpToPx(6),
            onTitleClick = { position ->
                onTabTitleClick(position)
            }
        )
        indicatorBinder.bind()

    }

    /**
     * onTypesChanged re-reads the selection from UserPrefs rather than relying on the displayedTabs
     * passed in.
     */
    fun showTypeDialog() {
        ResourceTypeDialog.show(
            activity = requireActivity(),
            allResourceType = allTabs,
            currentResourceType = displayedTabs,
            onChanged = {
                onTypesChanged()
            }
        )
    }

    private fun onTypesChanged() {
        // 重新加载显示的Tab
        val savedTypes = UserPrefs.getResourceTypes()
        displayedTabs.clear()
        displayedTabs.addAll(savedTypes)
        setupViewPager()
    }
}
