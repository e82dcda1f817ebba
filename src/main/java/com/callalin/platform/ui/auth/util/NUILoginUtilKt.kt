/*
 * Turns an integer login type into the label and background drawable of a sign-in button, and
 * picks the layout orientation of the sign-in selector. Both mappers convert the integer with
 * NXToyLoginType.convertIntLoginTypeToEnumLoginType and branch on the result, so a new type needs
 * a branch in each. getOrientation is read by the grid spacing decoration, and the autofill helper
 * commits an activity's pending autofill session.
 */
@file:JvmName("NUILoginUtilKt")

package com.callalin.platform.ui.auth.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager

/**
 * 로그인 버튼에 팔요한 텍스트들을 반환한다.
 * @param loginType 로그인 버튼 타입
 *
 * @return 해당 로그인 버튼의 텍스트
 */
internal fun getLoginButtonDisplayText(
    context: Context,
    loginType: Int,
): String{
    // Labels come from the context returned by NUILocaleManager.localizedContext, not from the
    // passed context directly.
    val wrappedContext =  NUILocaleManager.localizedContext(context)

    // Any type without a branch gets an empty string rather than an error.
    return when(NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)){
        NXToyLoginType.LoginTypeFaceBook ->
            wrappedContext.getString(R.string.npres_sign_in_facebook)
        NXToyLoginType.LoginTypeGoogle ->
            wrappedContext.getString(R.string.npres_sign_in_google)
        NXToyLoginType.LoginTypeTwitter ->
            wrappedContext.getString(R.string.npres_sign_in_twitter)
        NXToyLoginType.LoginTypeNXCom,
        NXToyLoginType.LoginTypeNXNet,
        NXToyLoginType.LoginTypeNXJapan,
        -> { wrappedContext.getString(R.string.npres_sign_in_nexon) }
        // Only this type depends on stored preferences: with useArenaCSByRegion on and an initial
        // country flag of "JP" it gets its own label, otherwise the shared label of the three
        // types above.
        NXToyLoginType.LoginTypeNXArena -> {
            val preferenceController = NXToyCommonPreferenceController.getInstance()
            val useArenaCSByRegion = preferenceController.useArenaCSByRegion
            val countryCode = preferenceController.initCountryFlag
            if (useArenaCSByRegion && "JP" == countryCode) {
                wrappedContext.getString(R.string.npres_sign_in_arena_jp)
            } else {
                wrappedContext.getString(R.string.npres_sign_in_nexon)
            }
        }
        NXToyLoginType.LoginTypeNaverChannel,
        NXToyLoginType.LoginTypeNaver,
        -> wrappedContext.getString(R.string.npres_sign_in_naver)
        NXToyLoginType.LoginTypeEmail -> wrappedContext.getString(R.string.npres_sign_in_email)
        NXToyLoginType.LoginTypeGuest -> wrappedContext.getString(R.string.npres_sign_in_guest)
        NXToyLoginType.LoginTypeGameCenter -> wrappedContext.getString(R.string.npres_sign_in_gamecenter)
        NXToyLoginType.LoginTypeApple -> wrappedContext.getString(R.string.npres_sign_in_apple)
        NXToyLoginType.LoginTypeLine -> wrappedContext.getString(R.string.npres_sign_in_line)
        NXToyLoginType.LoginTypeBeanfun -> wrappedContext.getString(R.string.npres_sign_in_gamania)
        NXToyLoginType.LoginTypeNexonPlay -> wrappedContext.getString(R.string.npres_sign_in_nexonplay)
        NXToyLoginType.LoginTypeKakao -> wrappedContext.getString(R.string.nplogin_type_kakao_btn)
        NXToyLoginType.LoginTypeMapleId -> wrappedContext.getString(R.string.nplogin_type_mapleid_btn)
        NXToyLoginType.LoginTypePlayPark -> wrappedContext.getString(R.string.nplogin_type_playpark_btn)
        else -> ""
    }
}

/**
 * 로그인 버튼에 사용하는 배경 이미지 id를 반환한다.
 * @param loginType 로그인 버튼 타입
 *
 * @return 해당 로그인 버튼의 backgroundResourceId 기본은 -1로 반환된다.
 */
internal fun getLoginSelectorResourceId(loginType: Int): Int{
    // Unlike the label, this type maps NXArena to the shared drawable unconditionally, and a type
    // without a branch, including the last three types that getLoginButtonDisplayText labels,
    // yields -1, which is not a usable resource id.
    return when(NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)){
        NXToyLoginType.LoginTypeFaceBook -> R.drawable.bg_signin_facebook_light
        NXToyLoginType.LoginTypeGoogle -> R.drawable.bg_signin_google_light
        NXToyLoginType.LoginTypeTwitter -> R.drawable.bg_signin_x_light
        NXToyLoginType.LoginTypeNXCom,
        NXToyLoginType.LoginTypeNXNet,
        NXToyLoginType.LoginTypeNXArena,
        NXToyLoginType.LoginTypeNXJapan, -> R.drawable.bg_signin_nexon_light
        NXToyLoginType.LoginTypeNaverChannel,
        NXToyLoginType.LoginTypeNaver, -> R.drawable.bg_signin_naver_light
        NXToyLoginType.LoginTypeEmail -> R.drawable.bg_signin_email_light
        NXToyLoginType.LoginTypeGuest -> R.drawable.bg_signin_guest_light
        NXToyLoginType.LoginTypeGameCenter -> R.drawable.bg_signin_playgame_light
        NXToyLoginType.LoginTypeApple -> R.drawable.bg_signin_apple_light
        NXToyLoginType.LoginTypeLine -> R.drawable.bg_signin_line_light
        NXToyLoginType.LoginTypeBeanfun -> R.drawable.bg_signin_gamania_light
        NXToyLoginType.LoginTypeNexonPlay -> R.drawable.bg_signin_nexonplay_light
        else -> -1
    }
}

/**
 * 화면의 방향에 따라 Orientation을 반환한다.
 *
 * @return orientation -> 세로 1 가로 2
 */
// 너무 좁아서 가로로 했을 때 왼쪽이 짤릴 경우를 대비해 세로, 가로 리턴을 세로로 배치되게 만듦
internal fun getOrientation(context: Context): Int {
    // Forces portrait when two buttons cannot fit side by side: with a 1000 px screen and a 600 px
    // button width the minimum is 1200 px, so portrait is returned even on a landscape device.
    val orientation = context.resources.configuration.orientation
    val screenWidth: Int = context.resources.displayMetrics.widthPixels
    val minWidthForLandscape: Int = context.resources.getDimensionPixelSize(R.dimen.login_selector_login_button_width) * 2

    return if (screenWidth < minWidthForLandscape) Configuration.ORIENTATION_PORTRAIT else orientation
}

/**
 * AutofillManager exists only from API 26, so callers must check the SDK version first.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal fun saveAccountInfoToAutofillService(activity: Activity){
    // getSystemService can return null, in which case nothing is committed; commit ends the
    // current autofill context so the autofill service can offer to save the entered data.
    val autoFillManager: AutofillManager? =
        activity.getSystemService(AutofillManager::class.java)
    autoFillManager?.commit()
}
