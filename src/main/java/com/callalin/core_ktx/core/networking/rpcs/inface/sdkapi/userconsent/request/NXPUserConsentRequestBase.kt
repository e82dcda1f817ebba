/*
 * Base for the user consent requests that gives each one the session's auth credential.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request

import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestBase

abstract class NXPUserConsentRequestBase : NXPSdkApiRequestBase() {

    /**
     * Read once when the request is built, so later session changes don't reach it.
     */
    override var authRequestCredential: NXPAuthRequestCredential =
        NXToySessionManager.getInstance().authRequestCredential
}
