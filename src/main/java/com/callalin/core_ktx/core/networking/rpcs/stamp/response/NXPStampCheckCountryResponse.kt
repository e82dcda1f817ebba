/*
 * Holds a stamp country-check result; the flag reads from either a camelCase or a snake_case JSON
 * key.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampCheckCountryResponse(
    @SerializedName(value = "isPurchasable", alternate = ["is_purchasable"])
    val isPurchasable: Boolean = true) : NXPStampResponseBase()
