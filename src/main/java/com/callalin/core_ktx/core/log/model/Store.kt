package com.callalin.core_ktx.core.log.model

/**
 * Log categories with major "Store", the simple class name, and each constant's name as sub.
 */
internal enum class Store : NXPLogCategory {
    CORE,
    VENDOR,
    STAMP,
    BILLING,
    RESTORE,
    DELIVERY,
    PRE_ORDER,
    PROMOTION,
    SDK;
    override val sub = name
}
