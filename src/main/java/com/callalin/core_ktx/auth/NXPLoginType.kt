/*
 * Maps integer login type codes to enum constants and classifies them. valueOrNullOf finds the
 * first entry with a matching code and returns null for unknown or null input. isMainProviderType
 * and isValidLoginType both classify through it, but they treat unknown codes in opposite ways.
 */
package com.callalin.core_ktx.auth

import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
enum class NXPLoginType(val value: Int) {
    LoginTypeNotLogined(-1),
    LoginTypeDefault(0),
    LoginTypeNXCom(1),
    LoginTypeNaverChannel(3),
    LoginTypeEmail(4),
    LoginTypeNXOneId(6),
    LoginTypeMapleId(7),
    LoginTypeNXNet(8),
    LoginTypeNXJapan(9),

    LoginTypeFaceBook(101),
    LoginTypeTwitter(102),
    LoginTypeGoogle(103),
    LoginTypeNaver(104),

    LoginTypeNXArena(107),
    LoginTypePSN(108),
    LoginTypeSteam(109),
    LoginTypeApple(110),
    LoginTypeXbox(111),
    LoginTypeNintendo(112),

    LoginTypeKakao(9001),
    LoginTypePlayPark(9002),
    LoginTypeLine(9003),
    LoginTypeVKontakte(9004),
    LoginTypeAmazon(9005),
    LoginTypePlayNow(9996),
    LoginTypeGameCenter(9998),
    LoginTypeGuest(9999),
    ;

    companion object {
        /**
         * Linear scan over entries; for example, 9999 yields LoginTypeGuest, while 5 or null
         * yields null.
         */
        fun valueOrNullOf(value: Int?): NXPLoginType? =
            entries.firstOrNull { it.value == value }

        // Unknown login types (null) count as main provider types.
        fun isMainProviderType(loginType: Int) = when (valueOrNullOf(loginType)) {
            // Only these four codes return false: 9999, 9996, -1 and 0. Any other code, such as
            // 103, returns true.
            LoginTypeGuest -> false
            LoginTypePlayNow -> false
            LoginTypeNotLogined -> false
            LoginTypeDefault -> false
            else -> true
        }

        /**
         * The lookup result must be in the listed array. An unknown code or null maps to null and
         * gives false. LoginTypeNotLogined, LoginTypeDefault, LoginTypeVKontakte and
         * LoginTypeAmazon are not listed, so they also give false.
         */
        fun isValidLoginType(loginType: Int?) =
            valueOrNullOf(loginType) in arrayOf(
                LoginTypeGuest,
                LoginTypePlayNow,
                LoginTypeNXCom,
                LoginTypeNaverChannel,
                LoginTypeEmail,
                LoginTypeNXOneId,
                LoginTypeMapleId,
                LoginTypeNXNet,
                LoginTypeFaceBook,
                LoginTypeTwitter,
                LoginTypeGoogle,
                LoginTypeNaver,
                LoginTypeKakao,
                LoginTypePlayPark,
                LoginTypeGameCenter,
                LoginTypeNXArena,
                LoginTypeApple,
                LoginTypeNXJapan,
                LoginTypeLine,
                LoginTypePSN,
                LoginTypeSteam,
                LoginTypeXbox,
                LoginTypeNintendo,
            )
    }
}
