/*
 * Running this task does not call the callback itself; it builds a CloudResultCallbackInvoker with
 * the captured record and hands that to Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.CloudResultRecord

/** Posts a CloudResultRecord callback to the main thread. */
internal class MainThreadCloudResultCallback(
    private val callback: (CloudResultRecord, Throwable?) -> Unit,
    private val record: CloudResultRecord,
) : () -> Unit {
    override fun invoke() {
        Platform.runOnMainThread(CloudResultCallbackInvoker(callback, record))
    }
}
