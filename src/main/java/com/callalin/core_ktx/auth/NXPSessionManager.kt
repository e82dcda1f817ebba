/*
 * Process-wide holder for the auth credentials, which stay null until a caller assigns them.
 */
package com.callalin.core_ktx.auth

import android.content.Context
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
object NXPSessionManager {

    var authRequestCredential: NXPAuthCredentials? = null

    fun initialize(context: Context) {
    }
}
