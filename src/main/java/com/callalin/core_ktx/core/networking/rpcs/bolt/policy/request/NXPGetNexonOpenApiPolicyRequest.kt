/*
 * Asks the server for the current open-API policy. It sends no request fields, only the session's
 * auth credential read at construction, and uses private encryption.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.policy.request

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
internal class NXPGetNexonOpenApiPolicyRequest
    : NXPBoltRequestBase(NXToySessionManager.getInstance().getAuthRequestCredential()) {

    override val cryptoType: NXPCryptoType
        get() = NXPCryptoType.PRIVATE

    override val path: String
        get() = "/sdk/getNxOpenApiPolicy.nx"
}
