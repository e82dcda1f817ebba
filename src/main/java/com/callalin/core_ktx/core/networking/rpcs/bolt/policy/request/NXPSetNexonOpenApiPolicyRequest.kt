/*
 * Sends a new open-API policy state to the server under the session's auth credential. It is the
 * write counterpart of the get request in this package.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.policy.request

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
internal class NXPSetNexonOpenApiPolicyRequest(
    state: Int
) : NXPBoltRequestBase(NXToySessionManager.getInstance().getAuthRequestCredential()) {
    override val cryptoType: NXPCryptoType
        get() = NXPCryptoType.PRIVATE

    /**
     * The state is sent as given, without being checked against NXPNexonOpenApiEnable's STATE_
     * constants.
     */
    override val requestValues: Map<String, Any> = mapOf(
        "state" to state
    )

    override val path: String
        get() = "/sdk/putNxOpenApiPolicy.nx"
}
