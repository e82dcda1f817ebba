package com.callalin.platform.auth.model

import kotlinx.parcelize.Parcelize

/**
 * ARENA 2단계 인증을 위한 인증 정보 모델 클래스.
 *
 * 2단계 인증(2FA)을 위해 보안 토큰과 디바이스 식별자를 포함합니다.
 *
 * @see NXPProviderAuthenticationInfo 로그인 프로바이더 인증 정보
 * @see NXPArena2FAAuthenticationInfo ARENA 2단계 인증 정보 인터페이스
 *
 * @property authenticationInfo 원본 Provider 인증 정보
 * @property platformUserId ARENA 플랫폼 사용자 ID
 * @property securityToken 보안 토큰 (2FA 인증용)
 * @property deviceIdentifier 디바이스 식별자
 * @property securityState 보안 상태 (기본: 0)
 */
@Parcelize
class NXPArenaProviderAuthenticationInfo(
    val authenticationInfo: NXPProviderAuthenticationInfo,
    override val platformUserId: String,
    override val securityToken: String,
    override val deviceIdentifier: String,
    override val securityState: Int = 0
) : NXPProviderAuthenticationInfo(
    loginType = authenticationInfo.loginType,
    id = authenticationInfo.id,
    passwordChars = authenticationInfo.passwordChars,
    email = authenticationInfo.email,
    fbBizToken = authenticationInfo.fbBizToken,
    refreshToken = authenticationInfo.refreshToken
), NXPArena2FAAuthenticationInfo
