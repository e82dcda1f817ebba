/*
 * A second set of header names written in lowercase with hyphens, such as sdk-ver and
 * accept-country, alongside the camelCase sdkVer and acceptCountry in NXPRequestConstraint.
 */
package com.callalin.core_ktx.core.networking.rpcs

object NXPSdkApiRequestConstants {

    const val SDK_VERSION_HEADER_FIELD_NAME = "sdk-ver"
    const val APP_PACKAGE_HEADER_FIELD_NAME = "app-package"
    const val INITIAL_COUNTRY_HEADER_FIELD_NAME = "initial-country"
    const val ACCEPT_COUNTRY_HEADER_FIELD_NAME = "accept-country"

    const val APP_MARKET_HEADER_FIELD_NAME = "app-market"
}
