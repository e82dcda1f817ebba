/*
 * Binds a gig map to its callback as a deferred no-argument task.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmCampaignGig

internal class CloudMapCallbackInvoker(
    private val callback: (Map<String, List<KmmCampaignGig>>, Throwable?) -> Unit,
    private val map: Map<String, List<KmmCampaignGig>>,
) : () -> Unit {
    override fun invoke() {
        // The error argument is always null here.
        callback(map, null)
    }
}
