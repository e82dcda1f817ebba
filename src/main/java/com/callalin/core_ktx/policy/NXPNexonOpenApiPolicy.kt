/*
 * Reads and changes an on/off policy through suspending server calls that return Kotlin Result
 * values instead of throwing. Both calls go through execute and the shared toDataResult
 * unwrapping, and setPolicy also checks that the state returned by the server matches the one
 * requested.
 */
package com.callalin.core_ktx.policy

import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestManager
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.model.NXPNexonOpenApiEnable
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.request.NXPGetNexonOpenApiPolicyRequest
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.request.NXPSetNexonOpenApiPolicyRequest
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.response.NXPNexonOpenApiPolicyResponse
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * Nexon Open API 사용 정책 제어를 위한 클래스
 */
@ExcludeFromDocs
class NXPNexonOpenApiPolicy {

    class InvalidNetworkException : Exception()
    class OperationFailedException : Exception()

    /**
     * A successful call whose result field is null becomes a failure carrying
     * InvalidNetworkException. A failed call keeps its original exception, which the !! can read
     * because isSuccess was false.
     */
    private fun Result<NXPNexonOpenApiPolicyResponse>.toDataResult() =
        if(isSuccess)
            runCatching { getOrThrow().result ?: throw InvalidNetworkException() }
        else
            Result.failure(exceptionOrNull()!!)

    suspend fun getPolicy(): Result<NXPNexonOpenApiEnable> =
        NXPBoltRequestManager().execute(
            NXPGetNexonOpenApiPolicyRequest(),
            NXPNexonOpenApiPolicyResponse::class.java
        ).toDataResult()

    suspend fun setPolicy(enable: NXPNexonOpenApiEnable): Result<Unit> =
        NXPBoltRequestManager().execute(
            NXPSetNexonOpenApiPolicyRequest(enable.state),
            NXPNexonOpenApiPolicyResponse::class.java
        ).toDataResult()
            .mapCatching {
                // A mismatch between the requested and returned state fails the Result with
                // OperationFailedException, and a match yields Unit.
                if (enable.state != it.state) throw OperationFailedException()
            }
}
