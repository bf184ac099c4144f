/*
 * Renders first-level subjects from view-binding rows. The row at selectedPosition gets a green
 * name on white; the others get a dark name on the grey list colour. The index the caller sets
 * decides which row that is, once the list is notified.
 */
package com.rensarix.lydti.ui.info.subject

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectSubjectItemBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.entity.SubjectEntity
import ext.compatColor
import res.R

/** First-level subjects; the selected row is white on the grey list, the others grey. */
class SubjectAdapter : BaseQuickAdapter<SubjectEntity, SubjectAdapter.SubjectViewHolder>() {

    /** -1 selects no row; the caller notifies the list after changing it. */
    var selectedPosition = -1

    class SubjectViewHolder(val binding: SelectSubjectItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        SubjectViewHolder(SelectSubjectItemBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * Text and background colours are both set on each bind, so a recycled row drops an earlier
     * selection's look.
     */
    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int, item: SubjectEntity?) {
        val selected = position == selectedPosition
        holder.binding.nameText.text = item?.name
        holder.binding.nameText.setTextColor(context.compatColor(if (selected) R.color.color_16d229 else R.color.color_333333))
        holder.binding.root.setBackgroundColor(context.compatColor(if (selected) R.color.white else R.color.color_f5f5f5))
    }
}
