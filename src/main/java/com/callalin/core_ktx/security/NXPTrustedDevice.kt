/*
 * Asks the server whether this device is trusted, using the session's current auth credential. The
 * answer comes back through a two-argument lambda rather than a Result, and the network callback
 * is adapted onto that lambda.
 */
package com.callalin.core_ktx.security

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestManager
import com.callalin.core_ktx.core.networking.rpcs.inface.security.request.NXPValidateTrustedDeviceRequest
import com.callalin.core_ktx.core.networking.rpcs.inface.security.response.NXPValidateTrustedDeviceResponse

object NXPTrustedDeviceKt {
    /**
     * Each call fills in one argument and passes null for the other: the response on success, or
     * the NXPError on failure.
     */
    fun validateTrustedDevice(callback: (nxpValidateTrustedDeviceResponse: NXPValidateTrustedDeviceResponse?, nxpError: NXPError?) -> Unit) {
        // The credential is read once, when the request is built, so a later session change does
        // not alter this request.
        val authRequestCredential = NXToySessionManager.getInstance().authRequestCredential

        val request = NXPValidateTrustedDeviceRequest(authRequestCredential)
        NXPSdkApiRequestManager().enqueue(
            request,
            NXPValidateTrustedDeviceResponse::class.java,
            object : NXPNetworkCallback<NXPValidateTrustedDeviceResponse> {
                override fun onSuccess(response: NXPValidateTrustedDeviceResponse) {
                    callback(response, null)
                }

                override fun onFailure(nxpError: NXPError) {
                    callback(null, nxpError)
                }
            },
        )
    }
}
