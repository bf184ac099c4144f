/*
 * Finds the sub-subject by name in ExamDataStore's list, taking the first match, and compares its
 * id with the stored one. Only on a change does it rewrite UserPrefs, in this order: done
 * questions, subject id, sub-subject. It then calls PageNavigator.refresh.
 */
package com.hf.sxcece.ssxc

import android.app.Activity
import app.exam.ExamDataStore
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.UserPrefs

/** The project's handler for a class picked on the class select screen. */
object ClassSelectHandler {

    /**
     * Makes the sub-subject that ExamDataStore names [name] the current one. A changed one drops the
     * done questions (as the subject screen does) and goes on through the refresh to the download of
     * its database and the main screen. An unknown name or the current one changes nothing.
     */
    fun onClassSelected(activity: Activity, name: String) {
        val subSubject = ExamDataStore.getSubSubjects().find { it.name == name } ?: return
        if (subSubject.id == UserPrefs.getSubSubjectId()) return
        UserPrefs.clearDoneQuestions()
        // A sub-subject with no parent_id stores subject id 0.
        UserPrefs.setSubjectId(subSubject.parent_id ?: 0)
        UserPrefs.setSubSubject(subSubject)
        PageNavigator.refresh(activity)
    }
}
