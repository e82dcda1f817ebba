/*
 * Serializable task linked to an optional mobile UX, with a description, deleted flag and sequence
 * number, extending TimedRecord.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.enum_.KmmMobileUXTaskStatus
import kotlinx.serialization.Serializable

@Serializable
data class KmmMobileUXTask(
    val mobileUx: MobileUx? = null,
    val taskDescription: String? = null,
    val isDeleted: Boolean = false,
    val sequence: Int = 0
): TimedRecord() {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * AVAILABLE again.
     */
    var status: KmmMobileUXTaskStatus? = null

    // Every new or deserialized task starts out as available.
    init {
        status = KmmMobileUXTaskStatus.AVAILABLE
    }
}
