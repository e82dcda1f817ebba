/*
 * Lets a provider renew its access token asynchronously, reporting either the new token or an
 * error code with optional texts.
 */
package com.callalin.platform.auth

import android.content.Context

/**
 * A login provider whose OAuth access token can be refreshed.
 */
interface NXPOAuth {
    fun refreshAccessToken(applicationContext: Context, callback: RefreshAccessTokenCallback)

    interface RefreshAccessTokenCallback {
        fun onSuccess(accessToken: String)

        fun onFailure(errorCode: Int, errorMessage: String?, errorDetail: String?)
    }
}
