/*
 * Shared helpers for consent requests: an authorization header builder and the hex encoder for the
 * cache map.
 */
@file:JvmName("NXPUserConsentRequestBaseKt")

package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.extensions.toHexString
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response.NXPGetConsentPopupResponse
import com.callalin.core_ktx.core.utils.NXPJsonUtil

fun Map<String, Any>.addAuthorization() : Map<String, Any> {
    return this.toMutableMap().apply {
        // Builds a copy and leaves the receiver unchanged. Without a valid session, the token part
        // is empty.
        put("Authorization", "Toy ${NXToySessionManager.getInstance().validSession?.nptoken ?: ""}")
    }
}

internal fun HashMap<String, NXPGetConsentPopupResponse>.toHexByteString() : String {
    val jsonString = NXPJsonUtil.toJsonString(this)
    val byte = jsonString?.toByteArray(Charsets.UTF_8)
    // Returns the UTF-8 JSON as hex, the form makeCacheHashMap decodes; null JSON yields "".
    return byte?.toHexString() ?: ""
}
