package com.callalin.platform.ui.legacy.compatible

import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Single callback through which a legacy caller receives an NXToyResult.
 */
interface NUILegacyListener {
    /**
     * NXPlatform으로 돌아온 결과값을 처리
     * @param result NXPlatform의 결과 데이터
     */
    fun onResult(result: NXToyResult)
}
