/*
 * Single-method callback, usable as a lambda, that receives a livestream event result.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.livestream.result.NPLivestreamEventResult

public fun interface NPLivestreamEventListener {
    public fun onResult(result: NPLivestreamEventResult)
}
