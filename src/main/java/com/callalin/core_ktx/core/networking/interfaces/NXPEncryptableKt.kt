/*
 * Encrypts a request's values as JSON bytes using the cipher settings of the NXPEncryptable it
 * extends.
 */
package com.callalin.core_ktx.core.networking.interfaces

import com.callalin.core.util.CipherUtil
import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 * cryptoKey must print as a whole number, or toLong throws NumberFormatException; a null JSON
 * result throws at the !! assertion.
 */
fun NXPEncryptable.encryptData(data: Map<String, Any>): ByteArray? {
    return CipherUtil.encrypt(
        NXPJsonUtil.toJsonString(data)!!.toByteArray(),
        this.cryptoType,
        this.cryptoKey.toString().toLong()
    )
}
