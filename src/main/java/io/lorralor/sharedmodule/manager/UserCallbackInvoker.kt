/*
 * Captures a nullable user and callback as a task that always passes a null error.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CloudEntity

internal class UserCallbackInvoker(
    private val callback: (CloudEntity?, Throwable?) -> Unit,
    private val user: CloudEntity?,
) : () -> Unit {
    override fun invoke() {
        callback(user, null)
    }
}
