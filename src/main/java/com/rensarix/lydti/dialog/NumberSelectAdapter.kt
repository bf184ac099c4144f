/*
 * Grid adapter for integer items that paints the item equal to the stored selected number with
 * white text on a filled background and every other item with dark text on a bordered background.
 * The selected number is read only while a row is bound, so a call to setSelectedNumber reaches
 * rows only when they are next bound.
 */
package com.rensarix.lydti.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ItemSelectQuestionBinding
import res.R
import app.res2.DrawableIds
import ext.compatColor

class NumberSelectAdapter : BaseQuickAdapter<Int, NumberSelectAdapter.NumberViewHolder>() {

    /**
     * -1 matches no item while items are positive, as the 1..size numbers submitted by
     * SelectQuestionDialog are, so nothing is highlighted until setSelectedNumber is called.
     */
    private var selectedNumber = -1

    class NumberViewHolder(val binding: ItemSelectQuestionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int, item: Int?) {
        /**
         * Comparison is by value and a null item always takes the unselected style, so with
         * selectedNumber 3 only the row whose item is 3 is highlighted.
         */
        if (item == null || item != selectedNumber) {
            holder.binding.tvIndex.setTextColor(context.compatColor(R.color.color_333333))
            holder.binding.tvIndex.setBackgroundResource(DrawableIds.border_999999)
        } else {
            holder.binding.tvIndex.setTextColor(context.compatColor(R.color.white))
            holder.binding.tvIndex.setBackgroundResource(DrawableIds.shape_16d229_r20)
        }
        /**
         * A null item sets null text, which clears any number left over from a recycled row.
         */
        holder.binding.tvIndex.text = item?.toString()
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): NumberViewHolder {
        val binding = ItemSelectQuestionBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return NumberViewHolder(binding)
    }

    fun setSelectedNumber(value: Int) {
        this.selectedNumber = value
    }
}
