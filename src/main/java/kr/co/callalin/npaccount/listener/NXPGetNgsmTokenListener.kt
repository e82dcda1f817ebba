/*
 * Single-method callback, so a lambda can be passed to receive the token result.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.security.ngsm.result.NXPGetNgsmTokenResult

/**
 * Callback that receives the NGSM token, or the reason it could not be had.
 */
public fun interface NXPGetNgsmTokenListener {
    public fun onResult(result: NXPGetNgsmTokenResult)
}
