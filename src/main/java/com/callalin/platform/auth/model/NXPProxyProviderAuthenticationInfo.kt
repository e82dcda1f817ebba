package com.callalin.platform.auth.model

import android.os.Parcelable
import com.callalin.core.requestpostman.constants.NXToyLoginType

/**
 * 넥슨플레이(Nexon Play) 로그인을 위한 프록시 인증 정보 클래스.
 *
 * 원본 인증 정보의 값으로 생성되며, 실제 로그인 타입을 함께 보관한다.
 *
 * @see NXPProviderAuthenticationInfo 로그인 프로바이더 인증 정보
 * @see NXToyLoginType 로그인 타입 정의
 * @see NXPNexonPlayAuthenticationInfo 넥슨플레이 인증 정보 인터페이스
 *
 * @property realLoginType 실제 외부 플랫폼 로그인 타입
 */
class NXPProxyProviderAuthenticationInfo (
    realAuthInfo: NXPProviderAuthenticationInfo,
    override val realLoginType: NXToyLoginType
) : NXPProviderAuthenticationInfo(
    realAuthInfo.loginType,
    realAuthInfo.id,
    realAuthInfo.passwordChars,
    realAuthInfo.email,
    realAuthInfo.fbBizToken,
    realAuthInfo.refreshToken,
    realAuthInfo.ticket
), NXPNexonPlayAuthenticationInfo, Parcelable
