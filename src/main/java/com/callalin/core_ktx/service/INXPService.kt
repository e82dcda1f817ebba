/*
 * An implementation supplies the authentication environment and the login icon URL through this
 * contract.
 */
package com.callalin.core_ktx.service

import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment

interface INXPService {
    fun getAuthenticationEnvironment() : NXPAuthenticationEnvironment

    fun getAppAppAuthLoginIconUrl(): String
}
