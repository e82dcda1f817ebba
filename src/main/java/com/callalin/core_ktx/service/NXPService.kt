/*
 * Acts as a facade. An implementation bound through bindService answers the authentication
 * environment and icon URL calls, while the object itself sends the gtable and country network
 * requests. A successful gtable fetch is cached in a public mutable field shared by all callers.
 */
package com.callalin.core_ktx.service

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestManager
import com.callalin.core_ktx.core.networking.rpcs.bolt.auth.request.NXPGetCountryRequest
import com.callalin.core_ktx.core.networking.rpcs.bolt.auth.response.NXPGetCountryResponse
import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceRequestManager
import com.callalin.core_ktx.core.networking.rpcs.inface.gtable.request.NXPGtableRequest
import com.callalin.core_ktx.core.networking.rpcs.inface.gtable.response.NXPGtableResponse

object NXPService : INXPService {
    /**
     * Must be set through bindService before either delegating override is called, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var service: INXPService
    /**
     * Holds the last successful gtable response. It stays null until one arrives and is not
     * cleared when a later fetch fails.
     */
    var gtable: NXPGtableResponse? = null

    fun bindService(iService: INXPService) {
        service = iService
    }

    fun fetchGtable(callback: NXPNetworkCallback<NXPGtableResponse>?) {
        val serviceId = NXPApplicationConfigManager.getInstance().serviceId
        val request = NXPGtableRequest(serviceId)
        NXPInfaceRequestManager().enqueue(
            request,
            NXPGtableResponse::class.java,
            object : NXPNetworkCallback<NXPGtableResponse> {
                override fun onSuccess(response: NXPGtableResponse) {
                    // The cache is written before the caller is notified, so the callback already
                    // sees the updated gtable.
                    gtable = response
                    callback?.onSuccess(response)
                }

                override fun onFailure(nxpError: NXPError) {
                    ToyLog.e(DefaultCategory.COMMON, nxpError.toJsonString(true)!!)
                    callback?.onFailure(nxpError)
                }
            },
        )
    }

    override fun getAuthenticationEnvironment() : NXPAuthenticationEnvironment {
        return service.getAuthenticationEnvironment()
    }

    override fun getAppAppAuthLoginIconUrl(): String {
        return service.getAppAppAuthLoginIconUrl()
    }

    /**
     * Unlike fetchGtable, the caller's callback is handed straight to the request manager, with no
     * caching or logging.
     */
    fun getCountry(mnc: Int, mcc: Int, callback: NXPNetworkCallback<NXPGetCountryResponse>) {
        val request = NXPGetCountryRequest(mnc, mcc)
        NXPBoltRequestManager().enqueue(request, NXPGetCountryResponse::class.java, callback)
    }
}
