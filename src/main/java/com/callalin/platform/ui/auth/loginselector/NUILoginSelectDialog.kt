/*
 * Shows a dialog fragment that lists login providers taken from its arguments, starts a sign-in
 * for the chosen one through the delegate, and reports the final outcome to the listener before
 * closing. newInstance must create it, because only there are the arguments, delegate and listener
 * set before createView runs. Every sign-in path shows the progress overlay and ends in
 * loginListener. On success it dispatches the result; on failure it restores the layout and
 * branches on the error code in handleSignInError. When exactly one provider is supplied, sign-in
 * starts by itself on the first resume, and more errors are handed to the listener rather than
 * left on screen. The visible progress overlay also acts as a busy flag that blocks clicks and
 * back presses.
 */
package com.callalin.platform.ui.auth.loginselector

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.delegate.NUILoginViewDelegate
import com.callalin.platform.ui.auth.loginselector.view.NUILoginSelectView
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.databinding.NuiLoginSelectViewLightBinding
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import com.callalin.platform.ui.util.NUILocaleManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult

/**
 * NUILoginSelectDialog.
 * Login Select Dialog with login list.
 *
 */
class NUILoginSelectDialog : NUIDialogBase(), NUIProgressView<NUIProgressBar>, NUILoginSelectView.NUILoginButtonClickListener {

    /**
     * The overlay fills its parent and starts hidden. It is built lazily from activity, so it can
     * only be created once the fragment is attached.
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

    /**
     * Inflating adds the progress overlay as the root's last child, so it draws above the login
     * layout. The rest of the class also casts this root to NUILoginSelectView.
     */
    private val binding: NuiLoginSelectViewLightBinding by lazy {
        NuiLoginSelectViewLightBinding.inflate(
            LayoutInflater.from(activity),
            null, false
        ).apply {
            (root as ViewGroup).addView(progressView)
        }
    }

    /**
     * Both lateinit fields are assigned only in newInstance. Reading either one before that
     * throws.
     */
    private lateinit var resultListener: NUILegacyListener
    private lateinit var loginViewDelegate: NUILoginViewDelegate

    /**
     * True only when the membership list has exactly one entry. In that mode, several error
     * outcomes are dispatched and the dialog closes instead of returning to the list.
     */
    private var isSingleProviderProvided = false

    /**
     * Holds the deferred sign-in for the single provider. onResume runs it once and then clears
     * it.
     */
    private var immediatelySignInBlock: (() -> Unit)? = null

    /**
     * The last login type passed to signInWithProviderCode, which the migration dialog receives.
     * It stays 0 until the first attempt.
     */
    private var lastTriedProviderCode = 0

    private val loginHistoryClickListener = View.OnClickListener {
        loginViewDelegate.showLoginHistoryDialog(activity)
    }

    /**
     * The clicked view's tag carries the privacy policy URL, and a missing, non-String or empty
     * tag does nothing. The terms-of-use URL comes from a localized string resource.
     */
    private val termsAndPrivacyPolicyLinkButtonClickListener = View.OnClickListener { view ->
        (view.tag as? String).orEmpty().takeIf(String::isNotEmpty)?.let { privacyPolicyURL ->
            val termOfUseURL = NUILocaleManager.localizedContext(applicationContext)
                .getString(R.string.npres_auth_arena_terms_of_use_link)

            loginViewDelegate.showTermsAndPrivacyPolicyWeb(activity, privacyPolicyURL, termOfUseURL)
        }
    }

    private fun showErrorPopup(activity: Activity, toyResult: NXToyResult) {
        showErrorPopup(activity, toyResult.errorCode, toyResult.errorText)
    }

