/*
 * Carries a single integer field, useIM, left uninterpreted here.
 */
package kr.co.callalin.npaccount.auth.result.internal.model

data class NXPLivestreamUsage (
    val useIM: Int,
)
