/*
 * Maps each supported app locale to its local tag, NXLocale locale and country, two string
 * resource ids, a web language code and an uppercase two-letter code. fromLocale turns a free-form
 * locale string into one of these five entries, so callers can read every related value from the
 * single result.
 */
package com.callalin.tm.data.type

import com.callalin.core.locale.NXLocale
import com.callalin.tm.R

enum class LocaleType(
    val localLocale: String,
    val nxLocale: NXLocale.LOCALE,
    val nXCountry: NXLocale.COUNTRY,
    val localeName: Int,
    val infoName: Int,
    val webcodeLan: String,
    val language: String,
) {
    Korea("ko", NXLocale.LOCALE.KO_KR, NXLocale.COUNTRY.Korea, R.string.lang7, R.string.lang2, "ko", "KR"),
    UnitedStatesOfAmerica("en-US", NXLocale.LOCALE.EN_US, NXLocale.COUNTRY.UnitedStatesofAmerica, R.string.lang9, R.string.lang4, "en", "US"),
    Japan("ja", NXLocale.LOCALE.JA_JP, NXLocale.COUNTRY.Japan, R.string.lang8, R.string.lang3, "ja", "JP"),
    China("zh-Hans", NXLocale.LOCALE.ZH_CN, NXLocale.COUNTRY.China, R.string.lang11, R.string.lang6, "zh", "CN"),
    Taiwan("zh-Hant", NXLocale.LOCALE.ZH_TW, NXLocale.COUNTRY.Taiwan, R.string.lang12, R.string.lang5, "zhTw", "TW");

    companion object {
        // Matched by substring in this order; anything unrecognised falls back to US English.
        fun fromLocale(locale: String): LocaleType {
            return when {
                // Korea is tested first, so any string containing "kr" or "ko" resolves to Korea
                // even if it also holds another code.
                locale.lowercase().contains("kr") -> LocaleType.Korea
                locale.lowercase().contains("ko") -> LocaleType.Korea
                locale.lowercase().contains("en_us") -> LocaleType.UnitedStatesOfAmerica
                locale.lowercase().contains("us") -> LocaleType.UnitedStatesOfAmerica
                locale.lowercase().contains("en") -> LocaleType.UnitedStatesOfAmerica
                locale.lowercase().contains("ja_jp") -> LocaleType.Japan
                locale.lowercase().contains("jp") -> LocaleType.Japan
                locale.lowercase().contains("ja") -> LocaleType.Japan
                locale.lowercase().contains("zh_tw") -> LocaleType.Taiwan
                // "zh-Hant" lowercases to "zh-hant" and stops here as Taiwan. These Taiwan checks
                // must stay above the bare "zh" test, or traditional Chinese would resolve to
                // China.
                locale.lowercase().contains("hant") -> LocaleType.Taiwan
                locale.lowercase().contains("tw") -> LocaleType.Taiwan
                // Reached by "zh-Hans", which contains none of the earlier keys, so it resolves to
                // China.
                locale.lowercase().contains("zh") -> LocaleType.China
                locale.lowercase().contains("hans") -> LocaleType.China
                locale.lowercase().contains("ch") -> LocaleType.China
                else -> LocaleType.UnitedStatesOfAmerica
            }
        }
    }

}
