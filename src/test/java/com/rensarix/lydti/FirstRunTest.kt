/*
 * Checks the first start end to end against a local ApiServer listening on the port taken from
 * R.string.api_base_url, so the app's requests reach it. One test runs the whole walk and then
 * inspects the downloaded database; the other starts with a sub-subject whose download fails.
 * Every test gets a fresh server from setUp, which tearDown stops.
 */
package com.rensarix.lydti

import apiserver.ApiServer
import com.rensarix.lydti.entity.SubSubjectEntity
import com.rensarix.lydti.ui.info.download.DownloadDbActivity
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import res.R
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private lateinit var server: ApiServer
    private val run = FirstRun()

    @Before
    fun setUp() {
        val baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        // start() returns the server itself, so the same object is kept for tearDown.
        server = ApiServer(URI(baseUrl).port).start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun firstRunPicksCityAndSubjectDownloadsTheDatabaseAndShowsMain() {
        run.walk()
        // The first sub-subject the server lists is 中级经济师 (39); its database is the one opened.
        assertEquals(39, UserPrefs.getSubSubjectId())
        // The subject id is stored together with the sub-subject by the pick made in walk.
        assertEquals(38, UserPrefs.getSubjectId())
        val db = DatabaseHolder.getDatabase()!!
        // In the downloaded database level 2 holds the subjects, and level 3 the chapters under a
        // subject id.
        val subjects = db.categoryDao.getCategoriesByLevel(2)
        assertEquals(listOf("基础知识", "专业实务"), subjects.map { it.name })
        val chapters = db.categoryDao.getCategoriesByLevelAndSubject(3, subjects[0].id)
        val questionIds = db.questionDao.getQuestionIdsByCategory(chapters[0].id)
        // Each id is looked up through questionCategoryDao; the first chapter must hold one
        // question of each type 1 to 4, in id order.
        assertEquals(listOf(1, 2, 3, 4), questionIds.map { db.questionCategoryDao.getQuestionById(it)!!.type })
    }

    @Test
    fun failedDownloadShowsToastAndStays() {
        // With the info marked as given, launch skips the info screen and goes straight to the
        // download.
        UserPrefs.setNewUserInfoCompleted(true)
        // A sub-subject the server has no database for: its zip answers 404.
        UserPrefs.setSubSubject(SubSubjectEntity(41, "高级经济师", 38, "http://exam-assets.example//exam/20241030121051-41.zip"))
        val (main, started) = run.launch()
        assertEquals(DownloadDbActivity::class.java.name, started!!.component!!.className)
        assertTrue(main.isFinishing)
        val download = Robolectric.buildActivity(DownloadDbActivity::class.java, started).setup().get()
        // The failed request returns on another thread; waitFor turns the looper until the toast
        // has been posted.
        run.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast())
        assertFalse(download.isFinishing)
        // The downloaded flag stays false after the failure.
        assertFalse(UserPrefs.isNewUserDbDownloaded())
    }
}
