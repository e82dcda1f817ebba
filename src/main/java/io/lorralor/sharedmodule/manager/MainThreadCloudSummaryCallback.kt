/*
 * Running this task wraps the campaign and callback in a CloudSummaryCallbackInvoker and submits
 * it through Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.Campaign

internal class MainThreadCloudSummaryCallback(
    private val callback: (Campaign, Throwable?) -> Unit,
    private val campaign: Campaign,
) : () -> Unit {
    override fun invoke() {
        Platform.runOnMainThread(CloudSummaryCallbackInvoker(callback, campaign))
    }
}
