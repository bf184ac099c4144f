package com.rensarix.lydti

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import apiserver.ApiServer
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import res.R
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * "Run the program": starts the app from its launcher under Robolectric and saves a screenshot of
 * each screen it reaches to target/screens. Started by the README's run command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppWalk {

    private val dir = File("target/screens").apply { mkdirs() }

    private fun shot(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val file = File(dir, "$name.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    /** Selects the bottom tab named [title] and lets its page load from the server. */
    private fun showTab(activity: Activity, title: String) {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        repeat(40) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun walk() {
        val baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        val server = ApiServer(URI(baseUrl).port).start()
        try {
            // The first run: new-user info, city, subject, database download, then the main screen.
            val main = FirstRun(::shot).walk()
            showTab(main, "资料")
            shot(main, "08-resource")
        } finally {
            server.stop()
        }
    }
}
