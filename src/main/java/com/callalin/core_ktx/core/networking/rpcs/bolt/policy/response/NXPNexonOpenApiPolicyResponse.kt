/*
 * Carries the open-API policy reply. The result is null when the reply holds none, so callers must
 * check it before reading state.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.policy.response

import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltResponseBase
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.model.NXPNexonOpenApiEnable
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
internal class NXPNexonOpenApiPolicyResponse(
    val result: NXPNexonOpenApiEnable? = null,
) : NXPBoltResponseBase() {
    override val cryptoType: NXPCryptoType
        get() = NXPCryptoType.PRIVATE
}
