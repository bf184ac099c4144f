/*
 * Wraps one full-width, wrap-content TextView at 16sp, and setData replaces the text it shows.
 */
package com.rensarix.lydti.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** Shows a question's or explanation's rich text; its clickable spans (e.g. images) respond to taps. */
class ExerciseTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        textSize = 16f
        // Without a movement method, ClickableSpans in the text would not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(text: CharSequence) {
        textView.text = text
    }
}
