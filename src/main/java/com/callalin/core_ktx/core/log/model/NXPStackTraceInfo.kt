/*
 * Holds a stack location as three strings, each empty by default, and renders them in brackets
 * separated by spaces.
 */
package com.callalin.core_ktx.core.log.model

data class NXPStackTraceInfo(
    val className: String = "",
    val methodName: String = "",
    val lineNumber: String = ""
) {
    /**
     * With every field left at its default, this yields "[  ]", which holds two spaces.
     */
    override fun toString() =  "[${className} ${methodName} ${lineNumber}]"
}
