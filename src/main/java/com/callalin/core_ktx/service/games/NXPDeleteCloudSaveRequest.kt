/*
 * Deletes one cloud save. It keeps the base class's hex-encoded path and auth headers and sets
 * only the DELETE method.
 */
package com.callalin.core_ktx.service.games

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
public class NXPDeleteCloudSaveRequest(
    fileKey: String
) : NXPCloudSaveRequestBase(fileKey) {
    override val httpMethod: NXPHttpMethod = NXPHttpMethod.DELETE
}
