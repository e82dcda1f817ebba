/*
 * A singleton function object handing a nullable participant unchanged to
 * ErrorResolver.handleCampaignParticipant.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CampaignParticipant

object ModelResultRelay : (CampaignParticipant?) -> Unit {
    override fun invoke(p1: CampaignParticipant?) {
        ErrorResolver.handleCampaignParticipant(p1)
    }
}
