/*
 * Builds LydtZxInfoActivity from an Intent that carries a string resource id under "titleResId"
 * and plain text under "content". It checks that the title is resolved from the resource while the
 * content is shown exactly as given.
 */
package com.rensarix.lydti

import android.content.Intent
import android.widget.TextView
import com.rensarix.lydti.ui.cfld.LydtZxInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import res.R

@RunWith(RobolectricTestRunner::class)
class InfoPageTest {

    @Test
    fun infoPageShowsItsRouterExtras() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LydtZxInfoActivity::class.java)
            .putExtra("titleResId", R.string.about_us)
            .putExtra("content", "报名须知")
        val activity = Robolectric.buildActivity(LydtZxInfoActivity::class.java, intent).setup().get()
        // The title check depends on the text of R.string.about_us in the default locale.
        assertEquals("关于我们", activity.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        assertEquals("报名须知", activity.findViewById<TextView>(R.id.content_tv)!!.text.toString())
    }
}
