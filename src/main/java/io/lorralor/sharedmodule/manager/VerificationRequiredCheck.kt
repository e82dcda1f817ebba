/*
 * Returns false when verification is disabled; otherwise the found error decides, defaulting to
 * true.
 */
package io.lorralor.sharedmodule.manager

internal object VerificationRequiredCheck {
    operator fun invoke(): Boolean {
        if (!KmmIdentityManager.isVerificationEnabled()) return false
        return ErrorResolver.findError()?.requiresVerification() ?: true
    }
}
