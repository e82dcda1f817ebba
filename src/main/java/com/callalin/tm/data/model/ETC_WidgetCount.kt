/*
 * Wraps an array whose generated equals compares by reference, not by contents.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class ETC_WidgetCount(
    val widgetcountarray: Array<Widgetcountarray>
) : Serializable
