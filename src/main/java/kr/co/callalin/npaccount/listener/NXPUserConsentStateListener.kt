/*
 * Single-method callback, usable as a lambda, that receives a user consent state result.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.board.result.NXPUserConsentStateResult

public fun interface NXPUserConsentStateListener {
    public fun onResult(result: NXPUserConsentStateResult)
}
