/*
 * Common parent of the app's activities. Each instance is registered with ActivityStack while it
 * lives and gets the status bar style. Classes annotated with @BindEventBus are connected to
 * EventDispatcher, which routes events to onEvent. onDestroy undoes the stack entry and the
 * registration before super runs.
 */
package com.rensarix.lydti.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.utils.ActivityStack
import com.rensarix.lydti.utils.EventDispatcher
import eventbus.BindEventBus

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.push(this)
        initImmersionBar()
        // javaClass is the concrete subclass, so the annotation is looked up on the page class,
        // not on BaseActivity.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventDispatcher.register(this) { onEvent(it) }
        }
    }

    /** Status-bar hook: a transparent bar with dark text unless a page overrides it. */
    open fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
    }

    /** Receives EventDispatcher's events when the page is marked with @BindEventBus. */
    open fun onEvent(event: Event) {
    }

    override fun onDestroy() {
        EventDispatcher.unregister(this)
        ActivityStack.remove(this)
        super.onDestroy()
    }
}
