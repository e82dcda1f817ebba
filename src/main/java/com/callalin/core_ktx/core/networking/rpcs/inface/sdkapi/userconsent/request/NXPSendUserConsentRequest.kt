/*
 * Describes a POST that records whether the user agreed to the consent popup for one game and
 * placement, with guid and authorization headers.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.interfaces.assembledPaths

class NXPSendUserConsentRequest(
    gid : String,
    guid : String,
    placementCode : String,
    isAgreed : Boolean
) : NXPUserConsentRequestBase() {

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.POST

    /**
     * The body carries the flag as a Boolean under is_agreed, for example is_agreed to true.
     */
    override var requestValues: Map<String, Any>? = mapOf(
    "is_agreed" to isAgreed
    )

    override val additionalHeaders: Map<String, Any> = mapOf(
    "guid" to guid
    ).addAuthorization()

    override val pathVariable: List<Pair<String, String>> = listOf(
        "game" to gid,
        "placement" to placementCode
    )

    override val path: String = "/user-meta/consent-popup/${assembledPaths()}/agreement"
}
