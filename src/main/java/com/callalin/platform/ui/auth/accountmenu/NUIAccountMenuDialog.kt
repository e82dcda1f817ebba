/*
 * Shows an account menu dialog whose content and back-button behaviour come from an
 * interchangeable NUIAccountMenuState object. newInstance picks the starting state from the
 * current session's login type and the authentication environment, and puts the options into the
 * arguments bundle. It assigns the state, login delegate and result listener directly as fields.
 * activityCreated and changeState both build the state's view, move the shared progress bar into
 * it and install it as the dialog content. Closing through dismissDialog reports a user-cancel
 * result to the listener before dismissing.
 */
package com.callalin.platform.ui.auth.accountmenu

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.accountmenu.implement.NUIAccountMenuChangeState
import com.callalin.platform.ui.auth.accountmenu.implement.NUIAccountMenuGamaniaState
import com.callalin.platform.ui.auth.accountmenu.implement.NUIAccountMenuInitialState
import com.callalin.platform.ui.auth.accountmenu.implement.NUIAccountMenuPlayNowState
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuState
import com.callalin.platform.ui.auth.delegate.NUILoginViewDelegate
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import com.callalin.platform.ui.util.NUILocaleManager

class NUIAccountMenuDialog : NUIDialogBase(), NUIProgressView<NUIProgressBar> {
    companion object {
        const val TAG = "NUIAccountMenuDialog"

        const val KEY_MEMBERSHIP = "membershipList"
        const val KEY_USE_NEXON_CI = "useNexonCI"
        const val KEY_INITIAL_STATE = "initialState"
        const val KEY_FORMER_LOGIN_TYPE = "loginType"

        fun newInstance(
            activity: Activity,
            useMembershipList: List<Int>,
            formerLoginType: Int,
            useNexonCI: Boolean = true,
            loginViewDelegate: NUILoginViewDelegate,
            resultListener: NUILegacyListener
        ): NUIAccountMenuDialog {
            // The branches are checked in order, so a PlayNow session wins even when the
            // environment is GAMANIA; only when neither matches is the general state used.
            val initialState = when {
                NXToyLoginType.LoginTypePlayNow.value == NXToySessionManager.getInstance().session.type -> AccountMenuInitialState.PLAYNOW_STATE
                NXPAuthenticationEnvironment.GAMANIA == NXPService.getAuthenticationEnvironment() -> AccountMenuInitialState.GAMANIA_STATE
                else -> AccountMenuInitialState.GENERAL_STATE
            }

            // putIntegerArrayList needs an ArrayList, so the incoming List is copied into one.
            val arrayList = ArrayList(useMembershipList)

            val bundle = Bundle().apply {
                putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))
                putIntegerArrayList(KEY_MEMBERSHIP, arrayList)
                putBoolean(KEY_USE_NEXON_CI, useNexonCI)
                putString(KEY_INITIAL_STATE, initialState.value)
                putInt(KEY_FORMER_LOGIN_TYPE, formerLoginType)
            }

            val dialog = NUIAccountMenuDialog()
            dialog.arguments = bundle
            // The same enum value picks the concrete state object here. For example, PLAYNOW_STATE
            // both stores "playnow" in the bundle and creates a NUIAccountMenuPlayNowState.
            dialog.accountMenuState = when (initialState) {
                AccountMenuInitialState.GENERAL_STATE -> NUIAccountMenuInitialState()
                AccountMenuInitialState.PLAYNOW_STATE -> NUIAccountMenuPlayNowState()
                AccountMenuInitialState.GAMANIA_STATE -> NUIAccountMenuGamaniaState()
            }
            dialog.loginViewDelegate = loginViewDelegate
            dialog.toyResultListener = resultListener

            return dialog
        }
    }

    /**
     * This is set only by newInstance or changeState, so a dialog built with the plain constructor
     * has no state when activityCreated runs.
     */
    private lateinit var accountMenuState: NUIAccountMenuState
    private lateinit var toyResultListener: NUILegacyListener
    private var currentView: View? = null

    internal lateinit var loginViewDelegate: NUILoginViewDelegate

    /**
     * One progress bar instance is reused across every state view. It starts hidden and fills its
     * parent.
     */
    override val progressView: NUIProgressBar by lazy {
        NUIProgressBar(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            visibility = View.GONE
        }
    }

    enum class AccountMenuInitialState(val value: String) {
        GENERAL_STATE("general"),
        PLAYNOW_STATE("playnow"),
        GAMANIA_STATE("gamania");

        companion object {
            private val CACHE = AccountMenuInitialState.values().associateBy { it.value }
            /**
             * A lookup by string, with null or unknown values falling back to GENERAL_STATE. For
             * example, "gamania" gives GAMANIA_STATE, while "x" gives GENERAL_STATE.
             */
            fun fromString(value: String?): AccountMenuInitialState = CACHE[value] ?: GENERAL_STATE
        }
    }

    private fun onCloseButton(v: View) {
        // Clicks from views other than the close button are ignored.
        if (v.id == R.id.closeBtn) {
            dismissDialog()
        }
    }

    override fun activityCreated() {
        val dialog = this.dialog

        // The progress bar is added only when the state's root view is a ViewGroup; otherwise the
        // view is used without it.
        val view = accountMenuState.createView(this).also {
            (it as? ViewGroup)?.addView(progressView)
        }

        currentView = view

        dialog.setContentView(view)
        // The close listener is registered after the view exists, because the state attaches it to
        // the view it just created.
        accountMenuState.setCloseButtonClickListener { onCloseButton(it) }
    }

    fun changeState(state: NUIAccountMenuState) {
        val oldState = accountMenuState

        accountMenuState = state

        val dialog = this.dialog

        val view = accountMenuState.createView(this).also {
            // A view can have only one parent, so the progress bar is detached from the previous
            // root before being added to the new one.
            currentView?.let { v -> (v as? ViewGroup)?.removeView(progressView) }
            (it as? ViewGroup)?.addView(progressView)
        }

        currentView = view

        dialog.setContentView(view)

        accountMenuState.setCloseButtonClickListener { onCloseButton(it) }

        // Only the GAMANIA state gets onDestroyView on replacement. This happens after the new
        // view is already installed.
        if (oldState is NUIAccountMenuGamaniaState) {
            oldState.onDestroyView()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return view
    }

    fun dismissDialog() {
        val localizedContext = NUILocaleManager.localizedContext(applicationContext)

        // Closing always reports USER_CANCEL, with a localized cancel message tagged as
        // ShowAccountMenu, before the dialog is dismissed.
        toyResultListener.onResult(
            NXToyResult(
                NXToyErrorCode.USER_CANCEL.code,
                localizedContext.getString(R.string.npres_cancel),
                "",
                NXToyRequestTag.ShowAccountMenu.value
            )
        )

        dismiss()
    }

    fun getToyResultListener(): NUILegacyListener {
        return toyResultListener
    }

    override fun onBackPressed() {
        // Back handling is left entirely to the current state. It may switch states through
        // changeState or close through dismissDialog.
        accountMenuState.onBackPressed(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only the change and PlayNow states get configuration-change callbacks. Any other state
        // keeps its current view unchanged.
        if (accountMenuState is NUIAccountMenuChangeState) {
            val state = accountMenuState as NUIAccountMenuChangeState
            state.onConfigurationChanged(activity)
        }

        if (accountMenuState is NUIAccountMenuPlayNowState) {
            val state = accountMenuState as NUIAccountMenuPlayNowState
            state.onConfigurationChanged(activity)
        }
    }
}
