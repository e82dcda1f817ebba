/*
 * Single-method callback, usable as a lambda, that receives the parental identity verification
 * result; the interface is marked ExcludeFromDocs.
 */
package kr.co.callalin.npaccount.listener

import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import kr.co.callalin.npaccount.auth.result.NPVerifyParentalIdentityResult

@ExcludeFromDocs
public fun interface NPVerifyParentalIdentityListener {
    public fun onResult(result: NPVerifyParentalIdentityResult)
}
