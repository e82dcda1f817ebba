/*
 * Log categories with major "Operate"; each sub is the constant's name.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Operate : NXPLogCategory {
    CUSTOMER_CENTER,
    FAQ,
    NOTICE,
    BATCH_NOTICE,
    USER_CONSENT_POPUP,
    BASE_PLATE;
    override val sub = name
}
