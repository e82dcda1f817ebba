/*
 * Makes a provider sign-in result Parcelable, with @Parcelize generating the parceling code from
 * the constructor properties. @JvmOverloads gives Java callers constructors that omit the trailing
 * optional values. UpdateBuilder makes a copy in which only the ticket can differ.
 */
package com.callalin.platform.auth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 로그인 프로바이더 인증 정보.
 *
 * What a provider sign-in hands to the Toy sign-in request: the login type (NXToyLoginType value),
 * the provider's user id, its token or password as a char array, and the optional email,
 * Facebook business token, refresh token and web-login ticket.
 */
@Parcelize
open class NXPProviderAuthenticationInfo @JvmOverloads constructor(
    val loginType: Int,
    val id: String?,
    val passwordChars: CharArray?,
    val email: String? = null,
    val fbBizToken: String? = null,
    val refreshToken: String? = null,
    val ticket: String? = null
) : Parcelable {

    /**
     * Copies an info and lets single values be replaced before build().
     */
    class UpdateBuilder(private val authInfo: NXPProviderAuthenticationInfo) {
        /**
         * Starts as the source's ticket, so build() without setTicket returns an equal copy.
         */
        private var ticket: String? = authInfo.ticket

        fun setTicket(ticket: String?): UpdateBuilder {
            this.ticket = ticket
            return this
        }

        /**
         * Every other value is passed through as is, so the copy shares the source's passwordChars
         * array. The result is always the base class, even when authInfo is a subclass.
         */
        fun build(): NXPProviderAuthenticationInfo {
            return NXPProviderAuthenticationInfo(
                authInfo.loginType,
                authInfo.id,
                authInfo.passwordChars,
                authInfo.email,
                authInfo.fbBizToken,
                authInfo.refreshToken,
                ticket
            )
        }
    }
}
