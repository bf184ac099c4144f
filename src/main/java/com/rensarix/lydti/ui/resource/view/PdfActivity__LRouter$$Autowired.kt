/*
 * Holds a single static entry point that fills a PdfActivity's public fields from its route
 * extras.
 */
package com.rensarix.lydti.ui.resource.view

import com.aleyn.router.parser.DefaultParamParser
import androidx.annotation.Keep

/**
 * Copies the route extras "url", "title" and "isHideShare" into a [PdfActivity].
 */
@Keep
object `PdfActivity__LRouter$$Autowired` {

    /**
     * Each cast result is nullable, and let runs only when it is non-null, so a missing extra
     * leaves the field at its default (null, null or false).
     */
    @JvmStatic
    fun autowiredInject(target: Any) {
        // Any target that is not a PdfActivity is left untouched.
        if (target is PdfActivity) {
            (DefaultParamParser.parseDefault(target, "url", String::class.java) as String?)?.let { target.pdfUrl = it }
            (DefaultParamParser.parseDefault(target, "title", String::class.java) as String?)?.let { target.pdfTitle = it }
            (DefaultParamParser.parseDefault(target, "isHideShare", Boolean::class.javaPrimitiveType) as Boolean?)?.let { target.hideShare = it }
        }
    }
}
