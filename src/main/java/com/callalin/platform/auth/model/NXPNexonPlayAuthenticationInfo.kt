package com.callalin.platform.auth.model

import com.callalin.core.requestpostman.constants.NXToyLoginType

/**
 * 넥슨플레이(Nexon Play) 인증 정보를 위한 인터페이스.
 *
 * 넥슨플레이 로그인 시 실제 사용된 로그인 타입을 제공한다.
 *
 * @see NXToyLoginType 로그인 타입 정의
 * @see NXPProxyProviderAuthenticationInfo 넥슨플레이 프록시 인증 정보
 * @see NXPProviderAuthenticationInfo 로그인 프로바이더 인증 정보
 */
interface NXPNexonPlayAuthenticationInfo {
    /**
     * 실제로 사용된 로그인 타입.
     */
    val realLoginType: NXToyLoginType
}
