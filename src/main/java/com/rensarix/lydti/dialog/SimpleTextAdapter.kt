/*
 * Read-only adapter that shows the name of each resource title entity in a single text view, with
 * no selection, click or drag handling of its own.
 */
package com.rensarix.lydti.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.entity.ResourceTitleEntity
import app.binding.ItemSimpleTextBinding

class SimpleTextAdapter : BaseQuickAdapter<ResourceTitleEntity, SimpleTextAdapter.SimpleTextViewHolder>() {

    class SimpleTextViewHolder(val binding: ItemSimpleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: SimpleTextViewHolder, position: Int, item: ResourceTitleEntity?
    ) {
        /**
         * A null item sets null text, which clears any name left over from a recycled row.
         */
        holder.binding.tvText.text = item?.name
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): SimpleTextViewHolder {
        val binding = ItemSimpleTextBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return SimpleTextViewHolder(binding)
    }
}
