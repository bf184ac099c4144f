/*
 * Tests ExamDataStore's chapter records and its count of questions done today. clearChapterRecords
 * runs before each test because the store's cache outlives a single test. The record helper gives
 * every record the same key and date and differs only by chapter, so order and deduplication are
 * decided by chapter id alone.
 */
package com.rensarix.lydti.exam

import app.exam.ExamDataStore
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.ui.cfld.data.ChapterEntityRecord
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.ui.home.clearChapterRecords
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules "continue" and the 刷题 counts rest on: chapter records and today's question count. */
@RunWith(RobolectricTestRunner::class)
class ExamDataStoreTest {

    @Before
    fun setUp() = clearChapterRecords()

    private fun record(chapter: ChapterEntity) = ChapterEntityRecord("k", "01-01", chapter.chapterId, null, chapter)

    @Test
    fun recordsKeepOneEntryPerChapterNewestFirstAndAreStored() {
        val fiscal = ExamDataStore.chapter10FiscalExpenditure
        ExamDataStore.saveChapterRecord(record(ExamDataStore.chapter3LifeGuidance))
        ExamDataStore.saveChapterRecord(record(ExamDataStore.tcmClassics))
        ExamDataStore.saveChapterRecord(record(fiscal))
        // Saving the first chapter again moves it to the front instead of adding a second entry.
        ExamDataStore.saveChapterRecord(record(ExamDataStore.chapter3LifeGuidance))
        val list = ExamDataStore.getRecordList()
        // Newest first: the life guidance chapter (2108) saved last, then fiscal, then tcmClassics
        // (2823), which dropped to the end.
        assertEquals(listOf(2108, fiscal.chapterId, 2823), list.map { it.chapterId })
        // Read back from storage with the whole chapter.
        assertEquals(ExamDataStore.chapter3LifeGuidance, list.first().chapterEntity)
    }

    @Test
    fun todaysCountGrowsWithDoneQuestionsAndRestartsOnANewDay() {
        UserPrefs.addDoneQuestion(1)
        UserPrefs.addDoneQuestion(2)
        assertEquals(2, ExamDataStore.getDayQuestionCount())
        // Setting the last question time a day back makes the next done question the first of a
        // new day, so the count restarts at 1 instead of reaching 3.
        ExamDataStore.setLastQuestionTime(System.currentTimeMillis() - 24 * 3600_000L)
        UserPrefs.addDoneQuestion(3)
        assertEquals(1, ExamDataStore.getDayQuestionCount())
    }
}
