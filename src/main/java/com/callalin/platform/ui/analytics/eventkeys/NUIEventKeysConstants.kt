/*
 * Holds the string constants for analytics event titles and purchase parameter keys; the Adjust
 * provider compares incoming titles against Purchase and reads the value and currency keys from
 * purchase parameter maps.
 */
package com.callalin.platform.ui.analytics.eventkeys

internal class NUIEventKeysConstants {

    internal companion object {

        const val Purchase = "PURCHASE"

        const val PurchaseValueKey = "value"
        const val PurchaseCurrencyKey = "currency"
        const val PurchaseStampIDKey = "stampid"
        const val PurchaseItemIDKey = "itemid"
        const val PurchaseItemUnitPriceKey = "itemunitprice"
        const val PurchaseCurrencyCodeKey = "currencycode"

        const val AppLaunch = "AppLaunch"
        const val TermsAgree = "TermsAgree"
        const val NpsnComplete = "NPSNComplete"
        const val DownloadComplete = "DownloadComplete"
        const val FirstCharacterCreate = "1stCharacterCreate"
        const val FirstPurchase = "1stPurchase"
    }
}
