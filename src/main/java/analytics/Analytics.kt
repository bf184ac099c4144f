/*
 * Each call writes one info-level line under a single tag, joining category, action and a
 * non-empty label with slashes; for example, ("home", "open") logs home/open.
 */
package analytics

import android.util.Log

/** The app's analytics wrapper: no analytics service is attached, each event is written to the log. */
object Analytics {
    private const val TAG = "Analytics"

    fun track(category: String, action: String, label: String = "") {
        Log.i(TAG, if (label.isEmpty()) "$category/$action" else "$category/$action/$label")
    }
}
