/*
 * Describes an error by code and message; the detail defaults to the message.
 */
package com.callalin.core_ktx.core

interface NXPStandardError {
    val standardErrorCode: Int
    val standardErrorMessage: String
    val standardErrorDetail: String
        get() = standardErrorMessage
}
