/*
 * Gives each InfaceSdkApi result a numeric code: 0 means success, and the failures fall into
 * blocks for general and backing-service errors, messages, maintenance, account, blocking,
 * consent, trusted device, region, metadata, auth tokens and other cases.
 * NXPSdkApiRequestBase.validateAuth reads the two auth-token entries and treats every other code
 * as normal.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi

/**
 * validateAuth compares incoming error codes with code, so entries are matched by this value and
 * not by name or ordinal.
 */
enum class NXPSdkApiErrorCode(val code: Int) {
    // Normal
    Success(0),

    // InfaceSdkApi errors
    UnknownError(200001),
    InvalidParameter(200002),
    InvalidHeader(200003),
    InvalidGameSetting(200004),
    NotFound(200404),
    ExternalServiceError(200500),
    DynamoDBError(200501),
    ElasticCacheError(200502),
    SdkApiError(200503),
    IasError(200504),
    ImsError(200505),
    StampError(200506),
    InsignAdminError(200507),
    PlatformShieldError(200508),
    MsmsError(200509),
    ArenaError(200510),
    SignInError(200511),
    IlsError(200512),
    CommunityError(200513),

    // UMI errors
    UnknownEventMessageError(200600),

    // CCK get information errors
    UndergoMaintenance(200900),

    // Invalid account info
    InvalidAccountInfo(201000),

    // AIG
    BlockedUser(201204),
    BlockedUserWithSelfVerificationAvailable(201206),
    BlockedUserButIgnore(201207),

    // Contents Integrity
    CannotFindConsentPopupInfo(202010),
    CannotFindMatchingConsentPopupInfo(202011),

    // RnR errors
    TrustedDeviceServiceError(202600),
    TrustedDeviceNotAvailable(202601),
    TrustedDeviceNotAvailableForGuest(202602),

    // Unsupported Region
    UnsupportedRegion(202701),

    // GA Meta
    InvalidGameMetaData(202800),

    // Auth token
    UnauthorizedAuthToken(205001),
    /**
     * 205001 and 205002 are the only codes that make validateAuth return a state other than
     * Normal.
     */
    ExpiredAuthToken(205002),

    // etc
    CannotFoundSteamWebApiKey(208000),
    CannotFoundSteamId(208001),
    ParameterLimitExceededLastLogin(209200),
}
