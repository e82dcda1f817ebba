/*
 * Auth flow stages; each string value is written as toyauthflow in the auth flow log.
 */
package com.callalin.core_ktx.auth

import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
enum class NXPAuthFlowType(val value: String) {
    ThirdParty("thirdParty"),
    Server("server"),
    PendingError("pendingError"),
    Terms("terms"),
    UserInfo("userInfo")
}
