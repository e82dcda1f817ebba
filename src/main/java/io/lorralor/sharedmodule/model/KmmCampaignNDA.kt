/*
 * Serializable NDA record for a campaign; SerialName maps the JSON keys NDAType, NDAUrl and
 * NDAString, and every field defaults to null when its key is absent.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KmmCampaignNDA(
    @SerialName("NDAType")
    val ndaType: String? = null,
    @SerialName("NDAUrl")
    val ndaUrl: String? = null,

    val campaign: Campaign? = null,
    @SerialName("NDAString")
    val ndaString: String? = null
): TimedRecord() {
    /**
     * Labels use the serialized key names rather than the property names.
     */
    override fun toString(): String {
        return "KmmCampaignNDA(NDAType=$ndaType, NDAUrl=$ndaUrl, campaign=$campaign, NDAString=$ndaString)"
    }
}
