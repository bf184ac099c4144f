package exam

import com.rensarix.lydti.utils.UserPrefs

/** The sub-subject the question pages work on. */
object SubjectSelector {

    /** The current sub-subject's name, or "" before one is chosen. */
    fun getCurrentName(): String = UserPrefs.getSubSubject()?.name ?: ""
}
