/*
 * Starts a provider sign-in from an Activity and reports the outcome to the listener.
 */
package com.callalin.platform.auth

import android.app.Activity

/**
 * A login provider that signs the user in and hands back its authentication info.
 */
interface NXPSignIn {
    fun signIn(activity: Activity, listener: NXPProviderAuthenticationListener)
}
