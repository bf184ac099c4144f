// Stand-in for LRouter (com.aleyn.router): the navigation call with an arrival callback.
package com.aleyn.router.util

import com.aleyn.router.core.Navigator

/** Navigates to the route and, once its activity has been started, runs [onArrival]. */
fun Navigator.navArrival(onArrival: () -> Unit) {
    if (start()) onArrival()
}
