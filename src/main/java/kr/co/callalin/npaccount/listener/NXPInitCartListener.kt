/*
 * Single-method callback, usable as a lambda, that receives a cart initialization result.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.auth.result.NPInitCartResult

public fun interface NXPInitCartListener {
    public fun onResult(result: NPInitCartResult)
}
