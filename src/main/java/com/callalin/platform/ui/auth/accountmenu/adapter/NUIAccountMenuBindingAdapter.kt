/*
 * Data-binding adapters for the account menu set button visibility, the login-type icon and a
 * localized, partly bold description, all from an integer login type and the isBind flag. Each int
 * is converted to an NXToyLoginType value and passed through one of three lookups: a provider
 * label, a sentence carrying the user name, or a drawable id. The text adapter also reads the
 * display name from the current NXToySessionManager session when it binds. Types with no entry in
 * a lookup yield an empty string or -1 rather than throwing.
 */
package com.callalin.platform.ui.auth.accountmenu.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.extensions.toBoldSpannableString
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager

/**
 * For guest logins the change-account button appears only once isBind is true, while every other
 * login type always shows it; requireAll means the adapter runs only when both attributes are set
 * on the Button.
 */
@BindingAdapter("gamaniaChangeAccountButtonVisibility", "isBindBeanfunAccount", requireAll = true)
fun setChangeAccountButtonVisibility(button: Button, loginType: Int, isBind: Boolean) {
    if (loginType == NXToyLoginType.LoginTypeGuest.value) {
        button.visibility = if(isBind) View.VISIBLE else View.GONE
    } else {
        button.visibility = View.VISIBLE
    }
}

/**
 * Visible exactly while isBind is false, so on a bound account this button hides and, for guests,
 * the change-account button appears in its place.
 */
@BindingAdapter("gamaniaLinkAccountButtonVisibility", "isBindBeanfunAccount", requireAll = true)
fun setLinkAccountButtonVisibility(button: Button, loginType: Int, isBind: Boolean) {
    button.visibility = if(isBind) View.GONE else View.VISIBLE
}

/**
 * This adapter shares the gamaniaLoginType attribute with setLoginTypeText; data binding chooses
 * between them by view type, ImageView here and TextView there.
 */
@BindingAdapter("gamaniaLoginType")
fun setLoginTypeIcon(imageView: ImageView, loginType: Int) {
    val iconType = loginIconType(loginType)
    // loginIconType returns -1 for types without an icon, and then the ImageView keeps whatever
    // drawable it already had.
    if(iconType > 0) {
        imageView.setImageResource(iconType)
    }
}

@BindingAdapter("gamaniaLoginType", "isBindBeanfunAccount", requireAll = true)
fun setLoginTypeText(textView: TextView, loginType: Int, isBind: Boolean) {
    // Every string below is read through this context, not the view's own, so the menu follows the
    // locale chosen by NUILocaleManager.
    val localizedContext = NUILocaleManager.localizedContext(textView.context)
    var localizedText = ""
    if(loginType == NXToyLoginType.LoginTypeGuest.value) {
        localizedText = localizedContext.getString(R.string.npres_account_menu_desc)
        // Fills the description's format argument with the guest provider label from
        // getNameFromLoginType.
        localizedText = String.format(localizedText, getNameFromLoginType(localizedContext, loginType))
        // The bracketed part of the first line is shown in bold
        val boldStartIndex: Int = localizedText.indexOf("[")
        val boldEndIndex: Int = localizedText.indexOf("]")
        // The guest hint is appended at the end, after the bracket indexes were taken, so the bold
        // range still points into the first line only.
        localizedText += "\n" + localizedContext.getString(R.string.npres_account_menu_desc_guset)
        textView.text = localizedText.toBoldSpannableString(boldStartIndex, boldEndIndex)
    } else if(loginType == NXToyLoginType.LoginTypeBeanfun.value) {
        var userName = NXToySessionManager.getInstance().session.displayName
        // A null display name becomes empty; indexOf("") then returns 0 and the length is 0, so
        // the bold range is 0..0.
        userName = userName ?: ""
        val loginTypeRes = NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)
        localizedText = getUserNameAsLoginTypeText(localizedContext, loginTypeRes, userName)
        // The bold span covers the first occurrence of the user name; for text "ID: Amy" with name
        // "Amy", start is 4 and end is 4 + 3 = 7.
        val blodStartIndex: Int = localizedText.indexOf(userName)
        val bolderSpannbleText = localizedText.toBoldSpannableString(blodStartIndex, userName.length+blodStartIndex)
        textView.text = bolderSpannbleText
        return
    } else {
        var userName = NXToySessionManager.getInstance().session.displayName
        userName = userName ?: ""
        // A bound non-guest account gets two lines: the user name, then the "already bound"
        // sentence filled with the provider label.
        if(isBind) {
            localizedText = localizedContext.getString(R.string.npres_account_already_bind_to_beanfun)
            localizedText = String.format(localizedText, getNameFromLoginType(localizedContext, loginType))
            localizedText = userName + "\n" + localizedText
        } else {
            val loginTypeRes = NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)
            localizedText = getUserNameAsLoginTypeText(localizedContext, loginTypeRes, userName)
        }

        // In the bound case the text begins with userName, so this is 0 and the span runs from 0
        // to userName.length.
        val blodStartIndex: Int = localizedText.indexOf(userName)
        val bolderSpannbleText = localizedText.toBoldSpannableString(blodStartIndex, userName.length+blodStartIndex)
        textView.text = bolderSpannbleText
    }
}

