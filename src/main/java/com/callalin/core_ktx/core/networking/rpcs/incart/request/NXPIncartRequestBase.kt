/*
 * Supplies what every incart request shares: fixed headers and the incart server URL from app
 * config, both read once when each request object is built, so later session or locale changes
 * don't reach it.
 */
package com.callalin.core_ktx.core.networking.rpcs.incart.request

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.cart.NXPCart
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest

internal abstract class NXPIncartRequestBase: NXPRequest {
    /**
     * With no valid session, the token header is an empty string.
     */
    override val headers: MutableMap<String, Any> =
        mutableMapOf(
            "x-inface-api-key" to NXPCart.getIncartApiKey(),
            "locale" to NXToyCommonPreferenceController.getInstance().locale,
            "token" to (NXToySessionManager.getInstance().validSession?.nptoken ?: ""),
            "token_type" to "IAS_GAME_TOKEN"
        )

    override val baseUrl: String =
        NXPApplicationConfigManager
            .getInstance()
            .getServerURL(NXPApplicationConfigInterface.ServerType.Incart)
}
