/*
 * Log categories whose major is "Authentication", taken from the interface default of the runtime
 * class's simple name, and whose sub is each constant's name.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Authentication : NXPLogCategory {
    AUTHENTICATION,
    IN_APP_ACCOUNT,
    GUEST_DATA_BACKUP,
    LOGIN_BY_LAST_NEXON_SN,
    SHOW_ACCOUNT_MENU,
    GET_USER_INFO,
    LOGOUT,
    UNREGISTER,
    UNREGISTER_NEXON_MEMBERSHIP,
    VERIFY_REAL_NAME,
    GET_NEXON_SN;
    override val sub = name
}