    /**
     * For NotVerifiedKrpcUser the text is shown as is; any other code is appended, so code 5 with
     * text "Failed" shows "Failed(5)". Confirming and cancelling both call handleSingleProvider,
     * so in single-provider mode the error reaches the listener either way.
     */
    private fun showErrorPopup(activity: Activity, errorCode: Int, errorText: String) {
        val errorTxt =  if(errorCode == AuthErrorCode.NotVerifiedKrpcUser.value) errorText else "$errorText($errorCode)"

        NUIAlertDialog(activity).apply {
            setMessage(errorTxt)
            setPositiveButton(NUILocaleManager.localizedContext(applicationContext).getString(R.string.confirm)) {
                handleSingleProvider(errorCode, errorText)
            }
            setOnCancelListener {
                handleSingleProvider(errorCode, errorText)
            }
            show()
        }
    }

    /**
     * Hides the progress first, so later back presses and clicks are no longer ignored. It then
     * switches to a MainScope coroutine so that view and dialog work runs on the main thread.
     */
    private val loginListener: (toyResult: NXToyResult) -> Unit = { toyResult ->
        hideProgress()

        MainScope().launch {
            if (toyResult.errorCode == NXToyErrorCode.SUCCESS.code) {
                // The success log is sent only when the membership list contains the
                // LoginTypeNexonPlay value.
                if (shouldSendNexonPlayNxLog) {
                    NXPNXLog.sendNXLog(
                        "TOY_NXPlay_Login_Success", NXPJsonUtil.toJsonString(
                            mapOf(
                                "targettoyserviceid" to NXPApplicationConfigManager.getInstance().serviceId
                            )
                        )
                    )
                }
                dispatchSignInResult(toyResult)
            } else {
                // If the fragment has lost its activity or view, or the root is not a
                // NUILoginSelectView, the failure is treated as a cancel. onBackPressed is not
                // short-circuited here because the progress is already hidden.
                val currentActivity = activity
                val currentView = view
                val loginView = binding.root as? NUILoginSelectView

                if (currentActivity == null || currentView == null || loginView == null) {
                    onBackPressed()
                } else {
                    // Undoes the hiding done in signInWithProviderCode, so the provider list is
                    // visible again behind any error dialog.
                    currentView.visibility = View.VISIBLE
                    loginView.setLoginSelectLayoutVisibility(View.VISIBLE)
                    handleSignInError(currentActivity, toyResult)
                }
            }
        }
    }

    /**
     * The listener is notified before dismiss. Success, user cancel and each dispatched error all
     * end here.
     */
    private fun dispatchSignInResult(toyResult: NXToyResult) {
        resultListener.onResult(toyResult)
        dismiss()
    }

    /**
     * Reads the list from arguments on every access, and a missing list counts as empty.
     */
    private val shouldSendNexonPlayNxLog: Boolean
        get() = (arguments.getIntegerArrayList(KEY_MEMBERSHIP_INFO) ?: emptyList()).contains(NXToyLoginType.LoginTypeNexonPlay.value)

    /**
     * Offers the S-mode password reset flow. Only a failed reset raises an error popup; success is
     * silent. The negative button just closes the alert and leaves the selector open.
     */
    private fun handleArenaPasswordResetError(activity: Activity) {
        NUIAlertDialog(activity).apply {
            setTitle(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_auth_arena_password_reset_required_title)
            )

            setMessage(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_auth_arena_password_reset_required_description)
            )

