package com.callalin.platform.ui.store

/**
 * This is internal interface, Only NUI Store module can make this.
 */

internal interface NUIStoreServerlessInterface {
    /**
     * Finishes the given stampToken; Result<Unit> carries only success or failure.
     */
    suspend fun finish(stampToken: String): Result<Unit>
}
