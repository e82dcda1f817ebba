/*
 * Implements the login view delegate mostly by forwarding each call to the NXToyAuthManager
 * singleton, wrapping each listener so results pass through unchanged. The remaining methods show
 * UI directly: the Arena account migration dialog, the banned-user popup, the login history dialog
 * and the terms or privacy web page. The migration flow also manages a temporary session
 * credential, setting it before the dialog opens and discarding it when the dialog reports either
 * outcome.
 */
package kr.co.callalin.npaccount.auth

import android.app.Activity

import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.toylog.ToyLog
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import com.callalin.platform.ui.auth.delegate.NUILoginViewDelegate
import com.callalin.platform.ui.auth.ial.interfaces.NUIPrimaryPlatformChangeObserver
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener

import kr.co.callalin.android.sns.nxarena.util.NXPArenaUtil
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult
import kr.co.callalin.npaccount.board.NXBoardManager
import kr.co.callalin.npaccount.services.NXPBanUserHandler
import kr.co.callalin.toy.android.ui.auth.arena.migration.NUIArenaAccountMigrationDialog
import kr.co.callalin.toy.android.ui.auth.history.NXPLoginHistoryAlertType
import kr.co.callalin.toy.android.ui.auth.history.NXPLoginHistoryDialog

class NXPLoginViewDelegateImpl: NUILoginViewDelegate {
    override fun loginWithType(
        activity: Activity,
        providerCode: Int,
        loginListener: (NXToyResult) -> Unit
    ) {
        // The lambda wrapper passes each NXToyResult through unchanged. The same pattern is used
        // by every forwarding method below.
        NXToyAuthManager.getInstance().loginWithType(activity, providerCode) { loginListener(it) }
    }

    override fun changeAccount(
        activity: Activity,
        providerCode: Int,
        loginListener: (NXToyResult) -> Unit
    ) {
        NXToyAuthManager.getInstance().changeAccount(activity, providerCode) { loginListener(it) }
    }

    override fun signInWithPendingAuthenticationInfo(
        activity: Activity,
        loginListener: (NXToyResult) -> Unit
    ) {
        NXToyAuthManager.getInstance().signInWithPendingAuthenticationInfo(activity) {
            loginListener(it)
        }
    }

    override fun addPrimaryPlatformChangeObserver(observer: NUIPrimaryPlatformChangeObserver) {
        NXToyAuthManager.getInstance().addPrimaryPlatformChangeObserver(observer)
    }

    override fun removePrimaryPlatformChangeObserver(observer: NUIPrimaryPlatformChangeObserver) {
        NXToyAuthManager.getInstance().removePrimaryPlatformChangeObserver(observer)
    }

    override fun deleteLocalCredential(activity: Activity) {
        // Only the application context is passed to the manager, not the activity.
        NXToyAuthManager.getInstance().deleteLocalCredential(activity.applicationContext)
    }

    override fun disconnectAuthProvider(initialProviderCode: Int) {
        // A null listener is passed, so the outcome of the disconnect is not reported to anyone.
        NXToyAuthManager.getInstance().disconnectAuthProvider(initialProviderCode, null)
    }

    override fun deleteGuestUserId() {
        NXToyAuthManager.getInstance().deleteGuestUserId()
    }

    override fun showResetPasswordViewForNModeUser(
        activity: Activity,
        loginListener: (NXToyResult) -> Unit
    ) {
        NXToyAuthManager.getInstance().showResetPasswordViewForNModeUser(activity) { loginListener(it) }
    }

    override fun showResetPasswordViewForSModeUser(
        activity: Activity,
        loginListener: (NXToyResult) -> Unit
    ) {
        NXToyAuthManager.getInstance().showResetPasswordViewForSModeUser(activity) { loginListener(it) }
    }

    override fun signInWithAuthInfo(
        activity: Activity,
        authInfo: NXPProviderAuthenticationInfo,
        loginListener: (NXToyResult) -> Unit
    ) {
        // Posts a sign-in request with an already built authInfo, such as the one NUIArena.signIn
        // produces, instead of starting a provider login.
        NXToyAuthManager.getInstance().postSignInRequest(authInfo, activity) {
            loginListener(it)
        }
    }

    override fun internalSignOut(listener: NUILegacyListener?) {
        // Differs from signOut in needing no activity, and each calls a different manager method.
        NXToyAuthManager.getInstance().internalSignOut { listener?.onResult(it) }
    }

    override fun signOut(activity: Activity, listener: NUILegacyListener?) {
        NXToyAuthManager.getInstance().logout(activity) { listener?.onResult(it) }
    }

    override fun showArenaMigrationDialog(
        activity: Activity,
        result: NXToyResult,
        lastTriedProviderCode: Int,
        successCallback: () -> Unit,
        failCallback: (Int, String) -> Unit
    ) {
        // Only a ToyLoginResult carries the guid, token and previous-account fields that are
        // needed here. For any other result type, an error is logged and neither successCallback
        // nor failCallback is invoked.
        if (result is ToyLoginResult) {
            val loginResult = result.result
            // The login result's guid and token are set on the session before the dialog opens, so
            // that credential is in place while the dialog runs.
            NXToySessionManager.getInstance()
                .onUpdateCredential(NXPAuthRequestCredential(loginResult.guid, loginResult.token))

            // The dialog receives the previous guid, member id and member type, the new token and
            // lastTriedProviderCode.
            NUIArenaAccountMigrationDialog.newInstance(
                activity,
                loginResult.prevGuid,
                loginResult.prevMemberId,
                loginResult.prevMemberType,
                loginResult.token,
                lastTriedProviderCode)
                .apply {
                    this.callback = (
                        object : NUIArenaAccountMigrationDialog.Callback {
                            override fun onFailure(errorCode: Int, errorMessage: String) {
                                // The temporary credential is discarded before the caller's
                                // callback runs, on both failure and completion.
                                NXToySessionManager.getInstance().onDiscardCredential()
                                failCallback(errorCode, errorMessage)
                            }

                            override fun onComplete() {
                                NXToySessionManager.getInstance().onDiscardCredential()
                                successCallback()
                            }
                        }
                    )
                }
                .showDialog(activity, "NUIArenaAccountMigrationDialog")

        } else {
            ToyLog.e("[LoginSelector] signInResult type is unexpected. resultClass:${result::class.java.name}")
        }
    }

    override fun showBannedUserPopup(activity: Activity, result: NXToyResult) {
        // The handler is given an empty completion callback, so nothing follows after the popup
        // handles the result.
        NXPBanUserHandler(activity) {}.onResult(result)
    }

    override fun showLoginHistoryDialog(activity: Activity) {
        // Always opens with the AGREE alert type under the tag "NPDialogBase".
        NXPLoginHistoryDialog.newInstance(activity, NXPLoginHistoryAlertType.AGREE).showDialog(activity, "NPDialogBase")
    }

    override fun showTermsAndPrivacyPolicyWeb(
        activity: Activity,
        clickedText: String,
        termsLinkText: String
    ) {
        // The page is chosen by exact string equality. If clickedText "Terms" equals termsLinkText
        // "Terms", the terms URL opens. Any other text, including a difference in case, opens the
        // policy URL.
        val web = if (clickedText == termsLinkText) {
            NXPArenaUtil.getTermURL()
        } else {
            NXPArenaUtil.getPolicyURL()
        }.run {
            // The chosen URL is wrapped in an NXPWebInfo with its title bar turned off.
            NXPWebInfo(this).apply { setTitleBar(false) }
        }

        NXBoardManager.getInstance().showWeb(activity, web, true, null)
    }



}
