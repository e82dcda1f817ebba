/*
 * A singleton function object that passes a possibly null participant straight to ErrorResolver's
 * participant handler.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CampaignParticipant

object ModelResultForwarder : (CampaignParticipant?) -> Unit {
    override fun invoke(campaignParticipant : CampaignParticipant?) {
        ErrorResolver.handleCampaignParticipant(campaignParticipant)
    }
}
