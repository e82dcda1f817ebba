package com.callalin.core_ktx.core.networking.rpcs.inface

/**
 * code is the value placed in NXPError.errorCode. 10404 is not an HTTP status.
 */
enum class NXPInfaceErrorCode(val code: Int) {
    /** 권한인증오류 */
    Unauthorized(401),

    /**
     * inface Gateway 거쳐서 추가된 응답 오류 code
     */
    InfaceGatewayNotReached(10404)
}
