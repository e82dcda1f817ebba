/*
 * A single null test whose contract tells the Kotlin compiler that a false result means the value
 * is non-null. This lets callers use a smart cast afterwards.
 */
package com.callalin.datasdk.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Null checks of the DataSDK.
 */
internal object NPAEmptyUtil {
    /**
     * True only for null; empty strings and collections count as values.
     */
    @OptIn(ExperimentalContracts::class)
    fun isNull(value: Any?): Boolean {
        contract { returns(false) implies (value != null) }
        return value == null
    }
}
