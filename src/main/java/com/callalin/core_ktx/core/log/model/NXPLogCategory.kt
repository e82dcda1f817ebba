/*
 * A two-level log category: major defaults to the implementing class's simple name, and sub
 * defaults to empty.
 */
package com.callalin.core_ktx.core.log.model

interface NXPLogCategory {
    /**
     * javaClass is the runtime class, so for plain enum constants this yields the enum's own name,
     * for example "Push".
     */
    val major get() = javaClass.simpleName
    val sub: String get() = ""
}
