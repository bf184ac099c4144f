/*
 * Keeps the picked class name in KvStore under one key; reads give an empty string when none is
 * stored.
 */
package prefs

import com.rensarix.lydti.utils.KvStore

/** The class (exam title) picked on the class select screen. */
object ExamPrefs {

    fun saveClassName(name: String) {
        KvStore.putValue("className", name)
    }

    fun getClassName(): String = KvStore.getString("className", "") ?: ""
}
