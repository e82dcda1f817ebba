/*
 * Enumerates trusted-device states by integer value and converts raw integers back to them.
 */
package kr.co.callalin.npaccount.security.device.internal

internal enum class TrustedDeviceStatusType(val value: Int) {
    REGISTERED(1),
    NOT_REGISTERED_ANY_DEVICE(2),
    NOT_REGISTERED_DEVICE(3),
    CAN_NOT_REGISTER_ANYMORE(4);

    companion object {
        private val CACHE = values().associateBy { it.value }
        /**
         * The lookup uses a map built once from values(), so an unknown value such as 0 or 5
         * returns null rather than throwing.
         */
        fun from(value: Int): TrustedDeviceStatusType? {
            return CACHE[value]
        }
    }

}
