/*
 * Maps loose language and country codes onto the fixed LOCALE and COUNTRY sets, and always falls
 * back to a default (EN_US or Unknown) instead of returning null. A language lookup tries an exact
 * match first and then the language part alone, so the order of the LOCALE entries decides which
 * locale a shared language falls back to. Country lookups go by alpha-2 text or by number and scan
 * entries in declaration order.
 */
package com.callalin.core_ktx.localization

import java.util.Locale

/**
 * The languages (LOCALE, coded language_COUNTRY as in java.util.Locale.toString) and countries
 * (COUNTRY, ISO 3166 alpha-2 code and numeric code) the SDK knows.
 */
object NXPLocale {
    enum class LOCALE(val localeCode: String) {
        KO_KR("ko_KR"),
        EN_US("en_US"),
        JA_JP("ja_JP"),
        ZH_CN("zh_CN"),
        ZH_TW("zh_TW"),
        TH_TH("th_TH"),
        DE_DE("de_DE"),
        FR_FR("fr_FR"),
        ES_ES("es_ES"),
        PT_BR("pt_BR"),
        RU_RU("ru_RU"),
        IT_IT("it_IT"),
        ID_ID("id_ID"),
        VI_VN("vi_VN"),
        TR_TR("tr_TR"),
        ;

        /**
         * The java.util.Locale of this code, e.g. ZH_TW gives zh_TW.
         */
        fun toStandardLocale(): Locale = Locale(localeCode.substringBefore('_'), localeCode.substringAfter('_', ""))
    }

    enum class COUNTRY(val countryCode: String, val countryCodeNumber: Int) {
        /**
         * Unknown has an empty code and the number 0, so getCountryFromCodeNumber(0) returns it
         * through a normal match.
         */
        Unknown("", 0),
        Korea("KR", 410),
        UnitedStatesofAmerica("US", 840),
        Japan("JP", 392),
        China("CN", 156),
        Taiwan("TW", 158),
        HongKong("HK", 344),
        Thailand("TH", 764),
        Germany("DE", 276),
        France("FR", 250),
        Spain("ES", 724),
        Brazil("BR", 76),
        Russia("RU", 643),
        Italy("IT", 380),
        Indonesia("ID", 360),
        Vietnam("VN", 704),
        Turkey("TR", 792),
        UnitedKingdom("GB", 826),
        Canada("CA", 124),
    }

    /**
     * The locale with this code (ignoring case, '-' taken as '_'); a code with only a known
     * language gives that language's first locale, anything else EN_US.
     */
    @JvmStatic
    fun getLocaleCode(localeCode: String?): LOCALE {
        // A hyphen becomes an underscore so "zh-TW" matches "zh_TW"; a null code returns EN_US at
        // once.
        val code = localeCode?.replace('-', '_') ?: return LOCALE.EN_US
        return LOCALE.entries.firstOrNull { it.localeCode.equals(code, ignoreCase = true) }
            ?: LOCALE.entries.firstOrNull {
                // The second pass compares only the language part. "zh_HK" has no exact entry, so
                // it gets ZH_CN, the first zh entry; "en" alone gives EN_US; "xx_YY" falls through
                // to EN_US.
                it.localeCode.substringBefore('_').equals(code.substringBefore('_'), ignoreCase = true)
            }
            ?: LOCALE.EN_US
    }

    /**
     * The country with this alpha-2 code (ignoring case); Unknown when there is none.
     */
    @JvmStatic
    fun getCountryCode(countryCode: String?): COUNTRY {
        return COUNTRY.entries.firstOrNull {
            // Unknown is excluded so its empty code is never matched; a null or empty countryCode
            // therefore reaches Unknown only through the fallback.
            it != COUNTRY.Unknown && it.countryCode.equals(countryCode, ignoreCase = true)
        } ?: COUNTRY.Unknown
    }

    /**
     * The country with this numeric code; Unknown when there is none.
     */
    @JvmStatic
    fun getCountryFromCodeNumber(countryCodeNumber: Int): COUNTRY {
        // For example, 76 gives Brazil and 999 gives Unknown.
        return COUNTRY.entries.firstOrNull { it.countryCodeNumber == countryCodeNumber } ?: COUNTRY.Unknown
    }
}
