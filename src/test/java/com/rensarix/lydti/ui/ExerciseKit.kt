/*
 * Holds the setup that the exercise tests share. startApp brings up a local ApiServer, signs in
 * through UserViewModel and imports the database of sub-subject 39 from the server's zip.
 * Activities are built through open, which records each controller so that closeAll can close them
 * in reverse order after a test; next builds the activity that another one recorded as started.
 * Pages of ExerciseActivity are found by the "f<position>" tag of their stub fragment. tapOption
 * lays out an option list by hand before it clicks a row.
 */
package com.rensarix.lydti.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.lydti.ui.exercise.BaseExerciseFragment
import com.rensarix.lydti.ui.exercise.ExerciseActivity
import com.rensarix.lydti.ui.exercise.ExerciseStubFragment
import androidx.lifecycle.viewModelScope
import apiserver.ApiServer
import com.rensarix.lydti.entity.SubSubjectEntity
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.UserViewModel
import kotlinx.coroutines.job
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI
import java.util.zip.ZipInputStream
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import res.R

/** Steps the exercise tests share: waiting for background loads, pages of ExerciseActivity, taps. */
object ExerciseKit {

    /**
     * The state the practice and exam screens start from: the stand-in server running, a user
     * signed in by SMS, sub-subject 39 chosen and its question database (the server's zip) opened.
     */
    fun startApp(): ApiServer {
        val app = RuntimeEnvironment.getApplication()
        val server = ApiServer(URI(app.getString(R.string.api_base_url)).port).start()
        // Logging out first keeps earlier AccountManager state from carrying into the sign-in
        // below.
        AccountManager.logout()
        val vm = UserViewModel()
        // drained holds when no child coroutine of the view model's scope is active, that is, when
        // the request it launched has finished.
        val drained = { vm.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        vm.sendSmsCode("13800138000")
        waitFor("the SMS code", drained)
        // The server reports the code it issued to that number, and the login must present that
        // code.
        vm.phoneLogin("13800138000", server.issuedCode("13800138000")!!)
        waitFor("the login", drained)
        // No download URL is passed, since the database comes from the zip below rather than from
        // a download.
        UserPrefs.setSubSubject(SubSubjectEntity(39, "中级经济师", 38))
        val file = File(app.cacheDir, "question.db")
        // Only the zip's first entry is read: nextEntry moves the stream to its start, and its
        // bytes are copied into question.db.
        ZipInputStream(server.questionDbZip(39)!!.inputStream()).use { it.nextEntry; file.outputStream().use(it::copyTo) }
        DatabaseHolder.importDatabase(file)
        return server
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        // The budget is 15 s of real time; unlike FirstRun.waitFor, this loop runs only the looper
        // tasks already due and never advances the clock.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        // fail throws an AssertionError that names what was awaited.
        fail("timed out waiting for $what")
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** Starts an activity; closeAll destroys it, so no page of one test still hears the next one's events. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    fun closeAll() {
        // The list is reversed so that activities opened from earlier ones are closed first.
        opened.reversed().forEach { it.close() }
        opened.clear()
    }

    /** Starts the activity the given one started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Reading the Intent takes it off the shadow's list of started activities.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing started from $from")
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return open(type, intent)
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the position
     * for a default adapter; the question is the stub's first child fragment, and null means the
     * stub has not loaded it yet.
     */
    fun page(activity: ExerciseActivity, position: Int): BaseExerciseFragment? =
        (activity.supportFragmentManager.findFragmentByTag("f$position") as? ExerciseStubFragment)
            ?.childFragmentManager?.fragments?.firstOrNull() as? BaseExerciseFragment

    /** The question shown at position, once its stub has loaded it. */
    fun loadedPage(activity: ExerciseActivity, position: Int): BaseExerciseFragment {
        waitFor("page $position") { page(activity, position)?.view != null }
        return page(activity, position)!!
    }

    fun tapOption(page: BaseExerciseFragment, index: Int) {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // An exact width of 1000 px and an unspecified height let the list create a row for every
        // option.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Idling runs whatever the click posted, such as a move to the next page.
        ShadowLooper.idleMainLooper()
    }

    fun goTo(activity: ExerciseActivity, position: Int): BaseExerciseFragment {
        // false switches without a scroll animation, and the next idle creates the page.
        activity.binding.viewPager.setCurrentItem(position, false)
        ShadowLooper.idleMainLooper()
        return loadedPage(activity, position)
    }

    fun isShown(page: BaseExerciseFragment, id: Int) = page.requireView().findViewById<View>(id)!!.visibility == View.VISIBLE
}
