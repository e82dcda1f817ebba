package com.callalin.core_ktx.core.networking.rpcs.inface

import com.callalin.core_ktx.core.networking.interfaces.NXPRequest

/**
 * inface Gateway 응답 공통으로 처리하기 위한 base request
 */
abstract class NXPInfaceRequestBase : NXPRequest {
    /**
     * Gateway requests add no extra headers unless a subclass overrides this.
     */
    override val additionalHeaders: Map<String, Any>? = null
}
