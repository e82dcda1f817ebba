/*
 * Running this task builds an EntityCallbackInvokerI from the captured, possibly null entity and
 * submits it via Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.CloudEntity

internal class MainThreadEntityCallbackI(
    private val callback: (CloudEntity?, Throwable?) -> Unit,
    private val entity: CloudEntity?,
) : () -> Unit {
    override fun invoke() {
        Platform.runOnMainThread(EntityCallbackInvokerI(callback, entity))
    }
}
