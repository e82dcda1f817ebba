package com.callalin.core_ktx.core.networking.rpcs.community.response

import com.callalin.core_ktx.core.networking.interfaces.NXPResponse

/**
 * Base response class for community-related requests.
 */
abstract class NXPCommunityResponseBase : NXPResponse {
}
