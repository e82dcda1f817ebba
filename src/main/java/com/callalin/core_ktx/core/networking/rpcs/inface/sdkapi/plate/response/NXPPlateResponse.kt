/*
 * Wraps the SDK API reply to a plate request and exposes the parsed plate as result.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.plate.response

import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.plate.model.NXPPlate

class NXPPlateResponse(val result: NXPPlate) : NXPSdkApiResponseBase()
