/*
 * Keeps a process-wide list of activities in push order. top returns the most recently pushed
 * entry still present, or null when the list is empty.
 */
package com.rensarix.lydti.utils

import android.app.Activity

object ActivityStack {
    private val activities: MutableList<Activity> = mutableListOf()

    fun push(activity: Activity) {
        activities.add(activity)
    }

    fun top(): Activity? = activities.lastOrNull()

    fun remove(activity: Activity) {
        if (activities.size < 1) return
        if (activities.contains(activity)) activities.remove(activity)
    }
}
