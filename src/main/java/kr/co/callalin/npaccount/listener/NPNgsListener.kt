/*
 * Single-method callback, usable as a lambda, that receives an NPNgsResult.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.security.ngsm.result.NPNgsResult

public fun interface NPNgsListener {
    public fun onResult(result: NPNgsResult)
}
