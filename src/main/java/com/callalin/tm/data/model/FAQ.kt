/*
 * Holds one FAQ record that Gson fills from JSON, with an id, an OS value, a description and, for
 * each of five languages, a pair of strings: an active value and an address.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key in its SerializedName, so renaming a property keeps parsing
 * intact; the Korean address comes from the key faqaddr_kr, not addr_kr.
 */
data class FAQ(
    @SerializedName("id") val id: String,
    @SerializedName("OS") val os: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("active_en") val activeEn: String,
    @SerializedName("addr_en") val addrEn: String,
    @SerializedName("active_kr") val activeKr: String,
    @SerializedName("faqaddr_kr") val addrKr: String,
    @SerializedName("active_jp") val activeJp: String,
    @SerializedName("addr_jp") val addrJp: String,
    @SerializedName("active_hans") val activeHans: String,
    @SerializedName("addr_hans") val addrHans: String,
    @SerializedName("active_hant") val activeHant: String,
    @SerializedName("addr_hant") val addrHant: String
)
