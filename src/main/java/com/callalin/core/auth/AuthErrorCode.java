/*
 * Gives each sign-in failure a stable numeric code and turns codes received as plain ints back
 * into entries. The codes are grouped by their hundreds. 20xx are general flow errors and 21xx
 * account-state blocks. 22xx to 26xx belong to particular sign-in and verification steps.
 */
package com.callalin.core.auth;

/**
 * Error codes of the sign-in flows. convertIntErrorCodeToEnumErrorCode maps a result code back to
 * its entry, and an unknown code to Unknown.
 */
public enum AuthErrorCode {
    Success(0),
    Unknown(1004),
    UserCancel(2001),
    InvalidAuth(2002),
    NeedAuth(2003),
    InternalLogicError(2004),
    NotUsedGuestUserOrNotLoggedInUser(2005),
    AlreadyRunningInAnotherProcess(2006),
    CustomTabsSupportNotFound(2007),
    NoActionRequired(2008),
    AuthBannedUser(2101),
    InactiveAccount(2102),
    WithdrawalProcessingByTheUser(2103),
    UsingNpsnUserNeedResolve(2104),
    NeedChannelingAgree(2105),
    NotVerifiedKrpcUser(2106),
    NsrrsCommonBlock(2107),
    NsrrsBlockIdentityVerification(2108),
    VerifyParentalIdentityCancel(2109),
    ArenaAuthNeedEmailVerification(2201),
    ArenaAuthPasswordResetRequired(2202),
    ArenaAuthReactivationRequired(2203),
    ArenaAuthAlreadyExistID(2204),
    NeedToCreateArenaAccount(2205),
    OTPInternalError(2301),
    OTPSchemeParsingFailed(2302),
    NeedTurnstileVerification(2401),
    NeedToSwapWithCfToken(2402),
    InsignTurnstileUserCancel(2403),
    InsignTurnstileVerificationFail(2404),
    TurnstilePageTimeout(2405),
    NeedToVerifyEmailForMSUWallet(2501),
    MSUAuthenticationFailedByEmailVerificationPage(2502),
    BeanfunInvalidClientId(2601),
    BeanfunInvalidSignInResponse(2602);

    /**
     * Must stay unique across entries, because the lookup returns the first match and a duplicate
     * would hide the later entry.
     */
    private final int value;

    AuthErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AuthErrorCode convertIntErrorCodeToEnumErrorCode(int errorCode) {
        // A linear scan over every entry. For example, 2105 gives NeedChannelingAgree and 9999
        // gives Unknown, while 1004 also gives Unknown, so the two cannot be told apart after
        // conversion.
        for (AuthErrorCode code : values()) {
            if (code.value == errorCode) {
                return code;
            }
        }
        return Unknown;
    }
}
