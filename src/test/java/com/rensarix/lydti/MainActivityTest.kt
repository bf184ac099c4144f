/*
 * Checks a later start: with both first-run flags set in UserPrefs, the launcher Intent opens
 * MainActivity, which shows its tab bar and starts no other activity.
 */
package com.rensarix.lydti

import android.content.Intent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.rensarix.lydti.utils.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherStartsMainActivityWithTabBar() {
        // A start after the first run (new-user info given, database downloaded) goes straight to the tabs.
        UserPrefs.setNewUserInfoCompleted(true)
        UserPrefs.setNewUserDbDownloaded(true)
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher Intent must name MainActivity itself, so the test goes through the real
        // entry point.
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        // null shows that MainActivity forwarded nowhere, unlike a first run, where it starts the
        // info screen or the download.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
