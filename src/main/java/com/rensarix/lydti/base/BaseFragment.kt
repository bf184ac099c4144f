/*
 * Common parent of the app's fragments: ties EventDispatcher registration to the view's lifetime
 * and offers initView as the place for view setup.
 */
package com.rensarix.lydti.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.utils.EventDispatcher
import eventbus.BindEventBus

open class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered while the view exists, so onEvent may use the view.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventDispatcher.register(this) { onEvent(it) }
        }
        initView()
    }

    /** After-view-created hook. */
    open fun initView() {
    }

    /** Receives EventDispatcher's events when the page is marked with @BindEventBus. */
    open fun onEvent(event: Event) {
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the registration in onViewCreated, so a fragment whose
        // view is rebuilt, e.g. on the back stack, registers again with the new view.
        EventDispatcher.unregister(this)
        super.onDestroyView()
    }
}
