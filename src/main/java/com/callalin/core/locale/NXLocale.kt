/*
 * Keeps the older enum names usable by converting each one to its NXPLocale counterpart through
 * the code string, so the mapping relies only on the codes matching on both sides.
 */
package com.callalin.core.locale

import com.callalin.core_ktx.localization.NXPLocale

/**
 * The older SDK's names for the languages and countries an app picks; each entry stands for the
 * NXPLocale entry of the same code (toNXPLocale / toNXPCountry).
 */
object NXLocale {
    enum class LOCALE(val localeCode: String) {
        KO_KR("ko_KR"),
        EN_US("en_US"),
        JA_JP("ja_JP"),
        ZH_CN("zh_CN"),
        ZH_TW("zh_TW");

        /**
         * Looks up by the code text; ZH_TW, for example, passes "zh_TW".
         */
        fun toNXPLocale(): NXPLocale.LOCALE = NXPLocale.getLocaleCode(localeCode)
    }

    enum class COUNTRY(val countryCode: String) {
        Korea("KR"),
        UnitedStatesofAmerica("US"),
        Japan("JP"),
        China("CN"),
        Taiwan("TW");

        fun toNXPCountry(): NXPLocale.COUNTRY = NXPLocale.getCountryCode(countryCode)
    }
}
