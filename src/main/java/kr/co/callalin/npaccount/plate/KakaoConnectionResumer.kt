/*
 * Bridges the callback-style Kakao connection-status listener into a suspended coroutine. It
 * resumes with true only when the status call succeeded and reports a connected account.
 */
package kr.co.callalin.npaccount.plate

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core_ktx.core.extensions.safeResume
import kotlinx.coroutines.CancellableContinuation
import kr.co.callalin.npaccount.listener.NXPKakaoConnectionStatusListener
import kr.co.callalin.npaccount.sns.result.NXPKakaoConnectionStatusResult

internal class KakaoConnectionResumer(
    private val continuation: CancellableContinuation<Boolean>
) : NXPKakaoConnectionStatusListener {
    override fun onResult(connectionStatusResult: NXPKakaoConnectionStatusResult) {
        // Any non-success error code yields false, whatever isConnected says.
        val result = connectionStatusResult.errorCode == NXToyErrorCode.SUCCESS.code && connectionStatusResult.result.isConnected
        continuation.safeResume(result)
    }
}
