package com.callalin.core_ktx.core.networking.rpcs.inface

import com.callalin.core_ktx.core.networking.interfaces.NXPResponse

/**
 * inface Gateway 응답별 inherit 하여 사용하여 inface 응답 공통으로 처리하기 위한 response base
 */
abstract class NXPInfaceResponseBase : NXPResponse
