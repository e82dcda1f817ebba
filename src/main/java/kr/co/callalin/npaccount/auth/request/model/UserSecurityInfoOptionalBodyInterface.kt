/*
 * Lets NXToyGetUserSecurityInfoRequest take its body from any implementation, as a map whose
 * values may be null.
 */
package kr.co.callalin.npaccount.auth.request.model

/**
 * The body of a second-factor lookup; each implementation builds it for one kind of account.
 */
interface UserSecurityInfoOptionalBodyInterface {
    fun getUserSecurityInfoBody(): HashMap<String, Any?>
}
