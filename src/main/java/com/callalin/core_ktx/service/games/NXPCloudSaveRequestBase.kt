/*
 * Shared base for requests on a single cloud-save file. A subclass supplies only the HTTP method,
 * and this class builds the path, credential and headers from the file key.
 */
package com.callalin.core_ktx.service.games

import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.extensions.toHexString
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
public abstract class NXPCloudSaveRequestBase(
    val fileKey: String,
) : NXPSdkApiRequestBase() {
    override val pathVariable: List<Pair<String, String>>? = null
    override var authRequestCredential: NXPAuthRequestCredential =
        NXToySessionManager.getInstance().authRequestCredential
    override val headers: MutableMap<String, Any> = super.headers.updateAuthToken().toMutableMap()
    override val path: String = run {
        // The key's UTF-8 bytes become uppercase hex, so any characters fit one path segment; e.g.
        // "z1" is bytes 0x7A 0x31, giving /user-meta/cloud-save/7A31.
        val encodedFileKey = fileKey
            .toByteArray(charset = Charsets.UTF_8)
            .toHexString()
            .uppercase()

        "/user-meta/cloud-save/$encodedFileKey"
    }
}
