/*
 * Running this task builds a ListCallbackInvoker with the captured task applications and submits
 * it through Platform.runOnMainThread; the invoker passes a null error.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.KmmTaskApplication

/** Posts a list callback to the main thread. */
internal class MainThreadListCallback(
    private val callback: (List<KmmTaskApplication>, Throwable?) -> Unit,
    private val list: List<KmmTaskApplication>,
) : () -> Unit {
    override fun invoke() {
        Platform.runOnMainThread(ListCallbackInvoker(callback, list))
    }
}
