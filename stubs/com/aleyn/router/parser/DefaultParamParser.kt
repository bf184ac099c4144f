// Stand-in for LRouter (com.aleyn.router): the extra reader that the generated
// `<Class>__LRouter$$Autowired` objects call to copy route extras into their target.
package com.aleyn.router.parser

import android.app.Activity
import androidx.fragment.app.Fragment

object DefaultParamParser {

    /**
     * The extra [name] of an activity's intent or a fragment's arguments, or null when it is absent
     * or not of [type] (a primitive type matches its boxed values).
     */
    @JvmStatic
    fun parseDefault(target: Any, name: String, type: Class<*>?): Any? {
        val extras = when (target) {
            is Activity -> target.intent?.extras
            is Fragment -> target.arguments
            else -> null
        } ?: return null
        @Suppress("DEPRECATION")
        val value = extras.get(name) ?: return null
        return if (type == null || type.kotlin.javaObjectType.isInstance(value)) value else null
    }
}
