/*
 * Declares a request on NXPBoltV2RequestBase that targets the getEventKeys endpoint with COMMON
 * crypto.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.request

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltV2RequestBase

/**
 * The credential is read once, when the request object is constructed.
 */
class NXPGetEventKeysRequest : NXPBoltV2RequestBase(NXToySessionManager.getInstance().authRequestCredential) {
    override val endPoint: String
        get() = "getEventKeys"
    override val cryptoType: NXPCryptoType
        get() = NXPCryptoType.COMMON
}
