package com.callalin.platform.auth.model

/**
 * Cloudflare Turnstile 검증 정보를 제공하는 인터페이스.
 *
 * NXPTurnstileProviderAuthenticationInfo에서 구현되며,
 * Cloudflare 봇 검증 토큰(cfToken, cfAltToken)에 접근한다.
 *
 * @see NXPTurnstileProviderAuthenticationInfo Turnstile 로그인 인증 정보
 * @see NXPProviderAuthenticationInfo 로그인 프로바이더 인증 정보
 *
 * @property cfToken Cloudflare Turnstile 메인 검증 토큰
 * @property cfAltToken Cloudflare Turnstile 대체 검증 토큰
 */
interface NXPTurnstileVerificationInfo {
    /**
     * Turnstile 토큰 정보.
     */
    val cfToken: String

    /**
     * Turnstile 대체 토큰 정보.
     */
    val cfAltToken: String
}
