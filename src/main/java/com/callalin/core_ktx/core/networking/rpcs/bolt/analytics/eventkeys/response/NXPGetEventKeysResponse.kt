/*
 * Models the reply to an event-keys call as an immutable data class built on NXPBoltResponseBase,
 * with its payload in a nested ResultSet.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.response

import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltResponseBase
import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model.NXPEventKeysInfo
import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model.NXPMarketingToolInfo

data class NXPGetEventKeysResponse(val result: ResultSet? = null) : NXPBoltResponseBase() {
    /**
     * Every field is nullable and defaults to null, so a missing project, key list or tool must be
     * handled.
     */
    data class ResultSet(val projectId: String? = null, val eventKeys: List<NXPEventKeysInfo>? = null, val marketingTool: NXPMarketingToolInfo? = null)
}
