/*
 * Fetches SDK keys as a suspending call. It wraps the session's current auth credential in a keys
 * request, runs the request through the SDK API request manager, and returns the Result.
 */
package com.callalin.core_ktx.security

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Security
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestManager
import com.callalin.core_ktx.core.networking.rpcs.inface.security.request.NXPGetSdkKeysReuqest
import com.callalin.core_ktx.core.networking.rpcs.inface.security.response.NXPGetSdkKeysResponse
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
object NXPSecurity {
    const val BOARA_API_KEY = "boara"
    const val INCART_API_KEY = "incart"

    suspend fun getSdkKeys() : Result<NXPGetSdkKeysResponse> {
        val authRequestCredential = NXToySessionManager.getInstance().authRequestCredential

        val reuqest = NXPGetSdkKeysReuqest(authRequestCredential)

        return NXPSdkApiRequestManager().execute(reuqest, NXPGetSdkKeysResponse::class.java)
                .onFailure {
                    // onFailure only logs the error, so the failed Result still reaches the caller
                    // unchanged and the caller must handle the exception.
                    ToyLog.e(Security.GS_API_KEYS, "GetSdkKeys failed: $it")
                }
    }
}
