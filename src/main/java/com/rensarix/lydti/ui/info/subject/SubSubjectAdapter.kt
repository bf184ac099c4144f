/*
 * Renders second-level subjects from view-binding rows, colouring the name at selectedPosition
 * green and the rest dark. Selection is kept only as an index. A newly submitted list keeps
 * whatever index was set until the caller changes it.
 */
package com.rensarix.lydti.ui.info.subject

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectSubSubjectItemBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.entity.SubSubjectEntity
import ext.compatColor
import res.R

/** Second-level subjects of the selected first-level one; the selected row is green. */
class SubSubjectAdapter : BaseQuickAdapter<SubSubjectEntity, SubSubjectAdapter.SubSubjectViewHolder>() {

    /** -1 selects no row; the caller notifies the list after changing it. */
    var selectedPosition = -1

    /** Takes a copy: removing rows must not empty the category's own children list. */
    override fun submitList(list: List<SubSubjectEntity>?) = super.submitList(list?.toMutableList())

    class SubSubjectViewHolder(val binding: SelectSubSubjectItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        SubSubjectViewHolder(SelectSubSubjectItemBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * Colour is set in both branches on every bind, so a recycled holder never keeps the green of
     * a row selected earlier.
     */
    override fun onBindViewHolder(holder: SubSubjectViewHolder, position: Int, item: SubSubjectEntity?) {
        // Only the position is compared, not the item, so the green follows the index even if the
        // rows change.
        val selected = position == selectedPosition
        holder.binding.nameText.text = item?.name
        holder.binding.nameText.setTextColor(context.compatColor(if (selected) R.color.color_16d229 else R.color.color_333333))
    }
}
