/*
 * Marks a response type as needing decryption and supplies its cipher type and key;
 * NXPResponse.isNeedDecryption tests for this interface.
 */
package com.callalin.core_ktx.core.networking.interfaces

import com.callalin.core_ktx.core.networking.NXPCryptoType

interface NXPDecryptable {
    val cryptoType: NXPCryptoType

    val cryptoKey: Any
}
