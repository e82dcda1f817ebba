package com.callalin.platform.auth.model

/**
 * ARENA 2단계 인증을 위한 인증 정보 인터페이스.
 *
 * @see NXPArenaProviderAuthenticationInfo ARENA 2단계 인증 정보
 *
 * @property securityState 보안 상태
 * @property platformType 플랫폼 타입 (고정값: "arena")
 */
interface NXPArena2FAAuthenticationInfo {
    /** 보안 상태 */
    val securityState: Int

    /** 플랫폼 타입 */
    val platformType: String
        get() = "arena"

    /** ARENA 플랫폼 사용자 ID */
    val platformUserId: String

    /** 보안 토큰 */
    val securityToken: String

    /** 디바이스 식별자 */
    val deviceIdentifier: String
}