/**
 * Returns the localized provider label for an int login type; the four NX types share one label,
 * as do the two Naver types, and PlayNow or any unlisted type gives an empty string that callers
 * still format into their text.
 */
fun getNameFromLoginType(localizedContext: Context, loginType: Int): String {
    return when(NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)) {
        NXToyLoginType.LoginTypeNXCom,
        NXToyLoginType.LoginTypeNXNet,
        NXToyLoginType.LoginTypeNXArena, NXToyLoginType.LoginTypeNXJapan -> {
            localizedContext.getString(R.string.nplogin_type_nexon_btn)
        }
        NXToyLoginType.LoginTypeGuest -> {
            localizedContext.getString(R.string.nplogin_type_guest_btn)
        }
        NXToyLoginType.LoginTypeFaceBook -> {
            localizedContext.getString(R.string.nplogin_type_facebook_btn)
        }
        NXToyLoginType.LoginTypeTwitter -> {
            localizedContext.getString(R.string.nplogin_type_twitter_btn)
        }
        NXToyLoginType.LoginTypeGoogle -> {
            localizedContext.getString(R.string.nplogin_type_gplus_btn)
        }
        NXToyLoginType.LoginTypeNaver, NXToyLoginType.LoginTypeNaverChannel -> {
            localizedContext.getString(R.string.nplogin_type_naver_btn)
        }
        NXToyLoginType.LoginTypeEmail -> {
            localizedContext.getString(R.string.nplogin_type_email_btn)
        }
        NXToyLoginType.LoginTypeGameCenter -> {
            localizedContext.getString(R.string.nplogin_type_gamecenter_btn)
        }

        NXToyLoginType.LoginTypeKakao -> {
            localizedContext.getString(R.string.nplogin_type_kakao_btn)
        }

        NXToyLoginType.LoginTypeApple -> {
            localizedContext.getString(R.string.nplogin_type_apple_signin_btn)
        }

        NXToyLoginType.LoginTypeLine -> {
            localizedContext.getString(R.string.nplogin_type_line_btn)
        }

        NXToyLoginType.LoginTypePlayPark -> {
            localizedContext.getString(R.string.nplogin_type_playpark_btn)
        }

        NXToyLoginType.LoginTypeMapleId -> {
            localizedContext.getString(R.string.nplogin_type_mapleid_btn)
        }

        NXToyLoginType.LoginTypeBeanfun -> {
            localizedContext.getString(R.string.nplogin_type_beanfun_btn)
        }

        else -> ""
    }
}

/**
 * Takes the enum rather than the int. Each branch formats its resource with userName, except the
 * guest branch, which ignores the name. MapleId, PlayPark and unlisted types give an empty
 * sentence.
 */
