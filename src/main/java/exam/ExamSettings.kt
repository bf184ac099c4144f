/*
 * Stores each pick in KvStore under its own key. Writes map null to an empty string, and reads map
 * an empty or missing string back to null, so setting null or "" both read back as null.
 */
package exam

import com.rensarix.lydti.utils.KvStore

/** The teacher-info entry's picks (stage, subject, city); null until one is stored. */
object ExamSettings {

    var grade: String?
        get() = read("examGrade")
        set(value) = write("examGrade", value)

    var subject: String?
        get() = read("examSubject")
        set(value) = write("examSubject", value)

    var city: String?
        get() = read("examCity")
        set(value) = write("examCity", value)

    private fun read(key: String): String? = KvStore.getString(key, "")?.takeIf { it.isNotEmpty() }

    private fun write(key: String, value: String?) {
        KvStore.putValue(key, value ?: "")
    }
}
