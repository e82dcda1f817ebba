/*
 * Holds one change record as four strings, each defaulting to empty, and is Java-serializable.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class changeinfoarray(
    val changeinfotype: String = "",
    val changeinfosubtype: String = "",
    val changeinfobef: String = "",
    val changeinfoaft: String = ""
) : Serializable
