package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CloudResultRecord

/** Invokes a CloudResultRecord callback on the main thread. */
internal class CloudResultCallbackInvoker(
    private val callback: (CloudResultRecord, Throwable?) -> Unit,
    private val record: CloudResultRecord,
) : () -> Unit {
    override fun invoke() {
        // The record is non-null here, and the error argument is always null.
        callback(record, null)
    }
}
