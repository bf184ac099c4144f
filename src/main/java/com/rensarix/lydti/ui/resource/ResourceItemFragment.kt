/*
 * Each instance gets a ResourceTitleEntity tab through newInstance. From the tab it decides the
 * category, whether the list is the user's own, and whether rows may be deleted. load records the
 * requested page and calls the view model; onPageLoaded then replaces or appends rows and moves
 * page forward. A delete reports back through deletedId, and only then does the row leave the
 * list.
 */
package com.rensarix.lydti.ui.resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ResourceItemBinding
import com.rensarix.lydti.base.BaseFragment
import com.rensarix.lydti.entity.ResourceEntity
import com.rensarix.lydti.entity.ResourceTitleEntity
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * One page of the 资料 tab: its category's resources, or on the "我的" tab the user's own, a page at
 * a time with pull to refresh and load more. The user's own can be swiped open and deleted.
 */
class ResourceItemFragment : BaseFragment() {

    private lateinit var binding: ResourceItemBinding
    private val viewModel: ExerciseViewModel by viewModels()

    /**
     * Read lazily from the arguments; null if the fragment was made without newInstance, in which
     * case it loads with no category and not as owner.
     */
    private val tab: ResourceTitleEntity? by lazy { arguments?.getParcelable(KEY_TAB) }
    /**
     * Lazy because the arguments are set only after the constructor runs.
     */
    private val adapter by lazy { ResourceAdapter(canDelete = tab?.isOwner == true) }

    // The page shown last, and the one asked for.
    private var page = 1
    private var requestedPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SmartRefreshLayout {
        binding = ResourceItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The row stays in place until the view model reports the deleted id.
        adapter.onDelete = { viewModel.deleteResource(it.id) }
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        // Observed with the view's lifecycle, so a recreated view does not add a second observer.
        viewModel.resourceList.observe(viewLifecycleOwner) { onPageLoaded(it) }
        viewModel.deletedId.observe(viewLifecycleOwner) { id -> onDeleted(id) }
        load(1)
    }

    private fun load(page: Int) {
        requestedPage = page
        viewModel.getResourceList(tab?.category_id, page, tab?.isOwner == true, "")
    }

    /** A null list is a failed request: the shown page stays. */
    private fun onPageLoaded(list: List<ResourceEntity>?) {
        // Both indicators are told the outcome, whichever gesture started the request.
        binding.refreshLayout.finishRefresh(list != null)
        binding.refreshLayout.finishLoadMore(list != null)
        if (list == null) return
        page = requestedPage
        // Page 1 replaces the rows and later pages append: 10 rows and then 4 rows give 14 in all.
        if (page == 1) adapter.submitList(list) else adapter.addAll(list)
        // With PAGE_SIZE 10, a page of 10 leaves load-more on, while 4 rows turn it off.
        binding.refreshLayout.setNoMoreData(list.size < PAGE_SIZE)
    }

    private fun onDeleted(id: Int?) {
        // Only the first match is removed; an id not in the list changes nothing.
        val position = adapter.items.indexOfFirst { it.id == id }
        if (position >= 0) adapter.removeAt(position)
    }

    companion object {
        private const val KEY_TAB = "tab"
        private const val PAGE_SIZE = 10

        /**
         * The tab travels in the arguments bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(tab: ResourceTitleEntity) = ResourceItemFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_TAB, tab) }
        }
    }
}
