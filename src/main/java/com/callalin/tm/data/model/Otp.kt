/*
 * Holds a one-time token that Gson reads from the JSON key onetimetoken.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class Otp(
    @SerializedName("onetimetoken") val onetimetoken: String
)
