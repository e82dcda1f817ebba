// Stand-in for the Naver login SDK (com.navercorp.nid, not served by any registry).
// No Naver account service is reachable here: sign-in never succeeds and no token is ever held.
package com.navercorp.nid.oauth

enum class NidOAuthErrorCode(val code: String, val description: String) {
    NONE("none", "No error"),
    CLIENT_USER_CANCEL("user_cancel", "The user canceled the login."),
    SERVER_ERROR_ACCESS_DENIED("access_denied", "The user denied access."),
    ACTIVITY_IS_SINGLE_TASK("activity_is_single_task", "The login activity cannot run as a single task."),
    ERROR_NO_CATAGORIZED("error_no_catagorized", "Naver login is not available.")
}
