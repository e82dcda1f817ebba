/*
 * Pairs a widget id with its count as Serializable data.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class Widgetcountarray(
    val widgetid: String,
    val widgetcount: Int
) : Serializable
