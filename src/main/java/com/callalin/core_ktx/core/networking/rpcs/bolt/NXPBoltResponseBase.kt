/*
 * Bolt responses are both errors and decryptable payloads, decrypted with the COMMON crypto type
 * and keyed by the current session's npsn.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.interfaces.NXPDecryptable

abstract class NXPBoltResponseBase: NXPError(), NXPDecryptable {
    override val cryptoKey: Any get() = NXToySessionManager.getInstance().authRequestCredential.npsn
    override val cryptoType: NXPCryptoType get() = NXPCryptoType.COMMON


}
