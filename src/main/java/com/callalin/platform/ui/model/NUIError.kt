/*
 * Carries an integer code, a message and an optional detail as a Throwable, and exposes the same
 * three values through the NXPStandardError properties.
 */
package com.callalin.platform.ui.model

import com.callalin.core_ktx.core.NXPStandardError

class NUIError @JvmOverloads constructor(
    val code: Int,
    override val message: String,
    val detail: String = "",
    cause: Throwable? = null
) : Throwable(
    message = message,
    cause = cause
), NXPStandardError {

    override val standardErrorCode: Int
        get() = code

    override val standardErrorMessage: String
        get() = message

    override val standardErrorDetail: String
        get() = detail
}
