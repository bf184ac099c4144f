// Part of the stand-in API server (ApiServer): builds, for one sub-subject, the zipped SQLite
// question database the app downloads, from the small seed data below. Tables categories,
// questions and question_category, as com.rensarix.lydti.database.QuestionDatabase reads them.
// The server runs on a plain JVM too, so the file is written through sqlite-jdbc.
package apiserver

import java.io.ByteArrayOutputStream
import java.io.File
import java.sql.Connection
import java.sql.DriverManager
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object QuestionDbBuilder {

    private class SeedQuestion(val type: Int, val question: String, val options: String?, val answer: String, val explain: String)

    /** Level-2 subjects of every sub-subject, each with its level-3 chapters. */
    private val subjects = listOf(
        "基础知识" to listOf("第一章 基本概念", "第二章 法律法规"),
        "专业实务" to listOf("第一章 实务操作", "第二章 案例分析"),
    )

    /** One question of each type per chapter: 1 single, 2 multiple, 3 true/false, 4 text. */
    private val questions = listOf(
        SeedQuestion(1, "下列各项中，属于流动资产的是（ ）。",
            """{"A":"固定资产","B":"无形资产","C":"应收账款","D":"长期股权投资"}""", "C",
            "应收账款预计在一年内变现，属于流动资产。"),
        SeedQuestion(2, "下列各项中，属于会计信息质量要求的有（ ）。",
            """{"A":"可靠性","B":"相关性","C":"随意性","D":"可比性"}""", "ABD",
            "可靠性、相关性、可比性都是会计信息质量要求，随意性不是。"),
        SeedQuestion(3, "企业的资产应当按照取得时的实际成本计量。（ ）",
            """{"A":"正确","B":"错误"}""", "A",
            "历史成本是资产计量的基本属性。"),
        SeedQuestion(4, "简述权责发生制的含义。", null, "",
            "凡是当期已经实现的收入和已经发生的费用，无论款项是否收付，都应作为当期的收入和费用。"),
    )

    /** The zip (one entry, question.db) of the database of this sub-subject. */
    fun buildZip(subSubjectId: Int, subSubjectName: String): ByteArray {
        val file = File.createTempFile("question_$subSubjectId", ".db")
        try {
            file.delete()
            DriverManager.getConnection("jdbc:sqlite:${file.path}").use { fill(it, subSubjectId, subSubjectName) }
            val out = ByteArrayOutputStream()
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("question.db"))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
            return out.toByteArray()
        } finally {
            file.delete()
        }
    }

    private fun fill(db: Connection, subSubjectId: Int, subSubjectName: String) {
        db.createStatement().use {
            it.executeUpdate("CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT NOT NULL, level INTEGER NOT NULL," +
                    " parent_id INTEGER NOT NULL DEFAULT 0, sort INTEGER NOT NULL DEFAULT 0)")
            it.executeUpdate("CREATE TABLE questions (id INTEGER PRIMARY KEY, type INTEGER NOT NULL, question TEXT," +
                    " options TEXT, answer TEXT, explain TEXT)")
            it.executeUpdate("CREATE TABLE question_category (question_id INTEGER NOT NULL, category_id INTEGER NOT NULL," +
                    " PRIMARY KEY (question_id, category_id))")
        }
        val category = db.prepareStatement("INSERT INTO categories (id, name, level, parent_id, sort) VALUES (?, ?, ?, ?, ?)")
        val question = db.prepareStatement("INSERT INTO questions (id, type, question, options, answer, explain) VALUES (?, ?, ?, ?, ?, ?)")
        val link = db.prepareStatement("INSERT INTO question_category (question_id, category_id) VALUES (?, ?)")
        fun insertCategory(id: Int, name: String, level: Int, parentId: Int, sort: Int) {
            category.setInt(1, id); category.setString(2, name); category.setInt(3, level)
            category.setInt(4, parentId); category.setInt(5, sort); category.executeUpdate()
        }
        // Ids are made from the sub-subject's id, so two sub-subjects' databases never share one.
        val bookId = subSubjectId * 1000
        insertCategory(bookId, subSubjectName, 1, 0, 0)
        var questionId = subSubjectId * 100000
        subjects.forEachIndexed { s, (subjectName, chapters) ->
            val subjectId = bookId + (s + 1) * 100
            insertCategory(subjectId, subjectName, 2, bookId, s)
            chapters.forEachIndexed { c, chapterName ->
                val chapterId = subjectId + c + 1
                insertCategory(chapterId, chapterName, 3, subjectId, c)
                questions.forEach { q ->
                    questionId++
                    question.setInt(1, questionId); question.setInt(2, q.type); question.setString(3, q.question)
                    question.setString(4, q.options); question.setString(5, q.answer); question.setString(6, q.explain)
                    question.executeUpdate()
                    link.setInt(1, questionId); link.setInt(2, chapterId); link.executeUpdate()
                }
            }
        }
        listOf(category, question, link).forEach { it.close() }
    }
}
