/*
 * Represents an error response as a serializable record of status code and message, stamped at
 * construction with user and campaign context from the identity and test-data managers. Callers
 * can then attach the failing function's name and its shortened parameters as a JSON string.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.manager.ErrorResolver
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmNetworkManager
import io.lorralor.sharedmodule.manager.TestDataManager
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.lorralor.sharedmodule.model._ParseError")
data class ParseError(
    val code: Int = 200,
    val error: String? = null
) {
    var userId: String? = null
    var screenName: String? = null
    var participantId: String? = null
    var participantName: String? = null
    var campaignId: String? = null
    var campaignName: String? = null
    var params: String? = null
    var functionName: String? = null

    // Context is always taken from the current session, also after decoding.
    init {
        userId = KmmIdentityManager.objectId
        screenName = KmmIdentityManager.screenName
        participantId = KmmIdentityManager.account?.name
        participantName = TestDataManager.getTestData()?.screenName

        val clientKey = KmmIdentityManager.clientKey
        if (clientKey != null) {
            campaignId = clientKey
            campaignName = TestDataManager.getTestData()?.campaignName
        } else {
            // Without a client key, the campaign is looked up by participant id; if nothing
            // resolves, both campaign fields stay null.
            val campaign = ErrorResolver.resolveCampaign(participantId)
            campaign?.let {
                campaignId = it.name
                campaignName = it.description
            }
        }
    }

    fun setFunctionWithParams(functionName: String?, params: Map<String, Any>?) {
        this.functionName = functionName
        // Only String values longer than 30 characters are cut; substring(0..30) is inclusive, so
        // a 40-character value keeps 31 characters plus the marker.
        val truncatedParams = params?.mapValues { (_, value) ->
            if (value is String && value.length > 30) {
                value.substring(0..30) + "... [truncated]"
            } else {
                value
            }
        }
        this.params = KmmNetworkManager.toJsonObject(truncatedParams)?.toString()
    }

    /**
     * The context fields are left out of this text form.
     */
    override fun toString(): String = "_ParseError(code=$code, error=$error)"
}
