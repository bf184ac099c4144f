// Stand-in for LRouter (com.aleyn.router): one route request, made by LRouter.build(path).
package com.aleyn.router.core

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.aleyn.router.LRouter

class Navigator(val path: String) {

    /** Starts the route's activity; false when the path has no route or nothing to start from. */
    internal fun start(): Boolean {
        val target = LRouter.routeClass(path)
        val context = LRouter.context()
        if (target == null || context == null) {
            Log.w("LRouter", "no route for $path")
            return false
        }
        val intent = Intent(context, target)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
