package com.rensarix.lydti.utils

import android.os.Handler
import android.os.Looper
import com.rensarix.lydti.entity.Event

/**
 * The app's event bus. Pages marked with @BindEventBus are registered by BaseActivity/BaseFragment
 * and receive every posted Event in onEvent, on the main thread.
 */
object EventDispatcher {

    private val subscribers = LinkedHashMap<Any, (Event) -> Unit>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun register(owner: Any, handler: (Event) -> Unit) {
        subscribers[owner] = handler
    }

    fun unregister(owner: Any) {
        subscribers.remove(owner)
    }

    fun post(event: Event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event)
        } else {
            mainHandler.post { deliver(event) }
        }
    }

    private fun deliver(event: Event) {
        // A copy, so a handler may register or unregister while the event is delivered.
        subscribers.values.toList().forEach { it(event) }
    }
}
