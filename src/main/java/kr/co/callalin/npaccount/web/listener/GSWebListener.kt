/*
 * Callback interface that receives a web flow result, which may be null.
 */
package kr.co.callalin.npaccount.web.listener

import kr.co.callalin.npaccount.web.result.NXPToyWebResult

interface GSWebListener {
    fun onResult(result: NXPToyWebResult?)
}
