package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CloudEntity

/** Invokes a CloudEntity callback on the main thread. */
internal class CloudEntityCallbackInvokerB(
    private val callback: (CloudEntity?, Throwable?) -> Unit,
    private val entity: CloudEntity?,
) : () -> Unit {
    override fun invoke() {
        // Error is always null here, even when the entity is null.
        callback(entity, null)
    }
}
