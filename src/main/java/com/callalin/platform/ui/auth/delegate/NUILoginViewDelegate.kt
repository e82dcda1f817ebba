/*
 * Declares the operations a login screen hands off to an implementation. These cover signing in by
 * provider code or with supplied or pending authentication info, switching accounts and signing
 * out. They also cover showing the migration, ban, terms, history and password-reset views,
 * clearing stored credentials and registering primary-platform observers. Sign-in style calls
 * report back through a lambda that receives an NXToyResult instead of returning a value.
 */
package com.callalin.platform.ui.auth.delegate

import android.app.Activity
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import com.callalin.platform.ui.auth.ial.interfaces.NUIPrimaryPlatformChangeObserver
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener

interface NUILoginViewDelegate {

    fun loginWithType(
        activity: Activity,
        providerCode: Int,
        loginListener: (result: NXToyResult) -> Unit
    )

    fun changeAccount(
        activity: Activity,
        providerCode: Int,
        loginListener: (result: NXToyResult) -> Unit
    )

    fun signInWithAuthInfo(
        activity: Activity,
        authInfo: NXPProviderAuthenticationInfo,
        loginListener: (result: NXToyResult) -> Unit
    )

    fun signInWithPendingAuthenticationInfo(
        activity: Activity,
        loginListener: (result: NXToyResult) -> Unit
    )

    fun signOut(activity: Activity, listener: NUILegacyListener?)

    /**
     * Receives the failed NXToyResult and the provider code last tried; successCallback takes no
     * arguments, while failCallback is given an Int and a String.
     */
    fun showArenaMigrationDialog(
        activity: Activity,
        result: NXToyResult,
        lastTriedProviderCode: Int,
        successCallback: () -> Unit,
        failCallback: (Int, String) -> Unit
    )

    fun showBannedUserPopup(activity: Activity, result: NXToyResult)

    fun showTermsAndPrivacyPolicyWeb(
        activity: Activity,
        clickedText: String,
        termsLinkText: String
    )

    fun showLoginHistoryDialog(activity: Activity)

    fun showResetPasswordViewForNModeUser(
        activity: Activity,
        loginListener: (result: NXToyResult) -> Unit
    )

    fun showResetPasswordViewForSModeUser(
        activity: Activity,
        loginListener: (result: NXToyResult) -> Unit)

    fun disconnectAuthProvider(initialProviderCode: Int)

    fun deleteGuestUserId()

    fun deleteLocalCredential(activity: Activity)

    fun addPrimaryPlatformChangeObserver(
        observer: NUIPrimaryPlatformChangeObserver
    )

    fun removePrimaryPlatformChangeObserver(
        observer: NUIPrimaryPlatformChangeObserver
    )

    /**
     * Unlike signOut, this takes no Activity, so it can be called where no screen is at hand.
     */
    fun internalSignOut(listener: NUILegacyListener?)

}
