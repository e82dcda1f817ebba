/*
 * Cloud-save write request built on NXPCloudSaveRequestBase from the fileKey; it uses HTTP PUT and
 * sends the content under the single request key data.
 */
package com.callalin.core_ktx.service.games

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
internal class NXPPutCloudSaveRequest(
    fileKey : String,
    val data: String
 ) : NXPCloudSaveRequestBase(fileKey) {

    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.PUT

    override val requestValues: Map<String, Any> = mapOf("data" to data)

}
