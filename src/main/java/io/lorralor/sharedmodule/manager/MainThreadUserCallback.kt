/*
 * Running this task wraps the possibly null user and callback in a UserCallbackInvoker and submits
 * it via Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.CloudEntity

internal class MainThreadUserCallback(
    private val callback: (CloudEntity?, Throwable?) -> Unit,
    private val user: CloudEntity?,
) : () -> Unit {
    override fun invoke() {
        Platform.runOnMainThread(UserCallbackInvoker(callback, user))
    }
}
