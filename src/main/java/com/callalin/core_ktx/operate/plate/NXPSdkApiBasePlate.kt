/*
 * Implements the plate contract as a singleton. It sends an NXPPlateRequest for the given group
 * through a new NXPSdkApiRequestManager and returns only the response's result field.
 */
package com.callalin.core_ktx.operate.plate

import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestManager
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.plate.model.NXPPlate
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.plate.request.NXPPlateRequest
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.plate.response.NXPPlateResponse
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
object NXPSdkApiBasePlate : NXPBasePlate {
    override suspend fun getPlate(group: Int): Result<NXPPlate> {
        // Result.map keeps a failed request's exception unchanged, so callers get the same
        // failure, and it transforms only a success.
        return NXPSdkApiRequestManager().execute(
            NXPPlateRequest(group),
            NXPPlateResponse::class.java
        ).map { response ->
            response.result
        }
    }
}