fun getUserNameAsLoginTypeText(localizedContext: Context, loginType: NXToyLoginType, userName: String): String {
    return when(loginType) {
        NXToyLoginType.LoginTypeNXCom,
        NXToyLoginType.LoginTypeNXNet,
        NXToyLoginType.LoginTypeNXJapan -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_nxcom), userName)
        }

        NXToyLoginType.LoginTypeNXArena -> {
            // Arena is the one branch whose text depends on stored preferences, read fresh on
            // every call, rather than on the login type alone.
            val commonPreferenceController = NXToyCommonPreferenceController.getInstance()
            val useArenaCSByRegion = commonPreferenceController.useArenaCSByRegion
            val countryFlag = commonPreferenceController.initCountryFlag
            // Both the region flag and a "JP" country must hold; with the literal on the left, a
            // null countryFlag simply compares false and falls to the shared NX message.
            if (useArenaCSByRegion && "JP" == countryFlag) {
                String.format(localizedContext.getString(R.string.nplogin_login_text_msg_arena_jp), userName)
            } else {
                String.format(localizedContext.getString(R.string.nplogin_login_text_msg_nxcom), userName)
            }
        }

        NXToyLoginType.LoginTypeNaver, NXToyLoginType.LoginTypeNaverChannel -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_naver), userName)
        }

        NXToyLoginType.LoginTypeFaceBook -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_facebook), userName)
        }

        NXToyLoginType.LoginTypeGoogle -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_google), userName)
        }

        NXToyLoginType.LoginTypeTwitter -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_twitter), userName)
        }

        NXToyLoginType.LoginTypeEmail -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_email), userName)
        }

        NXToyLoginType.LoginTypeGuest -> {
            localizedContext.getString(R.string.nplogin_login_text_msg_guest)
        }

        NXToyLoginType.LoginTypePlayNow -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_playnow), userName)
        }

        NXToyLoginType.LoginTypeGameCenter -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_gamecenter), userName)
        }

        NXToyLoginType.LoginTypeApple -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_apple), userName)
        }

        NXToyLoginType.LoginTypeLine -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_line), userName)
        }

        NXToyLoginType.LoginTypeBeanfun -> {
            String.format(localizedContext.getString(R.string.nplogin_login_text_msg_beanfun), userName)
        }

        // These two types get no sentence, the same result as the else branch.
        NXToyLoginType.LoginTypeMapleId, NXToyLoginType.LoginTypePlayPark -> {
            ""
        }

        else -> ""
    }
}

/**
 * Maps an int login type to a drawable resource id, or -1 when there is none. setLoginTypeIcon
 * relies on valid ids being positive to tell these apart.
 */
fun loginIconType(loginType: Int): Int {
    return when(NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)) {
        NXToyLoginType.LoginTypeNXCom,
        NXToyLoginType.LoginTypeNXNet,
        NXToyLoginType.LoginTypeNXArena,NXToyLoginType.LoginTypeNXJapan -> {
            R.drawable.ic_account_nexon
        }
        NXToyLoginType.LoginTypeGuest -> {
            R.drawable.ic_account_guest
        }
        NXToyLoginType.LoginTypeFaceBook -> {
            R.drawable.ic_account_facebook
        }
        NXToyLoginType.LoginTypeTwitter -> {
            R.drawable.ic_account_x
        }
        NXToyLoginType.LoginTypeGoogle -> {
            R.drawable.ic_account_google
        }
        NXToyLoginType.LoginTypeNaver, NXToyLoginType.LoginTypeNaverChannel -> {
            R.drawable.ic_account_naver
        }
        NXToyLoginType.LoginTypeEmail -> {
            R.drawable.ic_account_email
        }
        NXToyLoginType.LoginTypeGameCenter -> {
            R.drawable.ic_account_playgame
        }
        NXToyLoginType.LoginTypeApple -> {
            R.drawable.ic_account_apple
        }

        NXToyLoginType.LoginTypeLine -> {
            R.drawable.ic_account_line
        }

        // PlayNow reuses the guest icon, while getNameFromLoginType gives it no label.
        NXToyLoginType.LoginTypePlayNow -> {
            R.drawable.ic_account_guest
        }

        NXToyLoginType.LoginTypeBeanfun -> {
            R.drawable.ic_account_gamania
        }

        // These types, like any unlisted one, return -1, so setLoginTypeIcon leaves the image
        // unchanged.
        NXToyLoginType.LoginTypeMapleId, NXToyLoginType.LoginTypePlayPark -> {
            -1
        }
        else -> -1
    }
}
