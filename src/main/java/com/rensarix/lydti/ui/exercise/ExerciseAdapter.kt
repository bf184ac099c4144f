/*
 * Shows the answer options of an exercise as a RecyclerView list, one row per ExerciseItemEntity,
 * with its index, its text and a state icon. Each row is inflated once per view holder and rebound
 * as items change. The icon is chosen from the item's correct and isSelected fields.
 */
package com.rensarix.lydti.ui.exercise

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemExerciseOptionBinding
import ext.hide
import ext.show
import app.res2.DrawableIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.entity.ExerciseItemEntity

class ExerciseAdapter : BaseQuickAdapter<ExerciseItemEntity, ExerciseAdapter.ExerciseItemViewHolder>() {

    class ExerciseItemViewHolder(val binding: ItemExerciseOptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ExerciseItemViewHolder, position: Int, item: ExerciseItemEntity?) {
        item ?: return
        holder.binding.tvIndex.text = item.index
        holder.binding.tvContent.text = item.content
        /**
         * A null correct means the option is not graded yet, so the icon only marks the current
         * selection. Once graded, the icon always shows: 1 gives ic_correct, 2 gives ic_wrong, and
         * any other value gives ic_correct_not_selected.
         */
        if (item.correct == null) {
            if (item.isSelected) {
                holder.binding.ivState.show()
                holder.binding.ivState.setImageResource(DrawableIds.ic_temp_selected)
            } else {
                holder.binding.ivState.hide()
            }
        } else {
            holder.binding.ivState.show()
            when (item.correct) {
                1 -> holder.binding.ivState.setImageResource(DrawableIds.ic_correct)
                2 -> holder.binding.ivState.setImageResource(DrawableIds.ic_wrong)
                else -> holder.binding.ivState.setImageResource(DrawableIds.ic_correct_not_selected)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ExerciseItemViewHolder {
        val binding = ItemExerciseOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ExerciseItemViewHolder(binding)
    }
}
