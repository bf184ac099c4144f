/*
 * Shows HomeItemEntity rows in a RecyclerView via BaseQuickAdapter: each row holds one
 * ItemHomeBinding, and binding copies the item's text and icon into it.
 */
package com.rensarix.lydti.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.entity.HomeItemEntity
import app.binding.ItemHomeBinding

class HomeItemAdapter : BaseQuickAdapter<HomeItemEntity, HomeItemAdapter.HomeItemViewHolder>() {

    class HomeItemViewHolder(val binding: ItemHomeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: HomeItemViewHolder, position: Int, item: HomeItemEntity?) {
        holder.binding.title.text = item?.text
        /**
         * A null item or null icon falls back to resource id 0, which leaves the image empty.
         */
        holder.binding.icon.setImageResource(item?.icon ?: 0)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HomeItemViewHolder {
        val binding = ItemHomeBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeItemViewHolder(binding)
    }

}
