/*
 * Maps integer notification permission codes to device notification statuses.
 */
package kr.co.callalin.npaccount.push

enum class NPDeviceNotificationStatus(val code: Int) {
    Unknown(-1),
    Denied(1),
    Authorized(2);

    companion object {
        @JvmStatic
        fun getStatus(code: Int): NPDeviceNotificationStatus? {
            // The first entry with an equal code wins; 0 matches no entry and yields null, while
            // -1 yields Unknown.
            return entries.firstOrNull { it.code == code }
        }
    }
}
