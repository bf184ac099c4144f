/*
 * Converts dp and sp to whole pixels with Resources.getSystem metrics, which ignore any
 * per-context configuration. Fractions are truncated: at density 1.5, 48dp gives 72px and 3dp
 * gives 4px, not 4.5.
 */
package ext

import android.content.res.Resources
import android.util.TypedValue

/** dp to px with the system display metrics. */
object DimenUtils {
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

/** sp to px with the system display metrics. */
val Int.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics).toInt()
