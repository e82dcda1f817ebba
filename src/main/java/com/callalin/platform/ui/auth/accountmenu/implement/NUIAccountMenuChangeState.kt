/*
 * Builds the account-switch page of the account menu and reacts to its taps. createView must run
 * first. It stores the dialog and the inflated view in lateinit fields that changeAccount,
 * setCloseButtonClickListener and onConfigurationChanged read, and it fills the view from the
 * dialog's arguments and the current session. A tap on a provider button reads the login type from
 * the button's tag and hands it to the dialog's login delegate. The dialog's progress indicator
 * doubles as a busy flag, so only one switch runs at a time. This page is left in two ways: back
 * swaps in the menu's opening page, and a successful switch dismisses the whole menu.
 */
package com.callalin.platform.ui.auth.accountmenu.implement

import android.app.Activity
import android.content.Context
import android.view.View
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.accountmenu.NUIAccountMenuDialog
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuState
import com.callalin.platform.ui.auth.accountmenu.view.NUIAccountMenuChangeView
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import com.callalin.platform.ui.util.NUILocaleManager

/**
 * Account-menu page for switching to another account: it lists the providers of the membership
 * list and signs in again with the one tapped. Back returns to the menu's first page.
 */
class NUIAccountMenuChangeState : NUIAccountMenuState {
    /**
     * Set by createView. Reading this or changeView before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountMenuDialog: NUIAccountMenuDialog
    private lateinit var changeView: NUIAccountMenuChangeView
    /**
     * The dialog's result listener, captured once in createView. When it is null, a successful
     * switch is reported to nobody and the menu still closes.
     */
    private var listener: NUILegacyListener? = null

    override fun createView(dialog: NUIAccountMenuDialog): View {
        this.accountMenuDialog = dialog
        listener = dialog.getToyResultListener()
        val activity = dialog.activity
        val arguments = dialog.arguments

        changeView = dialog.supportLayoutInflater
            .inflate(R.layout.nui_account_menu_change, null) as NUIAccountMenuChangeView

        val environment = NXPService.getAuthenticationEnvironment()
        changeView.run {
            // Bundle.getInt gives 0 when the key is absent.
            formerLoginType = arguments.getInt(NUIAccountMenuDialog.KEY_FORMER_LOGIN_TYPE)
            setAccountDescription(NXToySessionManager.getInstance().session.type)
            setTitleImageVisibility(
                if (arguments.getBoolean(NUIAccountMenuDialog.KEY_USE_NEXON_CI)) View.VISIBLE else View.GONE
            )
            // getIntegerArrayList gives null when the key is absent, so the view may receive a
            // null list.
            setMembershipList(arguments.getIntegerArrayList(NUIAccountMenuDialog.KEY_MEMBERSHIP))
            updateMembershipUI(activity)

            // The terms and privacy link is shown only in the ARENA environment, as on the login
            // selector.
            if (environment == NXPAuthenticationEnvironment.ARENA) {
                // The handler acts only when the tapped view's tag is a non-empty String, which it
                // uses as the privacy-policy URL. The terms-of-use URL comes from localized
                // resources.
                setTermsAndPrivacyPolicy { view ->
                    (view.tag as? String).orEmpty().takeIf(String::isNotEmpty)?.let { privacyPolicyURL ->
                        val termOfUseURL = NUILocaleManager.localizedContext(activity.applicationContext)
                            .getString(R.string.npres_auth_arena_terms_of_use_link)
                        dialog.loginViewDelegate.showTermsAndPrivacyPolicyWeb(activity, privacyPolicyURL, termOfUseURL)
                    }
                }
            }

            // One environment hides the login-history button. Every other environment shows it,
            // moved to the right when the app config enables that.
            if (environment == NXPAuthenticationEnvironment.GAMANIA) {
                setLoginHistoryButtonVisibility(View.GONE)
            } else {
                setLoginHistoryButtonVisibility(View.VISIBLE)
                if (NXPApplicationConfigManager.getInstance().loginHistoryButtonRightAlignEnabled) {
                    setLoginHistoryButtonToRight()
                }
                setLoginHistoryClickListener {
                    dialog.loginViewDelegate.showLoginHistoryDialog(activity)
                }
            }

            // One listener serves every button. The back button is recognised by its id, and
            // provider buttons by an Int tag holding the login type. A view with neither does
            // nothing.
            setOnClickListener { view ->
                if (view.id == R.id.backBtn) {
                    onBackPressed(dialog)
                } else {
                    (view.tag as? Int)?.let { changeAccount(activity, it) }
                }
            }
        }

        return changeView
    }

    /**
     * Signs in with the tapped provider. A success goes to the menu's listener and closes the menu;
     * a failure is shown and the list stays open for another choice.
     */
    private fun changeAccount(activity: Activity, loginType: Int) {
        // Rejects a tag that is not a known login type. Also rejects a second tap while a switch
        // is still running, using the progress indicator as the busy flag.
        if (!NXToyLoginType.isValidLoginType(loginType) || accountMenuDialog.isShowingProgress()) {
            return
        }
        // Shown before the request, so the guard above blocks repeat taps until the callback hides
        // it.
        accountMenuDialog.showProgress()
        accountMenuDialog.loginViewDelegate.changeAccount(activity, loginType) { result: NXToyResult ->
            accountMenuDialog.hideProgress()
            // Only the SUCCESS code closes the menu. Any other code leaves the list open.
            if (result.errorCode == NXToyErrorCode.SUCCESS.code) {
                listener?.onResult(result)
                accountMenuDialog.dismiss()
            } else {
                ToyLog.dd("Account menu change account failed. errorCode:${result.errorCode}")
                NUIAlertDialog(activity).apply {
                    // The message is the error text followed by its code in brackets. For example,
                    // text "Failed" with code 5 shows as "Failed(5)".
                    setMessage("${result.errorText}(${result.errorCode})")
                    setPositiveButton(
                        NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.confirm),
                        null
                    )
                    show()
                }
            }
        }
    }

    override fun onBackPressed(dialog: NUIAccountMenuDialog) {
        // Back is ignored while a switch is running, so the page stays until the callback arrives.
        if (dialog.isShowingProgress()) {
            return
        }
        // Back goes to the page the menu opened on.
        val initialState = NUIAccountMenuDialog.AccountMenuInitialState.fromString(
            dialog.arguments.getString(NUIAccountMenuDialog.KEY_INITIAL_STATE)
        )
        // Every back press builds a fresh page object. The when is an expression, so it must cover
        // every AccountMenuInitialState value.
        dialog.changeState(
            when (initialState) {
                NUIAccountMenuDialog.AccountMenuInitialState.GENERAL_STATE -> NUIAccountMenuInitialState()
                NUIAccountMenuDialog.AccountMenuInitialState.PLAYNOW_STATE -> NUIAccountMenuPlayNowState()
                NUIAccountMenuDialog.AccountMenuInitialState.GAMANIA_STATE -> NUIAccountMenuGamaniaState()
            }
        )
    }

    /**
     * Needs createView to have run, because changeView is lateinit.
     */
    override fun setCloseButtonClickListener(listener: View.OnClickListener) {
        changeView.setCloseButtonClickListener(listener)
    }

    /**
     * Lays the provider buttons out again for the new orientation.
     */
    fun onConfigurationChanged(context: Context) {
        // Also needs createView to have run first.
        changeView.updateMembershipUI(context)
    }
}
