/*
 * Running this task builds an EntityListCallbackInvoker with the captured list and submits it
 * through Platform.runOnMainThread; that invoker calls the callback with a null error.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.CloudEntity

/** Posts an entity-list callback to the main thread. */
internal class MainThreadEntityListCallback(
    private val callback: (List<CloudEntity>, Throwable?) -> Unit,
    private val list: List<CloudEntity>,
) : () -> Unit {
    override fun invoke() {
        Platform.runOnMainThread(EntityListCallbackInvoker(callback, list))
    }
}
