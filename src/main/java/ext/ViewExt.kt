/*
 * Extension helpers that screens use for clicks, visibility, layout parameters, the keyboard and
 * styled text. Each acts directly on the view it is called on, and the only state kept is each
 * click listener's last accepted tap time.
 */
package ext

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.rensarix.lydti.utils.SpanBuilder

/** Taps closer together than this are dropped. */
private const val CLICK_INTERVAL = 500L

/** Click listener that ignores repeated taps within [CLICK_INTERVAL] ms. */
fun <T : View> T.onClick(block: (T) -> Unit) {
    // Captured by the listener lambda, so each onClick call keeps its own last tap time; null lets
    // the first tap through.
    var last: Long? = null
    setOnClickListener {
        // elapsedRealtime does not jump when the wall clock changes. With taps at 0, 300 and 600
        // ms, the 0 tap runs, the 300 tap is dropped and the 600 tap runs, because it is 600 ms
        // after the last accepted tap.
        val now = SystemClock.elapsedRealtime()
        val previous = last
        if (previous == null || now - previous >= CLICK_INTERVAL) {
            last = now
            block(this)
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Enables the view and shows it dimmed while disabled. */
fun View.setEnabledState(newState: Boolean) {
    isEnabled = newState
    alpha = if (newState) 1f else 0.5f
}

fun View.setTopMargin(margin: Int) {
    // Does nothing if the view's layout params are not margin params; assigning layoutParams back
    // makes the view lay out again.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = margin
    layoutParams = params
}

fun Context.compatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** Focuses the view and opens the soft keyboard for it. */
fun showKeyboard(view: View) {
    view.requestFocus()
    // If the input method service is missing, the keyboard call is skipped but the focus request
    // has already happened.
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Sets the text built by block. */
fun TextView.textSpan(block: SpanBuilder.() -> Unit) {
    text = SpanBuilder(context).apply(block).build()
}
