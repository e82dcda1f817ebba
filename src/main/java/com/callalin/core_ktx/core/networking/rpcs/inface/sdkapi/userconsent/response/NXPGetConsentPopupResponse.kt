/*
 * Models the result of a consent popup query: one ResultSet with popup identifiers, placement and
 * button fields, popup contents, and the user's agreement state. The agreement fields accept
 * camelCase or snake_case JSON keys.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model.NXPConsentPopupContentsInfo
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model.NXPUserConsentAgreementStatus

data class NXPGetConsentPopupResponse (
    val result: ResultSet
) : NXPSdkApiResponseBase() {
    /**
     * Every field has a default, so a ResultSet built without arguments has null fields and a
     * status of None rather than null.
     */
    data class ResultSet(
        val id: String? = null,
        val gid: String? = null,
        val placement_code: String? = null,
        val button_type: String? = null,
        val contents_info: NXPConsentPopupContentsInfo? = null,
        @SerializedName(value = "agreementStatus", alternate = ["agreement_status"])
        val agreementStatus: NXPUserConsentAgreementStatus = NXPUserConsentAgreementStatus.None,
        @SerializedName(value = "agreedAt" ,alternate = ["agreed_at"])
        val agreedAt: String? = null
    )
}
