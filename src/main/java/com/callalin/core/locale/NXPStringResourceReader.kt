/*
 * As a fun interface, it can be given as a lambda from resource id to text.
 */
package com.callalin.core.locale

import androidx.annotation.StringRes

/**
 * Reads string resources, in the language the reader was made for.
 */
fun interface NXPStringResourceReader {
    fun getString(@StringRes resId: Int): String
}
