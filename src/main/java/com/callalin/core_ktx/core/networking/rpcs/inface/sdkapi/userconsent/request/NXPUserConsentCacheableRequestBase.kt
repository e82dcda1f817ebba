/*
 * Caches consent popup responses on the device per user guid, in one preference entry that holds a
 * hex-encoded JSON map from placement code to response. A read decodes that entry and returns this
 * placement's value. A save decodes it, replaces this placement's value and re-encodes the whole
 * map, so other placements stay. Both guid and placement code must be non-empty to read or save.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request

import com.google.gson.reflect.TypeToken
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.util.NXByteUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.interfaces.NXPIOCacheable
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model.NXPUserConsentAgreementStatus
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response.NXPGetConsentPopupResponse
import com.callalin.core_ktx.core.utils.NXPJsonUtil

abstract class NXPUserConsentCacheableRequestBase(
    val guid: String,
    private val placementCode : String
) : NXPUserConsentRequestBase(), NXPIOCacheable {
    /**
     * One entry per guid, so every placement for that user shares this key.
     */
    override val identifier: String = "UserConsent_${guid}"

    // The cached value is a hex-encoded JSON map keyed by placement code
    private fun makeCacheHashMap(cachedValue : String) : HashMap<String, NXPGetConsentPopupResponse> {
        // TypeToken keeps the String and response type arguments, which a plain class literal
        // would lose to erasure.
        val mapType = TypeToken.getParameterized(
            HashMap::class.java, String::class.java, NXPGetConsentPopupResponse::class.java
        ).type
        val cache = String(NXByteUtil.HexStringToBytes(cachedValue), Charsets.UTF_8)
        // If the JSON parses to null, an empty map is returned so callers can still look up and
        // insert.
        return NXPJsonUtil.fromObject(cache, mapType) as HashMap<String, NXPGetConsentPopupResponse>? ?: LinkedHashMap()
    }

    override fun getCachedResponse(): NXPResponse? {
        ToyLog.dd("### getCachedResult()")
        if (guid.isEmpty() || placementCode.isEmpty()) return null
        val result = preferenceController.getCachedResponse(identifier)
        val cacheMap = makeCacheHashMap(result)

        // Null when this placement has no stored response.
        return cacheMap[placementCode]
    }

    override fun saveCacheIfNeeded(nxpResponse: NXPResponse) {
        ToyLog.dd("### saveCacheIfNeeded()")

        val json = NXPJsonUtil.fromJsonString(nxpResponse.toJsonString())
        if (guid.isEmpty() || placementCode.isEmpty()) {
            ToyLog.dd("### Invalid cache key information")
            return
        }
        // A missing result.agreementStatus counts as 0, so it is never cached. Only values above None,
        // Agree and Disagree, are stored; Unknown is skipped too.
        val resultJson = json?.get("result")?.takeIf { it.isJsonObject }?.asJsonObject
        // A value that is present but not numeric, such as "x", also falls back to 0.
        val agreementStatus = resultJson?.get("agreementStatus")?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull() ?: 0
        if (agreementStatus <= NXPUserConsentAgreementStatus.None.value) {
            ToyLog.dd("### agreement_status type '0' is not cached")
            return
        }

        val result = preferenceController.getCachedResponse(identifier)
        val cacheMap = makeCacheHashMap(result)
        cacheMap[placementCode] = NXPJsonUtil.fromObject(nxpResponse.toJsonString(), NXPGetConsentPopupResponse::class.java)!!

        preferenceController.setCachedResponse(identifier, cacheMap.toHexByteString())
        ToyLog.dd("### saveCacheIfNeeded is completed")
    }

    override fun removeCacheResponse(): Boolean {
        // Drops the entry for the whole guid, covering all its placements, and reports true
        // whatever happened.
        NXToyCommonPreferenceController.getInstance().removeCacheResponse(identifier)
        return true
    }
}
