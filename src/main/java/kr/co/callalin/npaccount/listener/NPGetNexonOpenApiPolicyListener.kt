/*
 * Callback interface that receives the result of an open API policy request.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.policy.result.NPNexonOpenApiPolicyResult

public interface NPGetNexonOpenApiPolicyListener {
    public fun onResult(result: NPNexonOpenApiPolicyResult)
}
