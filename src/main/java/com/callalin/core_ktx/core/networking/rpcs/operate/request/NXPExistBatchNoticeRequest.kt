/*
 * Asks whether batch notices exist for an optional community and caches successful answers in the
 * shared in-memory map for one minute. Lookup, save and removal all use the same identifier, built
 * from the class name, client ID and community ID. Saving stores the response and starts a
 * background coroutine that deletes the entry after the delay.
 */
package com.callalin.core_ktx.core.networking.rpcs.operate.request

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.interfaces.NXPMemoryCacheable
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestBase
import com.callalin.core_ktx.core.networking.rpcs.operate.response.NXPExistBatchNoticeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 배치성 공지 존재 여부 요청 서비스
 */
class NXPExistBatchNoticeRequest(
    // 요청 시 적용되는 커뮤니티 ID
    val communityId: Long,
) : NXPBoltRequestBase(NXToySessionManager.getInstance().authRequestCredential), NXPMemoryCacheable {
    override val path: String
        get() = "/toy/sdk/isExistBatchNotice"

    override val requestValues: Map<String, Any> = buildMap {
        // A communityId of zero or less sends no commId, so the query covers no particular
        // community.
        if (communityId > 0) {
            // 커뮤니티 ID 가 0 보다 큰 경우
            put("commId", communityId)
        }
    }

    /**
     * Returns null when nothing is stored under the identifier.
     */
    override fun getCachedResponse(): NXPResponse? =
        NXPMemoryCacheable.requestCacheMap[identifier] as NXPResponse?

    override val identifier: String
        get() = StringBuilder().apply {
            append(NXPExistBatchNoticeRequest::class.java.simpleName)
            append("_")
            append(NXPApplicationConfigManager.getInstance().clientId)
            append("_")
            // For example, client ID abc with community 7 gives NXPExistBatchNoticeRequest_abc__7,
            // and community 0 gives NXPExistBatchNoticeRequest_abc_.
            if (communityId > 0) {
                append("_$communityId")
            }
        }.toString()

    /**
     * 만료된 캐시 정보를 제거
     */
    override fun removeCacheResponse(): Boolean = try {
        NXPMemoryCacheable.requestCacheMap.remove(identifier)
        true
    } catch (_: Exception) {
        false
    }

    override fun saveCacheIfNeeded(nxpResponse: NXPResponse) {
        // 응답으로 부터 정보 제공
        val response = nxpResponse as NXPExistBatchNoticeResponse
        if (response.errorCode == NXToyErrorCode.SUCCESS.code) {
            // 성공한 케이스에 한해 캐싱 처리
            NXPMemoryCacheable.requestCacheMap[identifier] = response
            // 1분 후 일괄 삭제
            CoroutineScope(Dispatchers.Default).launch {
                @Suppress("MagicNumber")
                delay(60 * 1000L)
                // Removal is keyed only by identifier, so a timer from an earlier save also clears
                // any entry stored later under the same key.
                removeCacheResponse()
            }
        }
    }
}
