/*
 * Compile-time string constants for header names and a few fixed header values used by the
 * networking requests. Some names, such as sdkVer, os, svcID, npToken, adid and mk, are used by
 * NXPBoltRequestBase as keys inside the encrypted npparams JSON rather than as header names.
 */
package com.callalin.core_ktx.core.networking.rpcs

object NXPRequestConstraint {
    /**
     * Unlike most entries here, this is a header value, not a field name.
     */
    const val APPLICATION_JSON_HEADER_VALUE = "application/json"
    const val CONTENT_TYPE_HEADER_FIELD_NAME = "Content-Type"
    const val ACCEPT_HEADER_FIELD_NAME = "Accept"
    const val TOKEN_HEADER_FIELD_NAME = "token"
    const val TOKEN_TYPE_HEADER_FIELD_NAME = "token_type"
    const val GCID_HEADER_FIELD_NAME = "gcid"
    const val GID_HEADER_FIELD_NAME = "gid"
    const val GUID_HEADER_FIELD_NAME = "guid"
    const val GSID_HEADER_FIELD_NAME = "gsid"
    /**
     * NXPBoltRequestBase fills this header with hex-encoded encrypted device and app JSON, and
     * rebuilds it when its npToken is assigned.
     */
    const val NPPARAMS_HEADER_FIELD_NAME = "npparams"
    const val NPTOKEN_HEADER_FIELD_NAME = "npToken"
    const val NPSN_HEADER_FIELD_NAME = "npsn"
    const val SDK_VERSION_HEADER_FIELD_NAME = "sdkVer"
    const val OS_TYPE_HEADER_FIELD_NAME = "os"
    const val SERVICE_ID_HEADER_FIELD_NAME = "svcID"
    const val AUTH_TOKEN_HEADER_FIELD_NAME = "auth-token"
    const val APP_VERSION_CODE_HEADER_FILED_NAME = "appVersionNumber"
    const val APP_ID_HEADER_FIELD_NAME = "appId"
    const val ANDROID_ADVERTISING_ID_HEADER_FIELD_NAME = "adid"
    const val LOCALE_HEADER_FIELD_NAME = "locale"
    const val TIME_ZONE_UTC_HEADER_FIELD_NAME = "timeZone"
    const val CHANNEL_ID_HEADER_FIELD_NAME = "channel_id"
    const val WORLD_ID_HEADER_FIELD_NAME = "world_id"
    const val MARKET_TYPE_HEADER_FIELD_NAME = "mk"
    const val MNC_HEADER_FIELD_NAME = "mnc"
    const val MCC_HEADER_FIELD_NAME = "mcc"
    const val MODEL_HEADER_FIELD_NAME = "model"
    const val CARRIER_NAME_HEADER_FIELD_NAME = "carrierName"
    const val CHARSET_HEADER_FIELD_NAME = "charset"
    const val CHARSET_HEADER_FIELD_VALUE = "utf-8"
    const val APP_SET_ID_HEADER_FIELD_NAME = "appset-id"
    const val APP_SET_ID_SCOPE_HEADER_FIELD_NAME = "appset-scope"
    const val APP_VERSION_HEADER_FIELD_NAME = "app-ver"
    const val USER_AGENT_FIELD_NAME = "User-Agent"
    const val CLIENT_TYPE_HEADER_FIELD_NAME = "client-type"
    const val CLIENT_TYPE_HEADER_FIELD_VALUE = "toy-sdk"

    // multi country
    const val ACCEPT_LANGUAGE_HEADER_FIELD_NAME = "acceptLanguage"
    const val ACCEPT_COUNTRY_HEADER_FIELD_NAME = "acceptCountry"
    /**
     * NXPBoltRequestBase sets this from preference.initialCountry, while the device country below
     * comes from Locale.getDefault().country, so the two can differ.
     */
    const val INITIAL_COUNTRY_HEADER_FIELD_NAME = "initialCountry"
    const val DEVICE_COUNTRY_HEADER_FIELD_NAME = "deviceCountry"

    const val X_TOY_SERVICE_ID_HEADER_FIELD_NAME = "x-toy-service-id"
    /**
     * NXPBoltRequestBase sends the game server code under this name, or an empty string when there
     * is none.
     */
    const val GAME_SERVER_CODE = "x-game-server-code"
    const val UUID_HEADER_FIELD_NAME = "uuid"
    const val UUID2_HEADER_FIELD_NAME = "uuid2"

    const val X_INFACE_AUTHORIZATION = "Authorization"
    const val X_INFACE_API_KEY = "x-inface-api-key"

    /**
     * NXPBoltRequestBase uses this as the HMAC-SHA256 key when it hashes the advertising ID into
     * the gaid header, so changing it changes every gaid value sent.
     */
    const val GAID_ENCODING_KEY = "GAID_ENCODING_KEY_PLACEHOLDER"
    const val GAID_HEADER_FIELD_NAME = "gaid"

    const val IDFV_HEADER_FIELD_NAME = "idfv"
}
