/*
 * Picks one of five language variants, trying the platform language, then the survey user
 * language, then the first non-blank variant.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import kotlinx.serialization.Serializable

@Serializable
data class LocalizedStrings(
    val en: String? = null,
    val ko: String? = null,
    val ja: String? = null,
    val zh: String? = null,
    val es: String? = null
) {
    /**
     * Checks in order en, ko, ja, zh, es and returns null when every variant is null or blank.
     */
    fun getFirstAvailable(): String? =
        listOf(en, ko, ja, zh, es).firstOrNull { !it.isNullOrBlank() }

    // Get platform language text (actual localized string)
    fun getPlatformLocalized(): String? {
        val platformLang = Platform.language
        // Unknown codes give null, letting getBestLocalized fall back to the user language.
        return when (platformLang) {
            "en" -> en
            "ko" -> ko
            "ja" -> ja
            "zh" -> zh
            "es" -> es
            else -> null
        }
    }

    // Get user language text (actual localized string)
    fun getUserLocalized(): String? {
        // A null surveyInfo or language reaches getFirstAvailable; with only ja set, ja is
        // returned.
        val userLang = KmmSurveyDataManager.surveyInfo?.language
        return when (userLang) {
            "en" -> en
            "ko" -> ko
            "ja" -> ja
            "zh" -> zh
            "es" -> es
            else -> getFirstAvailable()
        }
    }

    // Smart method: try platform language first, then user language
    fun getBestLocalized(): String? {
        // A non-null empty platform string stops the fallback here.
        return getPlatformLocalized() ?: getUserLocalized()
    }

    /**
     * isNullOrEmpty counts whitespace-only text as present, unlike getFirstAvailable.
     */
    fun hasPlatformText(): Boolean {
        val platformLang = Platform.language
        return when (platformLang) {
            "en" -> !en.isNullOrEmpty()
            "ko" -> !ko.isNullOrEmpty()
            "ja" -> !ja.isNullOrEmpty()
            "zh" -> !zh.isNullOrEmpty()
            "es" -> !es.isNullOrEmpty()
            else -> false
        }
    }
}
