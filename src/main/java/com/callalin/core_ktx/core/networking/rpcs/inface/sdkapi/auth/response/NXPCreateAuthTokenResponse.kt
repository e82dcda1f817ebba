/*
 * Holds the reply to the auth-token request. Gson fills authToken from either key spelling and
 * leaves it null when neither is present.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.auth.response

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase

data class NXPCreateAuthTokenResponse(
    val result: ResultSet
) : NXPSdkApiResponseBase() {

    data class ResultSet(
        @SerializedName(
            value = "authToken",
            alternate = ["auth_token"]
        )
        val authToken: String? = null
    )
}
