package kr.co.callalin.npaccount.auth.account

/**
 * This data class represents the information of a user account that is displayed within the application.
 *
 * @param guid The unique identifier for the user's account.
 * @param npToken The authentication token issued for the user.
 * @param email The email address associated with the user's account.
 * @param maskedEmail A masked version of the email for privacy protection.
 * @param loginType The identifier indicating the authentication method used by the user.
 * @param platformUserID The platform-specific unique identifier for the user.
 */
data class NPInAppAccountInfo (
    val guid: String,
    val npToken: String,
    val email: String,
    val maskedEmail: String,
    val loginType: Int,
    val platformUserID: String
)
