/*
 * Captures a campaign and its callback as a no-argument task.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.Campaign

internal class CloudSummaryCallbackInvoker(
    private val callback: (Campaign, Throwable?) -> Unit,
    private val campaign: Campaign,
) : () -> Unit {
    override fun invoke() {
        // The error slot is always null.
        callback(campaign, null)
    }
}
