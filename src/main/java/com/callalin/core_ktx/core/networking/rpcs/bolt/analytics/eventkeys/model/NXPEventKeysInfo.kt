package com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model

/**
 * Analytics 이벤트의 대응 키값
 * 한 이벤트에 대하여 Vender(ex. Firebase(FA))에 따라 nested Key가 존재한다.
 *
 * @property title 이벤트 제목
 * @property fAKey Firebase 이벤트키
 * @property nxLogKey Log 이벤트키
 * @property adjustKey Adjust 이벤트키
 */
data class NXPEventKeysInfo(
    val title: String,
    val fAKey: String,
    val nxLogKey: String,
    val adjustKey: String
) {
    /**
     * Any vendorType other than the three companion constants yields an empty string rather than
     * an error.
     */
    fun getEventKeyWithVendor(vendorType: String): String {
        return when (vendorType) {
            NXLogKey -> nxLogKey
            FirebaseAnalyticsKey -> fAKey
            AdjustKey -> adjustKey
            else -> ""
        }
    }

    companion object {
        /**
         * Each value equals the name of the property it selects.
         */
        const val NXLogKey: String = "nxLogKey"
        const val FirebaseAnalyticsKey: String = "fAKey"
        const val AdjustKey: String = "adjustKey"
    }
}
