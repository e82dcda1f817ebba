package kr.co.callalin.toy.android.ui.auth.history

/**
 * One recorded sign-in: its date as the server formats it, the device model and the country code.
 */
data class NXPLoginHistory(
    val date: String = "",
    val device: String = "",
    val country: String = "",
)
