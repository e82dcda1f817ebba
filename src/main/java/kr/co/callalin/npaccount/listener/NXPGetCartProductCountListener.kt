/*
 * Single-method callback, usable as a lambda, that receives a cart product count result.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.auth.result.NPGetCartProductCountResult

public fun interface NXPGetCartProductCountListener {
    public fun onResult(result: NPGetCartProductCountResult)
}
