/*
 * Carries a request failure as a Throwable whose message is the error text. It exposes its fields
 * through the standard error interface, turning a null text or detail into an empty string.
 */
package com.callalin.core_ktx.core.networking

import com.callalin.core_ktx.core.NXPStandardError
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse

open class NXPError @JvmOverloads constructor(
    val errorCode:Int = 0,
    val errorText: String?=null,
    val errorDetail: String? = null,
    @Transient val underlyingError: String? = null
) :Throwable(message = errorText), NXPResponse, NXPStandardError {

    override val standardErrorCode: Int
        get() = errorCode

    override val standardErrorDetail: String
        get() = errorDetail ?: ""

    override val standardErrorMessage: String
        get() = errorText ?: ""
}
