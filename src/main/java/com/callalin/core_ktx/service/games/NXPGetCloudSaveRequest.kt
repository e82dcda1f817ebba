/*
 * Cloud-save read request: NXPCloudSaveRequestBase builds it from the fileKey, and this subclass
 * only selects HTTP GET.
 */
package com.callalin.core_ktx.service.games

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
internal class NXPGetCloudSaveRequest (
        fileKey : String,
        ) : NXPCloudSaveRequestBase(fileKey) {
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.GET

}
