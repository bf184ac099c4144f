/*
 * Stores the target string through KvStore before opening the main page, so the value is already
 * written when PageNavigator.openHome runs.
 */
package com.hf.sxcece.ssxc

import android.content.Context
import com.rensarix.lydti.utils.KvStore
import com.rensarix.lydti.utils.PageNavigator

/**
 * Takes the exam target chosen on the teacher-info entry ("幼师", "小学", "初中数学" …): keeps it
 * under "examTarget" and opens the main page.
 */
object ExamNavigator {

    fun navigate(context: Context, target: String) {
        KvStore.putValue("examTarget", target)
        PageNavigator.openHome(context)
    }
}
