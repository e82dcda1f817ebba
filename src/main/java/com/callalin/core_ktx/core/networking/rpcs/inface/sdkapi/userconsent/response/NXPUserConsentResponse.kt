/*
 * Carries the agreement status and time returned by a user consent call, using the same two fields
 * and alternate snake_case keys as the consent popup result.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model.NXPUserConsentAgreementStatus

open class NXPUserConsentResponse(val result: ResultSet) : NXPSdkApiResponseBase() {
    /**
     * Both fields have defaults, so a ResultSet built without arguments has status None and a null
     * time.
     */
    data class ResultSet(
        @SerializedName(value = "agreementStatus", alternate = ["agreement_status"])
        val agreementStatus: NXPUserConsentAgreementStatus = NXPUserConsentAgreementStatus.None,
        @SerializedName(value = "agreedAt" ,alternate = ["agreed_at"])
        val agreedAt: String? = null
    )
}
