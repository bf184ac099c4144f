/*
 * Drives a first start of the app under Robolectric by hand, since Robolectric starts no activity
 * by itself. launch builds MainActivity from the launcher Intent, and walk builds each next screen
 * from the Intent its predecessor recorded. Pickers are opened for result through pick, which
 * hands the picker's result code and Intent back to the host with receiveResult. waitFor turns the
 * main looper in 16 ms frames while real time passes, so work on other threads can post back.
 * Calls must follow the screen order, because each step reads the last started Intent from the
 * previous screen's shadow.
 */
package com.rensarix.lydti

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.lydti.ui.info.NewUserInfoActivity
import com.rensarix.lydti.ui.info.city.SelectCityActivity
import com.rensarix.lydti.ui.info.download.DownloadDbActivity
import com.rensarix.lydti.ui.info.subject.SelectSubjectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.R
import java.time.Duration

/**
 * Walks the app's start as a user does: from the launcher, the screens a first run opens one after
 * another, each built from the Intent the previous one started. onScreen sees each screen.
 */
class FirstRun(private val onScreen: (Activity, String) -> Unit = { _, _ -> }) {

    /**
     * Runs the main looper, a frame at a time so that layouts happen, until cond holds; downloads and
     * requests run on other threads.
     */
    fun waitFor(cond: () -> Boolean) {
        // The 10 s budget is wall-clock time, not looper time: idleFor advances the virtual clock,
        // so the loop may run through far more virtual time than that.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (cond()) return
            // The condition is tested before the deadline, so one that comes true in the last
            // frame still returns; past the deadline check throws IllegalStateException with
            // "timed out".
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Sleeping gives background threads real time to finish and post to the main looper
            // before the next frame.
            Thread.sleep(10)
        }
    }

    /** Starts MainActivity from the launcher; returns it and the Intent it started (or null). */
    fun launch(): Pair<MainActivity, Intent?> {
        val context = RuntimeEnvironment.getApplication()
        // !! fails the test at once if the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // nextStartedActivity takes the Intent off the shadow's list, so it can be read only once;
        // null means MainActivity started nothing.
        return main to shadowOf(main).nextStartedActivity
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // A row exists only once the adapter is filled and a layout pass has placed it, which the
        // frames in waitFor provide.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Opens a picker from host by clicking trigger, lets pick choose, and hands the result back. */
    private fun <T : Activity> pick(host: Activity, trigger: Int, type: Class<T>, name: String, pick: (T) -> Unit) {
        host.findViewById<View>(trigger)!!.performClick()
        // receiveResult below finds this request again by its Intent, so the picker must be built
        // from started.intent itself.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        val picker = Robolectric.buildActivity(type, started.intent).setup().get()
        onScreen(picker, name)
        pick(picker)
        // A picker that has not finished has no result to hand back, so the walk stops here.
        assertTrue(picker.isFinishing)
        // The host's onActivityResult gets the picker's result code and Intent, as the system
        // would deliver them after finish.
        shadowOf(host).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Starts the app the first time and walks city, subject and download; returns the main screen. */
    fun walk(): MainActivity {
        val (first, infoIntent) = launch()
        // On a first run MainActivity forwards to the new-user info screen and finishes itself.
        assertTrue(first.isFinishing)
        val info = Robolectric.buildActivity(NewUserInfoActivity::class.java, infoIntent).setup().get()
        onScreen(info, "02-new-user-info")
        pick(info, R.id.layout_select_address, SelectCityActivity::class.java, "03-select-city") {
            clickRow(it.findViewById(R.id.recycler_view)!!, 0)
        }
        pick(info, R.id.layout_select_subject, SelectSubjectActivity::class.java, "04-select-subject") {
            // 医学, 财经类, then 财经类 again: each keeps its second-level rows.
            listOf(1, 0, 0).forEach { row -> clickRow(it.findViewById(R.id.rv_subject)!!, row) }
            // Position 0 of the second-level list is the first sub-subject the server lists, the
            // one FirstRunTest expects to be chosen.
            clickRow(it.findViewById(R.id.rv_sub_subject)!!, 0)
            onScreen(it, "05-subject-picked")
            // Only highlighting 医学 afterwards changes nothing.
            clickRow(it.findViewById(R.id.rv_subject)!!, 1)
            it.findViewById<View>(R.id.btn_sure)!!.performClick()
        }
        // Confirming finishes the info screen and starts MainActivity again, which now has the
        // info and must forward to the download.
        assertTrue(info.isFinishing)
        val second = Robolectric.buildActivity(MainActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        // This second MainActivity has to start DownloadDbActivity, because no database has been
        // downloaded yet.
        val downloadIntent = shadowOf(second).nextStartedActivity
        assertEquals(DownloadDbActivity::class.java.name, downloadIntent.component!!.className)
        val download = Robolectric.buildActivity(DownloadDbActivity::class.java, downloadIntent).setup().get()
        onScreen(download, "06-download")
        // The download runs off the main thread, and the screen finishes once the database is in
        // place.
        waitFor { download.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(download).nextStartedActivity).setup().get()
        // The third MainActivity must stay open: with info given and database downloaded it
        // forwards nowhere.
        assertTrue(!main.isFinishing)
        onScreen(main, "07-main")
        return main
    }
}
