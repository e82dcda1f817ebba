/*
 * Declares a suspending contract that fetches an NXPPlate for a numeric group and reports failure
 * through Result instead of throwing.
 */
package com.callalin.core_ktx.operate.plate

import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.plate.model.NXPPlate
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
interface NXPBasePlate {
    suspend fun getPlate(group: Int): Result<NXPPlate>
}
