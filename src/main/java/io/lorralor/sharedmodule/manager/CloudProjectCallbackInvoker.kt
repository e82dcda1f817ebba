package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmCampaignGig

/** Invokes a project gig callback on the main thread. */
internal class CloudProjectCallbackInvoker(
    private val callback: (KmmCampaignGig, Throwable?) -> Unit,
    private val gig: KmmCampaignGig,
) : () -> Unit {
    override fun invoke() {
        // Reports success only; the error argument is always null.
        callback(gig, null)
    }
}
