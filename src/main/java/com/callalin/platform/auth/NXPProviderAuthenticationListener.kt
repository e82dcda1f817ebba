/*
 * Receives the outcome of a sign-in started with NXPSignIn.signIn: either the provider's
 * authentication info or an NXPAuthError.
 */
package com.callalin.platform.auth

import com.callalin.platform.auth.model.NXPAuthError
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo

/**
 * Result of a provider sign-in: the provider's authentication info, or the error it failed with.
 */
interface NXPProviderAuthenticationListener {
    fun onSuccess(providerAuthenticationInfo: NXPProviderAuthenticationInfo)

    fun onFailure(error: NXPAuthError)
}
