/*
 * Captures a nullable entity and callback as a task that always reports a null error.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CloudEntity

internal class EntityCallbackInvokerI(
    private val callback: (CloudEntity?, Throwable?) -> Unit,
    private val entity: CloudEntity?,
) : () -> Unit {
    override fun invoke() {
        callback(entity, null)
    }
}
