/*
 * Fills LydtZxInfoActivity's titleResId and content from its incoming parameters through
 * DefaultParamParser, and ignores any other target type.
 */
package com.rensarix.lydti.ui.cfld

import androidx.annotation.Keep
import com.aleyn.router.parser.DefaultParamParser

@Keep
object `LydtZxInfoActivity__LRouter$$Autowired` {

  // Copies router extras into the activity's properties
  @JvmStatic
  fun autowiredInject(target: Any) {
    if (target is LydtZxInfoActivity) {
      // A missing value keeps the property's current value rather than overwriting it with null.
      val titleResId = DefaultParamParser.parseDefault(target, "titleResId", Int::class.javaPrimitiveType) as Int?
      if (titleResId != null) target.titleResId = titleResId

      val content = DefaultParamParser.parseDefault(target, "content", String::class.java) as String?
      if (content != null) target.content = content
    }
  }
}
