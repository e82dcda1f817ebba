/*
 * Describes a GET request that lists cloud-save metadata. The gid and guid go out as extra
 * headers, not in the path, so the path stays fixed.
 */
package com.callalin.core_ktx.service.games

import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
public data class NXPCloudSaveListRequest(
    val gid: String,
    val guid: String
) : NXPSdkApiRequestBase() {
    override val httpMethod: NXPHttpMethod = NXPHttpMethod.GET
    /**
     * Read from the session manager singleton once, when this request object is built, not when it
     * is sent.
     */
    override var authRequestCredential: NXPAuthRequestCredential =
        NXToySessionManager.getInstance().authRequestCredential
    /**
     * Takes the base headers after updateAuthToken and copies them into a new mutable map owned by
     * this request.
     */
    override val headers: MutableMap<String, Any> = super.headers.updateAuthToken().toMutableMap()
    override val additionalHeaders: Map<String, Any>? = mapOf(
        "gid" to gid,
        "guid" to guid
    )
    override val pathVariable: List<Pair<String, String>>? = listOf()
    /**
     * Fixed path with no placeholders, which is why pathVariable is an empty list.
     */
    override val path: String = "/user-meta/cloud-save/meta/list"
}
