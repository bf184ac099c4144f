/*
 * Binds resource rows inside a swipe layout. Tapping the content opens the item's PDF by its title
 * and url. The delete button closes the row and passes the item to onDelete. The adapter only
 * reports the delete; removing the row is up to whoever set the callback.
 */
package com.rensarix.lydti.ui.resource

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemResourceBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.entity.ResourceEntity
import com.rensarix.lydti.utils.PageNavigator
import ext.onClick
import ext.setVisible

/**
 * Resource rows: the title and a mark on the user's own uploads. Rows swipe open to a delete button
 * only when the list is the user's own (canDelete).
 */
class ResourceAdapter(private val canDelete: Boolean) :
    BaseQuickAdapter<ResourceEntity, ResourceAdapter.ResourceViewHolder>() {

    /**
     * While null, a delete tap only closes the row.
     */
    var onDelete: ((ResourceEntity) -> Unit)? = null

    class ResourceViewHolder(val binding: ItemResourceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int, item: ResourceEntity?) {
        /**
         * A null item leaves the holder as it was last bound.
         */
        item ?: return
        val binding = holder.binding
        binding.tvName.text = item.title
        binding.ivOwner.setVisible(item.is_owner == true)
        /**
         * The row is closed without animation on each bind, so a recycled row never appears swiped
         * open.
         */
        binding.swipeLayout.close(false)
        binding.swipeLayout.isSwipeEnabled = canDelete
        /**
         * Click handlers are set on every bind and capture this row's item, so a recycled holder
         * acts on its current row.
         */
        binding.layoutContent.onClick { PageNavigator.openPdf(it.context, item.title.orEmpty(), item.url.orEmpty()) }
        binding.ivDelete.onClick {
            binding.swipeLayout.close(false)
            onDelete?.invoke(item)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ResourceViewHolder =
        ResourceViewHolder(ItemResourceBinding.inflate(LayoutInflater.from(context), parent, false))
}
