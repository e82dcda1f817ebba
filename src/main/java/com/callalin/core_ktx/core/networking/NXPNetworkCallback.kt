/*
 * Callback for one typed response: onSuccess gets the parsed response, onFailure the NXPError.
 */
package com.callalin.core_ktx.core.networking

import com.callalin.core_ktx.core.networking.interfaces.NXPResponse

interface NXPNetworkCallback<T : NXPResponse> {
    fun onSuccess(response: T)
    fun onFailure(nxpError: NXPError)
}
