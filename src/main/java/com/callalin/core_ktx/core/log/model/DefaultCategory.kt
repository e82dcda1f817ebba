/*
 * Public fallback categories that set both fields themselves: NONE gives an empty major and sub,
 * and COMMON gives major "COMMON" with an empty sub.
 */
package com.callalin.core_ktx.core.log.model

enum class DefaultCategory : NXPLogCategory {
    /**
     * A constant with a body is an anonymous subclass, so the inherited class-name default would
     * not give "DefaultCategory".
     */
    NONE {
        override val major = ""
        override val sub = ""
    },
    COMMON {
        override val major = name
        override val sub = ""
    }
}
