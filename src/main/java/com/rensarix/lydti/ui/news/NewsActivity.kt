/*
 * Pages news from the view model into a list. load records the requested page and asks the view
 * model. The single newsList observer, onPage, then decides whether the answer replaces the list
 * (page 1) or is appended. page advances only on success, so a failed load-more asks for the same
 * next page again.
 */
package com.rensarix.lydti.ui.news

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NewsActivityBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.NewsEntity
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import res.R

/** 新闻资讯: the subject's news, 10 a page; pull to refresh, pull up for the next page; a tap opens the detail. */
class NewsActivity : BaseActivity() {

    private lateinit var binding: NewsActivityBinding
    private val viewModel: ExerciseViewModel by viewModels()
    private val adapter = NewsAdapter()

    /** The last page shown and the page being requested. */
    private var page = 0
    /**
     * Starts at 1 to match the first load in onCreate.
     */
    private var requestedPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { PageNavigator.openNewsDetail(this, it.id) }
        }
        binding.refreshLayout.setOnRefreshListener { load(1) }
        // Asks for the page after the last one that loaded, not after the last one requested.
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        viewModel.newsList.observe(this) { onPage(it) }
        load(1)
    }

    private fun load(page: Int) {
        requestedPage = page
        viewModel.getNewsList(page)
    }

    private fun onPage(list: List<NewsEntity>?) {
        // Which indicator to finish, and whether to replace or append, follows the last page asked
        // for.
        val refresh = requestedPage == 1
        // A null list is taken as a failed request: the indicator stops with failure, and the
        // shown rows and page stay.
        if (list == null) {
            if (refresh) binding.refreshLayout.finishRefresh(false) else binding.refreshLayout.finishLoadMore(false)
            return
        }
        page = requestedPage
        // For page 1, submitList replaces the rows; for later pages, addAll appends them.
        if (refresh) adapter.submitList(list) else adapter.addAll(list)
        // A short page is the last one.
        val noMore = list.size < PAGE_SIZE
        // A refresh also resets the no-more flag. A full first page of 10 sets it false and
        // re-enables loading more; 7 items set it true.
        if (refresh) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setNoMoreData(noMore)
        } else if (noMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private class NewsAdapter : BaseQuickAdapter<NewsEntity, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            QuickViewHolder(R.layout.item_news, parent)

        /**
         * Both texts come straight from the entity; a null item leaves them empty.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NewsEntity?) {
            holder.getView<TextView>(R.id.tv_title).text = item?.title
            holder.getView<TextView>(R.id.tv_time).text = item?.created_at
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
