/*
 * Delivery takes two steps: running this task builds a CloudEntityCallbackInvokerB from the
 * captured entity and hands it to Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.CloudEntity

/** Posts a CloudEntity callback to the main thread. */
internal class MainThreadCloudEntityCallbackB(
    private val callback: (CloudEntity?, Throwable?) -> Unit,
    private val entity: CloudEntity?,
) : () -> Unit {
    override fun invoke() {
        Platform.runOnMainThread(CloudEntityCallbackInvokerB(callback, entity))
    }
}
