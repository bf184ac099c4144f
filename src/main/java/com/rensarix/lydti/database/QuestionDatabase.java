/*
 * Wraps the opened SQLite database. The constructor makes sure the app's own tables exist, then
 * builds one DAO per table group over the same connection, and the getters hand out those single
 * instances. close closes that shared connection for every DAO.
 */
package com.rensarix.lydti.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The downloaded question database of the current sub-subject, opened by DatabaseHolder.
 * Tables from the download: categories, questions, question_category. Tables the app keeps in the
 * same file, created on open: exam, text_exercise_answer.
 */
public class QuestionDatabase {

    private final SQLiteDatabase db;
    private final CategoryDao categoryDao;
    private final QuestionDao questionDao;
    private final QuestionCategoryDao questionCategoryDao;
    private final ExamDao examDao;
    private final TextExerciseAnswerDao textExerciseAnswerDao;

    public QuestionDatabase(SQLiteDatabase db) {
        this.db = db;
        // IF NOT EXISTS makes these statements no-ops on later opens, so exams and answers kept
        // earlier remain.
        db.execSQL("CREATE TABLE IF NOT EXISTS exam (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " type INTEGER NOT NULL DEFAULT 0, score INTEGER NOT NULL DEFAULT 0,"
                + " duration INTEGER NOT NULL DEFAULT 0, questions TEXT,"
                + " start_time INTEGER NOT NULL DEFAULT 0, submit_time INTEGER NOT NULL DEFAULT 0)");
        // question_id as primary key keeps one stored answer per question, which the
        // replace-on-conflict insert in TextExerciseAnswerDao relies on.
        db.execSQL("CREATE TABLE IF NOT EXISTS text_exercise_answer"
                + " (question_id INTEGER PRIMARY KEY, answer TEXT)");
        // The DAOs are built only after both tables exist.
        categoryDao = new CategoryDao(db);
        questionDao = new QuestionDao(db);
        questionCategoryDao = new QuestionCategoryDao(db);
        examDao = new ExamDao(db);
        textExerciseAnswerDao = new TextExerciseAnswerDao(db);
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public QuestionCategoryDao getQuestionCategoryDao() {
        return questionCategoryDao;
    }

    public ExamDao getExamDao() {
        return examDao;
    }

    public TextExerciseAnswerDao getTextExerciseAnswerDao() {
        return textExerciseAnswerDao;
    }

    public void close() {
        db.close();
    }
}
