package com.rensarix.lydti.utils

import android.database.sqlite.SQLiteDatabase
import com.rensarix.lydti.MyApplication
import com.rensarix.lydti.database.QuestionDatabase
import com.rensarix.lydti.entity.database.Categories
import com.rensarix.lydti.ui.lydt.LydtQuestionListActivity
import java.io.File

/**
 * Holds the open question database of the saved sub-subject. Each sub-subject has a file of its
 * own, so changing the subject and opening again switches databases.
 */
object DatabaseHolder {

    @Volatile
    private var database: QuestionDatabase? = null

    /** Null until openDatabase or importDatabase has opened a file. */
    fun getDatabase(): QuestionDatabase? = database

    /** The saved sub-subject's database file (it may not exist yet); null with no sub-subject. */
    fun getDbFile(): File? {
        val subSubjectId = UserPrefs.getSubSubjectId() ?: return null
        return MyApplication.getAppContext().getDatabasePath("question_$subSubjectId.db")
    }

    /** Opens the saved sub-subject's file in place of the open one; null when it does not exist. */
    @Synchronized
    fun openDatabase(): QuestionDatabase? {
        val file = getDbFile()?.takeIf { it.exists() } ?: return null
        database?.close()
        database = QuestionDatabase(SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE))
        // The question list opens on the new database's first category, as 刷题 sets it.
        LydtQuestionListActivity.selectedCategory = database?.categoryDao?.getCategoriesByLevel(2)?.firstOrNull() ?: Categories()
        return database
    }

    /** Moves a downloaded database file into the saved sub-subject's place and opens it. */
    @Synchronized
    fun importDatabase(file: File): QuestionDatabase? {
        val target = getDbFile() ?: return null
        if (file.absoluteFile != target.absoluteFile) {
            // The open database may be this very file: it is closed before being overwritten.
            database?.close()
            database = null
            target.parentFile?.mkdirs()
            file.copyTo(target, overwrite = true)
            file.delete()
        }
        return openDatabase()
    }
}
