/*
 * Single-method callback, so a lambda can be passed to receive the connection status result.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.sns.result.NXPKakaoConnectionStatusResult

/**
 * Callback that receives whether the Kakao account is connected.
 */
public fun interface NXPKakaoConnectionStatusListener {
    public fun onResult(connectionStatusResult: NXPKakaoConnectionStatusResult)
}
