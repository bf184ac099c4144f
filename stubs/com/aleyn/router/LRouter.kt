// Stand-in for LRouter (com.aleyn.router), the app's router: the route table (path -> activity, in
// place of the one its annotation processor generates), build(path), and the injection of route
// extras into each created activity through its generated `<Activity>__LRouter$$Autowired` object.
package com.aleyn.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.aleyn.router.core.Navigator

object LRouter {

    private val routes = mapOf(
        "/app/main" to "com.rensarix.lydti.MainActivity",
        "/app/zxInfo" to "com.rensarix.lydti.ui.cfld.LydtZxInfoActivity",
    )

    private var application: Application? = null

    /** The most recently created activity still alive: routes start from it. */
    private var current: Activity? = null

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            current = activity
            inject(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            current = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (current === activity) current = null
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    fun init(app: Application) {
        application?.unregisterActivityLifecycleCallbacks(callbacks)
        application = app
        current = null
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    fun build(path: String): Navigator = Navigator(path)

    internal fun routeClass(path: String): Class<*>? = routes[path]?.let { Class.forName(it) }

    /** The context a route starts from: the current activity, else the application. */
    internal fun context(): Context? = current ?: application

    /** Calls `<Class>__LRouter$$Autowired.autowiredInject(target)` where such an object exists. */
    private fun inject(target: Any) {
        val injector = try {
            Class.forName(target.javaClass.name + "__LRouter\$\$Autowired")
        } catch (e: ClassNotFoundException) {
            return
        }
        injector.getMethod("autowiredInject", Any::class.java).invoke(null, target)
    }
}
