package com.rensarix.lydti.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of dividerHeight pixels after every item but the last, inset by paddingStart/paddingEnd.
 * orientation is RecyclerView.VERTICAL (1, lines below items) or HORIZONTAL (0, lines to the right).
 */
class DividerDecoration(
    private val dividerHeight: Int,
    dividerColor: Int = Color.TRANSPARENT,
    private val paddingStart: Int = 0,
    private val paddingEnd: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) return
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = dividerHeight else outRect.right = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == Color.TRANSPARENT) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom.toFloat()
                c.drawRect((parent.paddingLeft + paddingStart).toFloat(), top,
                    (parent.width - parent.paddingRight - paddingEnd).toFloat(), top + dividerHeight, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, (parent.paddingTop + paddingStart).toFloat(),
                    left + dividerHeight, (parent.height - parent.paddingBottom - paddingEnd).toFloat(), paint)
            }
        }
    }
}
