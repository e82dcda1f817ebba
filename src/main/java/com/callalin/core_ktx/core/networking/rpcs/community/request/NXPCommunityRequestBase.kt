/*
 * Serves as the common base for community requests: each instance takes its base URL from the
 * config's community server entry and starts with empty header maps.
 */
package com.callalin.core_ktx.core.networking.rpcs.community.request

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest

sealed class NXPCommunityRequestBase : NXPRequest {
    /**
     * This is read from the config singleton when each request is constructed, so a later config
     * change only reaches requests built afterwards.
     */
    override val baseUrl: String = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Community)
    override val headers: MutableMap<String, Any> = mutableMapOf()
    override val additionalHeaders: Map<String, Any>? = mapOf()
}
