package com.callalin.core_ktx.operate.batchnotice

import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestManager
import com.callalin.core_ktx.core.networking.rpcs.operate.request.NXPExistBatchNoticeRequest
import com.callalin.core_ktx.core.networking.rpcs.operate.response.NXPExistBatchNoticeResponse

/**
 * 운영툴로 배치 공지를 확인하는 기능입니다.
 */
class NXPBatchNotice {
    /**
     * Companion member, so callers use NXPBatchNotice.fetchBatchNotice without creating an
     * instance.
     */
    companion object {
        /**
         * 운영툴로 배치 공지를 확인하는 기능입니다.
         *
         * @param communityId 게임의 커뮤니티 아이디입니다.
         * @param callback 네트워크 응답을 수신하는 리스너로, 실패 시 exception을 제공합니다.
         */
        fun fetchBatchNotice(communityId: Long, callback: NXPNetworkCallback<NXPExistBatchNoticeResponse>){
            // Each call builds a new request manager, and the outcome reaches the caller only
            // through the callback.
            NXPBoltRequestManager().enqueue(
                NXPExistBatchNoticeRequest(communityId),
                NXPExistBatchNoticeResponse::class.java,
                callback
            )
        }
    }
}
