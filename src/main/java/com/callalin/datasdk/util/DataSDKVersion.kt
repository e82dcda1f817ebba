package com.callalin.datasdk.util

/**
 * SDK 버전 및 빌드 번호를 제공하는 싱글톤 객체입니다.
 *
 * 이 오브젝트는 [VERSION]과 [BUILD_NUMBER] 상수를 통해 SDK의 현재 버전을 나타냅니다.
 */
internal object DataSDKVersion {

    /**
     * Nxd SDK의 semantic versioning 기반 버전 문자열입니다.
     */
    const val VERSION = "4.0.0"

    /**
     * Nxd SDK의 빌드 번호입니다.
     */
    const val BUILD_NUMBER = 1
}
