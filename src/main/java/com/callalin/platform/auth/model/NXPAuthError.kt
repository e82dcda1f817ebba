/*
 * Holds a fixed error code and two optional texts, plus a mutable map that begins empty.
 */
package com.callalin.platform.auth.model

/**
 * Why a provider sign-in failed. dataSet carries extra values for the caller (the provider info,
 * account identifiers).
 */
class NXPAuthError(
    val errorCode: Int,
    val message: String?,
    val detailMessage: String?
) {
    val dataSet: MutableMap<String, Any?> = HashMap()
}
