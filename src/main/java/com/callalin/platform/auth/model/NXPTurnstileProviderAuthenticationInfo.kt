package com.callalin.platform.auth.model

import android.os.Parcelable

/**
 * Cloudflare Turnstile 검증을 지원하는 인증 정보 클래스.
 *
 * 기존 로그인 프로바이더 인증 정보를 래핑하여
 * Cloudflare 봇 검증 토큰(cfToken, cfAltToken)을 추가로 포함한다.
 *
 * @param authInfo 기존 로그인 인증 정보
 *
 * @see NXPProviderAuthenticationInfo 로그인 프로바이더 인증 정보
 * @see NXPTurnstileVerificationInfo Turnstile 검증 정보 인터페이스
 *
 * @property cfToken Cloudflare Turnstile 메인 토큰
 * @property cfAltToken Cloudflare Turnstile 대체 토큰
 */
class NXPTurnstileProviderAuthenticationInfo(
    private val authInfo: NXPProviderAuthenticationInfo,
    private var _cfToken: String? = null,
    private var _cfAltToken: String? = null
) : NXPProviderAuthenticationInfo(
    authInfo.loginType,
    authInfo.id,
    authInfo.passwordChars,
    authInfo.email,
    authInfo.fbBizToken,
    authInfo.refreshToken,
    authInfo.ticket
), NXPTurnstileVerificationInfo, Parcelable {
    /**
     * This token can be read once. The first read returns it and clears it, and any later read
     * returns an empty string. Unlike cfAltToken, it never falls back to the wrapped authInfo.
     */
    override val cfToken: String
        get() {
            val token = _cfToken

            // 읽는 동시에 _cfToken을 null로 만듭니다.
            // 이렇게 하면 두 번째 읽기부터는 무조건 빈 문자열이 반환됩니다.
            _cfToken = null

            return token ?: ""
        }

    /**
     * The wrapped authInfo is consulted only when this object's value is null or empty. Nested
     * wrappers are searched inward until one has a value, and the result is an empty string if
     * none does.
     */
    override val cfAltToken: String
        get() {
            // 1. 현재 객체의 _cfAltToken 값을 확인
            // 2. 만약 비어있다면(null or empty), 래핑된 authInfo 정보를 참조함
            return if (_cfAltToken.isNullOrEmpty()) {
                // authInfo가 NXPTurnstileProviderAuthenticationInfo 타입인 경우 그 값을 사용함
                (authInfo as? NXPTurnstileProviderAuthenticationInfo)?.cfAltToken ?: _cfAltToken ?: ""
            } else {
                _cfAltToken ?: ""
            }
        }
}
