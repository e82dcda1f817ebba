package io.lorralor.sharedmodule.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * 로그 기록 요청을 실행하고, 콜백이 호출되면 결과와 관계없이
 * continuation을 재개하는 코루틴입니다.
 *
 * @param data 로그 정보 맵
 * @param continuation 완료를 기다리는 continuation
 */
internal fun CoroutineScope.launchCallLog(
    data: Map<String, Any?>,
    continuation: Continuation<Unit>
): Job = launch {
    // The throwable is ignored, so the caller always resumes normally and a failed log never
    // reaches it.
    KmmRemoteAppTestNetwork.callLog(null, data) { throwable ->
        continuation.resumeWith(Result.success(Unit))
    }
}
