/*
 * Shows the account menu's first screen for a given login type. initView caches the icon and
 * description views, hides the back button and sends close-button clicks through
 * onSwallowClickListener. setLoginType then fills in the title, the description, the icon and one
 * action button, which also uses that listener. Close clicks go to the listener stored by
 * setCloseButtonClickListener, and action-button clicks go to the one stored by the overridden
 * setOnClickListener. setLoginType needs initView to have run first, because the icon and
 * description are reached only through the cached fields.
 */
package com.callalin.platform.ui.auth.accountmenu.view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.extensions.toBoldSpannableString
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.accountmenu.adapter.getNameFromLoginType
import com.callalin.platform.ui.auth.accountmenu.adapter.getUserNameAsLoginTypeText
import com.callalin.platform.ui.auth.accountmenu.adapter.loginIconType
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuOnClickListener
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUILinearLayout
import com.callalin.platform.ui.util.NUILocaleManager

internal class NUIAccountMenuInitialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    NUILinearLayout(context, attrs, defStyleAttr), NUIAccountMenuOnClickListener {

    /**
     * Gets clicks from every button wired to onSwallowClickListener except closeBtn. It is filled
     * by the overridden setOnClickListener instead of being attached to this layout.
     */
    private var buttonClickListener: OnClickListener? = null
    private var closeButtonClickListener: OnClickListener? = null

    private var loginTypeIcon: ImageView? = null
    private var accountMenuDescription: TextView? = null

    override fun initView() {
        loginTypeIcon = findViewById(R.id.account_menu_current_login_type)
        accountMenuDescription = findViewById(R.id.account_menu_desc)
        // INVISIBLE rather than GONE, so the back button still takes up its space and the header
        // layout does not shift.
        findViewById<View>(R.id.backBtn)?.apply {
            visibility = INVISIBLE
        }

        findViewById<View>(R.id.closeBtn)?.apply {
            setOnClickListener(onSwallowClickListener)
        }
    }

    override fun setCloseButtonClickListener(listener: OnClickListener) {
        closeButtonClickListener = listener
    }

    fun setLoginType(loginType: Int) {
        val localizedContext = NUILocaleManager.localizedContext(context)
        findViewById<TextView>(R.id.title)?.apply {
            text = localizedContext.getString(R.string.npres_account_menu_title)
        }

        accountMenuDescription?.apply {
            // Guests get a formatted description followed by a guest-only line. Every other type
            // shows a user-name text built from the current session.
            val boldLoginType: SpannableString = if (loginType == NXToyLoginType.LoginTypeGuest.value) {
                val formatDescription = localizedContext.getString(R.string.npres_account_menu_desc)
                val descriptionFormat = (String.format(
                    formatDescription, getNameFromLoginType(localizedContext, loginType)
                ) + "\n" + localizedContext.getString(R.string.npres_account_menu_desc_guset)).trimIndent()
                // Bold the text from the opening to the closing bracket
                descriptionFormat.toBoldSpannableString(
                    descriptionFormat.indexOf("["),
                    descriptionFormat.indexOf("]")
                )
            } else {
                // This branch reads the type and display name from the session, not from the
                // loginType argument. The icon and buttons below still follow the argument.
                val currentSession = NXToySessionManager.getInstance().session
                // A null display name becomes "". In that case indexOf("") is 0 and the bold range
                // is 0 to 0, so nothing visible is bolded.
                val loginTypeDisplayName = currentSession.getDisplayName() ?: ""
                val userName = getUserNameAsLoginTypeText(
                    localizedContext,
                    NXToyLoginType.convertIntLoginTypeToEnumLoginType(currentSession.getType()),
                    loginTypeDisplayName
                )
                // Bold the user's display name
                userName.toBoldSpannableString(
                    userName.indexOf(loginTypeDisplayName),
                    userName.indexOf(loginTypeDisplayName) + loginTypeDisplayName.length
                )
            }

            text = boldLoginType
        }

        // A non-positive resource id leaves the icon that the layout already shows.
        val iconRes = loginIconType(loginType)
        if (iconRes > 0) {
            loginTypeIcon?.setImageResource(iconRes)
        }

        // Exactly one action button is set up and made VISIBLE. The other is never hidden here, so
        // its visibility is whatever the layout declares.
        if (NXToyCommonPreferenceController.getInstance()
                .isAvailableGbArenaEnvironment() && loginType != NXToyLoginType.LoginTypeGuest.value
        ) {
            findViewById<Button>(R.id.account_menu_sign_out_btn)?.apply {
                text = localizedContext.getString(R.string.npres_auth_arena_account_menu_logout_button_text)
                visibility = VISIBLE
                setOnClickListener(onSwallowClickListener)
            }
        } else {
            findViewById<Button>(R.id.account_menu_etc_link_account_btn)?.apply {
                // Guests are offered account linking, and other login types are offered an account
                // change.
                text = if (loginType == NXToyLoginType.LoginTypeGuest.value) {
                    localizedContext.getString(R.string.npres_account_menu_link_account_btn)
                } else {
                    localizedContext.getString(R.string.npres_account_menu_change_account_btn)
                }
                visibility = VISIBLE
                setOnClickListener(onSwallowClickListener)
            }
        }
    }

    /**
     * Routes by view id, so the close button and the action buttons can share one instance.
     */
    val onSwallowClickListener: NUIClickListener = object : NUIClickListener() {
        override fun onSwallowClick(view: View) {
            if (view.id == R.id.closeBtn) {
                closeButtonClickListener?.onClick(view)
            } else {
                buttonClickListener?.onClick(view)
            }
        }
    }

    /**
     * This stores the listener rather than making the whole layout clickable. It fires only for
     * the action buttons through onSwallowClickListener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        buttonClickListener = listener
    }
}
