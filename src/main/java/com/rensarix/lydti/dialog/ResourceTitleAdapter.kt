/*
 * Adapter for resource title entities that shows each entity's name and a close icon whose
 * visibility is one flag shared by all rows. It also serves as the data callback for the library's
 * drag-and-swipe support, so swipes and drags change the adapter's own list. The close flag is
 * read only at bind time.
 */
package com.rensarix.lydti.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.rensarix.lydti.entity.ResourceTitleEntity
import app.binding.ItemResourceTitleBinding
import ext.setVisible

/**
 * Item remove and move events from DragAndSwipeDataCallback arrive here and are handed to removeAt
 * and move with the same indexes.
 */
class ResourceTitleAdapter : BaseQuickAdapter<ResourceTitleEntity, ResourceTitleAdapter.ResourceTitleViewHolder>(),
    DragAndSwipeDataCallback {

    /**
     * One flag for every row; false keeps all close icons hidden until setShowClose(true) is
     * called.
     */
    private var showClose = false

    class ResourceTitleViewHolder(val binding: ItemResourceTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: ResourceTitleViewHolder, position: Int, item: ResourceTitleEntity?
    ) {
        holder.binding.tvTitle.text = item?.name
        holder.binding.ivClose.setVisible(showClose)
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ResourceTitleViewHolder {
        val binding = ItemResourceTitleBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ResourceTitleViewHolder(binding)
    }

    /**
     * Rows already on screen keep their old icon state until they are bound again.
     */
    fun setShowClose(showClose: Boolean) {
        this.showClose = showClose
    }

    override fun dataRemoveAt(position: Int) {
        removeAt(position)
    }

    override fun dataMove(fromPosition: Int, toPosition: Int) {
        move(fromPosition, toPosition)
    }
}
