/*
 * Maps one Gson-parsed onboarding banner row that has per-language Android image URLs, and picks
 * the URL that matches the device language.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class OnboardingImage(
    @SerializedName("id") val id: String?,
    @SerializedName("url_android_jp") val urlAndroidJp: String?,
    @SerializedName("url_android_cg") val urlAndroidCg: String?,
    @SerializedName("url_android_ko") val urlAndroidKo: String?,
    @SerializedName("url_android_cb") val urlAndroidCb: String?,
    @SerializedName("url_android_en") val urlAndroidEn: String?,
    @SerializedName("memo") val memo: String?,
) {
    // Picks the image URL for the device language, falling back to English; empty if none is set.
    fun getOnboardingImageUrl(): String {
        val locale = Locale.getDefault().language
        // Any other language, such as "fr", also gets urlAndroidEn; if the chosen field is null,
        // the elvis yields an empty string without trying English.
        return when (locale) {
            "ko" -> urlAndroidKo
            "ja" -> urlAndroidJp
            "zh", "zh-CN", "zh-TW" -> urlAndroidCb
            "en" -> urlAndroidEn
            else -> urlAndroidEn
        } ?: ""
    }
}
