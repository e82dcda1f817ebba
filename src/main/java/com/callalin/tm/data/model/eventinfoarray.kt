/*
 * Holds one event record as a non-null type string defaulting to empty and three nullable strings
 * defaulting to null, and is Java-serializable.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class eventinfoarray(
    val eventinfotype: String = "",
    val eventinfosubtype: String? = null,
    val eventinfovalue: String? = null,
    val eventinfovalue2: String? = null
) : Serializable
