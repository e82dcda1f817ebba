/*
 * Holds the stamp token from the finish call; it reads either listed key and is empty by default.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampFinishResponse(
    @SerializedName(value = "stampToken", alternate = ["stamp_token"])
    var stampToken: String = ""
) : NXPStampResponseBase()
