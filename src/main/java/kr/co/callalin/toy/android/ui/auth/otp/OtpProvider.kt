/*
 * Declares the single entry point of a second-factor step: implementers receive the activity and
 * the provider info, both nullable, and answer only through the listener, since the call returns
 * nothing.
 */
package kr.co.callalin.toy.android.ui.auth.otp

import android.app.Activity
import com.callalin.platform.auth.NXPProviderAuthenticationListener
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo

/**
 * A second-factor check that runs between a provider's sign-in and the sign-in to the toy
 * server. It reports the provider info to sign in with, possibly extended by the check, or the
 * error that ended it.
 */
interface OtpProvider {
    fun authenticateWithOtp(
        activity: Activity?,
        providerAuthenticationInfo: NXPProviderAuthenticationInfo?,
        listener: NXPProviderAuthenticationListener
    )
}
