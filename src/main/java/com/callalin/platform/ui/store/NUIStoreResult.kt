package com.callalin.platform.ui.store

/**
 * Outcome of a store call: the value, or the NUIStoreError (or other Throwable) it failed with.
 */
typealias NUIStoreResult<T> = Result<T>
