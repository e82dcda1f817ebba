/*
 * Pairs an email with a member ID as an immutable value.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel

data class NUIPendingSignUpUser(
    val email: String,
    val memberID: String
)
