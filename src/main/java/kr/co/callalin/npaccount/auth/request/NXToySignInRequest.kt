/*
 * Builds the signIn.nx POST from the login type, the provider's authentication info and the guest
 * user id. It adds the preference uuid, the configured store type and the Android model name, and
 * expects a ToyLoginResult; every value is fixed at construction.
 */
package kr.co.callalin.npaccount.auth.request

import android.os.Build
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult

/**
 * Signs in with a login type. A guest sends the guest user id it holds (empty for a new guest); a provider sends what its sign-in returned. The credential is empty, since no one is signed in yet.
 */
internal class NXToySignInRequest(loginType: Int, authInfo: NXPProviderAuthenticationInfo?, guestUserId: String) : NXToyBoltRequest(
    NXPAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/signIn.nx")
        // When authInfo is null, id, password, email, refreshToken and ticket all go out as empty
        // strings, so the body always has the same twelve keys. The password chars are copied into
        // a new String for the map. termsApiVer is a fixed 2 here rather than the preference value
        // NXToyEnterToyRequest sends.
        setMessageBody(mapOf(
                "loginType" to loginType,
                "id" to (authInfo?.id ?: ""),
                "password" to String(authInfo?.passwordChars ?: CharArray(0)),
                "email" to (authInfo?.email ?: ""),
                "refreshToken" to (authInfo?.refreshToken ?: ""),
                "ticket" to (authInfo?.ticket ?: ""),
                "guestUserId" to guestUserId,
                "uuid" to NXToyCommonPreferenceController.getInstance().uuid,
                "os" to "A",
                "termsApiVer" to 2,
                "mk" to NXPApplicationConfigManager.getInstance().getStoreType(),
                "deviceModel" to Build.MODEL
            ))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(ToyLoginResult::class.java)
    }
}
