/*
 * Single-method callback; NXBoardManager and the base plate call it with the result they build.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.auth.result.NXToyCloseResult

/**
 * Callback that is told when an SDK screen closes. The result names the closed screen.
 */
public fun interface NPCloseListener {
    public fun onClose(result: NXToyCloseResult)
}
