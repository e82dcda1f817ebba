/*
 * Holds one user's session identifiers and tokens; every field is read-only except nexonSn.
 */
package com.callalin.tm.data.model

/**
 * Every parameter has a default, so ToyUser() builds with no arguments.
 */
data class ToyUser(
    val npsn: Long = -1, val guid: String = "", val npToken: String = "",
    var nexonSn: String = "", val email: String = "", val uuid: String = "",
    val npaCode: String = "", val isGuest: Boolean = false, val appSetId: String = "",
    val toycountrycode: String = "", val storeType: Int = 1,
    val ngsmToken: String = ""
)
