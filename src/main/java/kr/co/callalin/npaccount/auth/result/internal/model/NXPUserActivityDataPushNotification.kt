/*
 * Models a typed notification that carries a list of before-and-after string pairs.
 */
package kr.co.callalin.npaccount.auth.result.internal.model

data class NXPUserActivityDataPushNotification (
    val notificationType : String,
    val changePoints : List<ChangePoints>
) {
    data class ChangePoints (
        val before : String,
        val after : String
    )
}
