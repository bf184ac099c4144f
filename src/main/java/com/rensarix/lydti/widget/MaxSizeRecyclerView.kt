/*
 * Reads android:maxHeight once in the constructor. When it is positive, onMeasure replaces the
 * parent's height spec with an AT_MOST spec of that size, so the list grows with its items up to
 * the cap.
 */
package com.rensarix.lydti.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView no taller than android:maxHeight (no limit when it is not set). */
class MaxSizeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        // An unset or zero attribute gives 0, which onMeasure treats as no cap.
        maxHeight = a.getDimensionPixelSize(0, 0)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With a cap set, the parent's own height spec is not used: a 300px cap inside a 200px
        // parent still allows 300px.
        val spec = if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
