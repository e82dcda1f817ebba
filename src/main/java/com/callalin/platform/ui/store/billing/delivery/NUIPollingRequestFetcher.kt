package com.callalin.platform.ui.store.billing.delivery

import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampResponseBase

/**
 * The handler calls fetch() inside Dispatchers.IO, and a failed Result is retried without delay.
 */
fun interface NUIPollingRequestFetcher<T: NXPStampResponseBase> {
    // 해당 함수는 메인 스레드가 아닌 스레드에서 실행됩니다.
    suspend fun fetch():Result<T>
}