            setPositiveButton(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_auth_arena_password_reset_required_reset_password)
            ) {
                loginViewDelegate.showResetPasswordViewForSModeUser(activity) {
                    if (it.errorCode != AuthErrorCode.Success.value) {
                        showErrorPopup(activity, it)
                    }
                }
            }

            setNegativeButton(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_auth_arena_password_reset_required_cancel), null
            )

            show()
        }
    }

    /**
     * Works like the password-reset alert but runs the N-mode flow. Here too only a non-success
     * result shows an error popup.
     */
    private fun handleArenaReactivationError(activity: Activity) {
        NUIAlertDialog(activity).apply {
            setTitle(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_auth_arena_reactivation_required_title)
            )

            setMessage(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_auth_arena_reactivation_required)
            )

            setPositiveButton(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_auth_arena_reactivation_required_reactivate)
            ) {
                loginViewDelegate.showResetPasswordViewForNModeUser(activity) {
                    if (it.errorCode != AuthErrorCode.Success.value) {
                        showErrorPopup(activity, it)
                    }
                }
            }

            setNegativeButton(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_auth_arena_reactivation_required_cancel), null
            )

            show()
        }
    }

    /**
     * Maps the raw int to AuthErrorCode and picks one follow-up: resume with pending auth,
     * migrate, dispatch at once, show a popup, or show the reset or reactivation alert. For
     * example, NsrrsCommonBlock goes straight to the listener and closes the dialog whatever the
     * provider count.
     */
    private fun handleSignInError(activity: Activity, toyResult: NXToyResult) {
        val errorCode =
            AuthErrorCode.convertIntErrorCodeToEnumErrorCode(toyResult.errorCode)

        when (errorCode) {
            AuthErrorCode.UsingNpsnUserNeedResolve,
            AuthErrorCode.InactiveAccount,
            AuthErrorCode.WithdrawalProcessingByTheUser,
            AuthErrorCode.NeedAuth,
            AuthErrorCode.ArenaAuthNeedEmailVerification,
            AuthErrorCode.NeedToSwapWithCfToken,
            AuthErrorCode.NeedTurnstileVerification,
            AuthErrorCode.NeedToVerifyEmailForMSUWallet -> {
                // These codes are continued by the delegate using its pending authentication info.
                // That outcome loops back into loginListener, which may land here again.
                signInWithPendingAuthenticationInfo(activity)
            }
            AuthErrorCode.NeedToCreateArenaAccount -> {
                // The migration dialog decides whether to retry; this dialog stays open meanwhile.
                migrateLegacyToArenaAccount(toyResult)
            }
            AuthErrorCode.NsrrsCommonBlock -> {
                dispatchSignInResult(toyResult)
            }
            AuthErrorCode.AuthBannedUser,
            AuthErrorCode.NeedChannelingAgree -> {
                showErrorPopup(activity, toyResult)
            }
            AuthErrorCode.NsrrsBlockIdentityVerification -> {
                // The banned popup is always shown. In single-provider mode the result is also
                // dispatched and the dialog dismissed.
                showBannedUserPopup(activity, toyResult)
                if (isSingleProviderProvided) {
                    dispatchSignInResult(toyResult)
                }
            }
            AuthErrorCode.ArenaAuthPasswordResetRequired -> {
                handleArenaPasswordResetError(activity = activity)
            }
            AuthErrorCode.ArenaAuthReactivationRequired -> {
                handleArenaReactivationError(activity = activity)
            }
            AuthErrorCode.NoActionRequired -> {
                // Nothing is shown to the user; with several providers, the user simply stays on
                // the list.
                ToyLog.dd("No action required. errorCode:${toyResult.errorCode}")
                if (isSingleProviderProvided) {
                    dispatchSignInResult(toyResult)
                }
            }
            else -> {
                // Codes not listed above get the generic popup, which dispatches the result once
                // dismissed in single-provider mode.
                showErrorPopup(activity, toyResult)
            }
        }
    }

    /**
     * Builds a Login-tagged result carrying the error code, with errorText used for both text
     * fields. It does nothing when several providers were offered.
     */
    private fun handleSingleProvider(errorCode: Int, errorText: String) {
        if (isSingleProviderProvided) {
            dispatchSignInResult(
                ToyLoginResult(
                    errorCode,
                    errorText,
                    errorText,

                    NXToyRequestTag.Login.value
                )
            )
        }
    }

    /**
     * Passes the failing result and lastTriedProviderCode to the delegate's migration dialog. Its
     * first callback retries with LoginTypeNXArena; its second shows an error popup with the code
     * and text it reports.
     */
    private fun migrateLegacyToArenaAccount(toyResult: NXToyResult) {
        loginViewDelegate.showArenaMigrationDialog(
            activity,
            toyResult,
            lastTriedProviderCode,
            {
                signInWithProviderCode(NXToyLoginType.LoginTypeNXArena.value)
            },
            { errorCode, errorText ->
                showErrorPopup(activity, errorCode, errorText)
            }
        )
    }

    private fun showBannedUserPopup(activity: Activity, toyResult: NXToyResult) {
        loginViewDelegate.showBannedUserPopup(activity, toyResult)
    }

    private fun signInWithPendingAuthenticationInfo(activity: Activity) {
        // The progress goes up before the request, so input is ignored until loginListener hides
        // it.
        showProgress()
        loginViewDelegate.signInWithPendingAuthenticationInfo(activity, loginListener)
    }

    private fun signInWithProviderCode(loginType: Int) {
        // A type that isValidLoginType rejects is logged and dropped, with no progress shown and
        // no layout change.
        if (!NXToyLoginType.isValidLoginType(loginType)) {
            ToyLog.d(Authentication.AUTHENTICATION, "login type is invalid!! loginType:$loginType")
            return
        }

        // The steps run in order: show progress, hide the list, remember the type, then send the
        // request. loginListener reverses the first two on failure.
        showProgress()
        (binding.root as NUILoginSelectView).setLoginSelectLayoutVisibility(View.GONE)
        lastTriedProviderCode = loginType

        loginViewDelegate.loginWithType(activity, loginType, loginListener)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Every entry becomes a provider button, and the same list decides single-provider mode
        // below.
        val logo = arguments.getIntegerArrayList(KEY_MEMBERSHIP_INFO) ?: emptyList()
        // getInt yields 0 when the key is absent.
        val formerLoginType = arguments.getInt(KEY_FORMER_LOGIN_TYPE)

        val env = NXPService.getAuthenticationEnvironment()

        // KRPC and TPA always use the title image and GAMANIA never does. Other environments
        // follow KEY_USE_NEXON_CI, which newInstance defaults to true.
        val isNexonIdLogin = when (env) {
            NXPAuthenticationEnvironment.KRPC,
            NXPAuthenticationEnvironment.TPA -> true
            NXPAuthenticationEnvironment.GAMANIA -> false
            else -> arguments.getBoolean(KEY_USE_NEXON_CI)
        }

        with(binding.root as NUILoginSelectView) {
            if (isNexonIdLogin) {
                setTitleTextVisibility(View.GONE)
                setTitleImageVisibility(View.VISIBLE)
            } else {
                setTitleText(
                    NUILocaleManager.localizedContext(applicationContext)
                        .getString(R.string.nplogin_login)
                )
            }
            setDescriptionText(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.np_login_guide_msg)
            )
            setMembershipList(logo)
            this.formerLoginType = formerLoginType
            updateMembershipUI(activity)

            // Terms and privacy links appear only in the ARENA environment.
            if (env == NXPAuthenticationEnvironment.ARENA) {
                setTermsAndPrivacyPolicy(termsAndPrivacyPolicyLinkButtonClickListener)
            }

            setOnLoginButtonClickListener(this@NUILoginSelectDialog)
            setOnCloseButtonClickListener {
                onBackPressed()
            }

            // GAMANIA hides the login history button. Elsewhere it is shown, right-aligned when
            // the application config asks for it.
            if (env == NXPAuthenticationEnvironment.GAMANIA) {
                setLoginHistoryButtonVisibility(View.GONE)
            } else {
                setLoginHistoryButtonVisibility(View.VISIBLE)
                if (NXPApplicationConfigManager.getInstance().loginHistoryButtonRightAlignEnabled) {
                    setLoginHistoryButtonToRight()
                }
                setOnHistoryRequestClickListener(loginHistoryClickListener)
            }
        }

        // With a one-entry list, sign-in is deferred to onResume, after the view is up. An empty
        // list sets neither field, so nothing starts by itself.
        if (logo.size == 1) {
            isSingleProviderProvided = true
            immediatelySignInBlock = {
                signInWithProviderCode(logo[0])
            }
        }

        return binding.root
    }

    override fun onBackPressed() {
        // While progress is showing, back is ignored, so a running sign-in cannot be cancelled
        // this way.
        if (isShowingProgress()) {
            return
        }

        var errorText = NUILocaleManager.localizedContext(applicationContext).getString(R.string.npres_logincancel)

        // Dispatching the cancel result also dismisses the dialog, before the base class handles
        // back.
        dispatchSignInResult(
            ToyLoginResult(
                NXToyErrorCode.LOGIN_USER_CANCELED.code,
                errorText,
                errorText,

                NXToyRequestTag.Login.value
            )
        )
        super.onBackPressed()
    }
    /**
     * This method is called whenever a login type button is clicked.
     *
     * @param tag Button tag
     */
    override fun onClick(tag: String) {
        // Guards against starting a second sign-in while one is running.
        if (isShowingProgress()) {
            ToyLog.d(Authentication.AUTHENTICATION, "Another Login operation is in progress..")
            return
        }

        // A tag that is not a number keeps this default. signInWithProviderCode then drops it if
        // isValidLoginType rejects it.
        var loginTypeInt: Int = NXToyLoginType.LoginTypeNotLogined.value
        try {
            loginTypeInt = tag.toInt()
        } catch (e: Exception) {
            ToyLog.d(Authentication.AUTHENTICATION, "tag is not number type. exception:$e")
        }

        // The selection log needs both a valid type and a membership list that contains
        // LoginTypeNexonPlay.
        if (NXToyLoginType.isValidLoginType(loginTypeInt) && shouldSendNexonPlayNxLog) {
            NXPNXLog.sendNXLog(
                "TOY_NXPlay_Login_AuthType_Select", NXPJsonUtil.toJsonString(
                    mapOf(
                        "targettoyserviceid" to NXPApplicationConfigManager.getInstance().serviceId,
                        "toyaccesstype" to "login",
                        "memtype" to loginTypeInt.toString()
                    )
                )
            )
        }

        // Validity is checked again inside, so invalid tags still reach no request.
        signInWithProviderCode(loginTypeInt)
    }

    @Deprecated("Deprecated in Java")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Re-lays out the membership buttons for the new configuration.
        with(binding.root as NUILoginSelectView) {
            updateMembershipUI(activity)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onResume() {
        super.onResume()

        // Marks the activity window as focused and in touch mode.
        activity.window.setLocalFocus(true, true)

        // Runs at most once, because the block is cleared after its first call. Later resumes
        // therefore do not restart sign-in.
        immediatelySignInBlock?.let {
            it()
            immediatelySignInBlock = null
        }
    }

    companion object {
        const val TAG = "NUILoginSelectDialog"

        /**
         * Argument keys shared by newInstance and createView.
         */
        const val KEY_MEMBERSHIP_INFO = "useMembershipInfo"
        const val KEY_USE_NEXON_CI = "useNexonCI"
        const val KEY_FORMER_LOGIN_TYPE = "loginType"

        /**
         * Dialog Fragment instantiate.
         *
         * @param activity Activity
         * @param useMembershipList Membership Logo List
         * @param formerLoginType Former LoginType
         * @param useNexonCI Whether Nexon CI is used
         *
         * @return Dialog Fragment
         */
        @JvmStatic
        fun newInstance(
            activity: Activity,
            useMembershipList: List<Int>,
            formerLoginType: Int,
            useNexonCI: Boolean = true,
            loginViewDelegate: NUILoginViewDelegate,
            resultListener: NUILegacyListener
        ) = NUILoginSelectDialog().apply {
            // Copied into an ArrayList because Bundle.putIntegerArrayList takes only ArrayList.
            val membershipIntList = ArrayList<Int>(useMembershipList)

            // Only plain values go into the arguments, including the default theme under the key
            // "android:theme".
            arguments = Bundle().apply {
                putInt(
                    "android:theme",
                    NUIDialogBase.getToyDefaultTheme(activity)
                )
                putBoolean(KEY_USE_NEXON_CI, useNexonCI)
                putIntegerArrayList(
                    KEY_MEMBERSHIP_INFO,
                    membershipIntList
                )
                putInt(KEY_FORMER_LOGIN_TYPE, formerLoginType)
            }
            // The delegate and listener are set straight on the instance, not stored in the
            // arguments.
            this.loginViewDelegate = loginViewDelegate
            this.resultListener = resultListener
        }
    }
}
