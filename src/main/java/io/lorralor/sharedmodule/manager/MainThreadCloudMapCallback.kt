/*
 * Two-stage delivery of a gig map: running this task builds a CloudMapCallbackInvoker and passes
 * it to Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.KmmCampaignGig

internal class MainThreadCloudMapCallback(
    private val callback: (Map<String, List<KmmCampaignGig>>, Throwable?) -> Unit,
    private val map: Map<String, List<KmmCampaignGig>>,
) : () -> Unit {
    override fun invoke() {
        Platform.runOnMainThread(CloudMapCallbackInvoker(callback, map))
    }
}
