package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.KmmCampaignGig

/** Posts a project gig callback to the main thread. */
internal class MainThreadCloudProjectCallback(
    private val callback: (KmmCampaignGig, Throwable?) -> Unit,
    private val gig: KmmCampaignGig,
) : () -> Unit {
    override fun invoke() {
        // Passes the same gig to the invoker; the callback itself runs on the main thread.
        Platform.runOnMainThread(CloudProjectCallbackInvoker(callback, gig))
    }
}
