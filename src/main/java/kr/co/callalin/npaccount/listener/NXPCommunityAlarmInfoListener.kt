/*
 * Single-method callback, so a lambda can be passed to receive the alarm count result.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.board.result.NXPCommunityAlarmInfoResult

/**
 * Callback that receives the community alarm count, or the error of the lookup.
 */
public fun interface NXPCommunityAlarmInfoListener {
    public fun onResult(result: NXPCommunityAlarmInfoResult)
}
