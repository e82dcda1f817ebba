/*
 * Carries a platform membership's serial number, auth level and nickname, the last null until set.
 */
package kr.co.callalin.npaccount.auth.result.model

/**
 * The platform membership of a signed-in user. The field names are the server's.
 */
class NexonUserInfo {
    var NexonSN: Long = 0L
    var MainAuthLevel: Int = 0
    var NickName: String? = null
}
