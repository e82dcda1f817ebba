/*
 * Lets a request opt into body encryption; the defaults give NXPCryptoType.NONE and a numeric key,
 * both read by encryptData.
 */
package com.callalin.core_ktx.core.networking.interfaces

import com.callalin.core_ktx.core.networking.NXPCryptoType

interface NXPEncryptable {
    val cryptoType: NXPCryptoType
        get() = NXPCryptoType.NONE

    val cryptoKey: Any
        get() = 0L
}
