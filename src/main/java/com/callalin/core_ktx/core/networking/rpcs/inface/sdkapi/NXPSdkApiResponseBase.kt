package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi

import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceResponseBase

/**
 * TOY SDK API 서버 응답 베이스 클래스
 */
abstract class NXPSdkApiResponseBase: NXPInfaceResponseBase() {
    /**
     * Defaults to 0; the private setter blocks assignment from outside this class.
     */
    var errorCode: Int = 0
        private set

    val errorDetail: String = ""
    val errorText: String = ""
}
