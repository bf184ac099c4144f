/*
 * Shows a fixed list of title and content pairs, optionally clickable. Both the paper screen and
 * the history screen use it.
 */
package com.rensarix.lydti.ui.exam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R

/** Rows of two texts (item_exam_record) for the paper's question list and the exam history. */
class ExamRecordAdapter(
    private val rows: List<Pair<String, String>>,
    private val onRowClick: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<ExamRecordAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails at once if item_exam_record lacks either view id.
         */
        val title: TextView = view.findViewById<TextView>(R.id.tv_title)!!
        val content: TextView = view.findViewById<TextView>(R.id.tv_content)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exam_record, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = rows[position].first
        holder.content.text = rows[position].second
        // The position is read at click time from the holder. Without onRowClick, rows get no
        // click listener.
        onRowClick?.let { click -> holder.itemView.setOnClickListener { click(holder.bindingAdapterPosition) } }
    }
}
