package com.callalin.core_ktx.core.networking.rpcs

import com.callalin.core_ktx.core.networking.interfaces.NXPResponse

/**
 * 공백 값을 반환 하는 API에서 사용하는 Response 클래스
 *
 * ex) success 응답 값만을 반환하는 API
 *
 * {"result":"success"}
 */
class NXPEmptyResponse : NXPResponse
