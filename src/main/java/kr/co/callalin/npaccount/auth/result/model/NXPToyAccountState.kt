/*
 * Names the numeric account states a sign-out reports and turns a number back into its entry.
 */
package kr.co.callalin.npaccount.auth.result.model

/**
 * What a sign-out left behind: the user signed out, is still signed in, is linked to another
 * account, or the account changed.
 */
enum class NXPToyAccountState(val value: Int) {
    Unknown(0),
    SignOut(1),
    Login(2),
    Linked(3),
    Changed(4);

    companion object {
        /**
         * from(1) gives SignOut and from(7) gives Unknown, since no entry holds 7.
         */
        @JvmStatic
        fun from(value: Int): NXPToyAccountState = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
