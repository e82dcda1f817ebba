/*
 * Holds a nullable entity and its callback until run, then passes the entity with a null error.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CloudEntity

internal class EntityCallbackInvokerG(
    private val callback: (CloudEntity?, Throwable?) -> Unit,
    private val entity: CloudEntity?,
) : () -> Unit {
    override fun invoke() {
        callback(entity, null)
    }
}
