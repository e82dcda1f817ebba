package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmTaskApplication

/** Invokes a list callback on the main thread. */
internal class ListCallbackInvoker(
    private val callback: (List<KmmTaskApplication>, Throwable?) -> Unit,
    private val list: List<KmmTaskApplication>,
) : () -> Unit {
    override fun invoke() {
        // Always reports success: the error argument is null and the list is passed through as
        // given.
        callback(list, null)
    }
}
