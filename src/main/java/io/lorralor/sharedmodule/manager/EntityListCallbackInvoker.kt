package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CloudEntity

/** Invokes an entity-list callback on the main thread. */
internal class EntityListCallbackInvoker(
    private val callback: (List<CloudEntity>, Throwable?) -> Unit,
    private val list: List<CloudEntity>,
) : () -> Unit {
    override fun invoke() {
        // Always reports success; an empty list is passed unchanged.
        callback(list, null)
    }
}
