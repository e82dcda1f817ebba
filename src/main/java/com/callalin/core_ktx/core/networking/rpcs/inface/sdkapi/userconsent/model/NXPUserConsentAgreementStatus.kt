/*
 * Consent states with integer values; Gson maps "0", "1" and "2" to None, Agree and Disagree, and
 * Unknown by its name.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model

import com.google.gson.annotations.SerializedName

enum class NXPUserConsentAgreementStatus (val value : Int) {
    Unknown(-1),
    @SerializedName("0")
    None(0),
    @SerializedName("1")
    Agree(1),
    @SerializedName("2")
    Disagree(2)

}
