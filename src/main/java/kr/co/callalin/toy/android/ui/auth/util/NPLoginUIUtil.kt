/*
 * Maps an integer sign-in type to the label the SDK's screens show, by first converting it to the
 * NXToyLoginType enum and then matching on that enum.
 */
package kr.co.callalin.toy.android.ui.auth.util

import com.callalin.core.requestpostman.constants.NXToyLoginType

/**
 * Names of the sign-in types as the SDK's screens show them.
 */
object NPLoginUIUtil {

    /**
     * An unknown login type gives an empty name.
     */
    @JvmStatic
    fun getNameFromLoginType(loginType: Int): String =
        when (NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)) {
            // The labels are fixed literals, not string resources, so they read the same in every
            // locale. A type added to NXToyLoginType but not listed here takes the else branch.
            NXToyLoginType.LoginTypeGuest -> "Guest"
            NXToyLoginType.LoginTypeNXCom -> "Nexon"
            NXToyLoginType.LoginTypeEmail -> "Email"
            NXToyLoginType.LoginTypeFaceBook -> "Facebook"
            NXToyLoginType.LoginTypeTwitter -> "Twitter"
            NXToyLoginType.LoginTypeGoogle -> "Google"
            NXToyLoginType.LoginTypeNaver -> "Naver"
            NXToyLoginType.LoginTypeNXArena -> "Nexon ID"
            NXToyLoginType.LoginTypePSN -> "PlayStation Network"
            NXToyLoginType.LoginTypeSteam -> "Steam"
            NXToyLoginType.LoginTypeApple -> "Apple"
            NXToyLoginType.LoginTypeXbox -> "Xbox"
            NXToyLoginType.LoginTypeNintendo -> "Nintendo"
            NXToyLoginType.LoginTypeNexonPlay -> "Nexon Play"
            NXToyLoginType.LoginTypeKakao -> "Kakao"
            NXToyLoginType.LoginTypeLine -> "LINE"
            NXToyLoginType.LoginTypeBeanfun -> "beanfun!"
            NXToyLoginType.LoginTypeGameCenter -> "Game Center"
            else -> ""
        }
}
