/*
 * Holds the per-request settings for a Bolt call as immutable data classes, with top-level locale
 * and identifier strings and a nested NPParams group.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.auth.model

/**
 * Only xToyServiceId and xGameServerCode have defaults, so every other field, including npparams,
 * must be supplied.
 */
data class NXPBoltRequestConfiguration(
    val acceptCountry: String,
    val initialCountry: String,
    val deviceCountry: String,
    val acceptLanguage: String,
    val uuid: String,
    val uuid2: String,
    val idfv: String,
    val npsn: String,
    val osVersion: String,
    val xToyServiceId: String = "x-toy-service-id",
    val xGameServerCode: String = "x-game-server-code",
    val npparams: NPParams
) {
    /**
     * No field here has a default, so all thirteen strings must be given.
     */
    data class NPParams (
        val os: String,
        val sdkVer: String,
        val appVersionNumber: String,
        val svcID: String,
        val npToken: String,
        val appID: String,
        val timeZone: String,
        val model: String,
        val mcc: String,
        val mnc: String,
        val carrierName: String,
        val adid: String,
        val marketType: String
    )
}
