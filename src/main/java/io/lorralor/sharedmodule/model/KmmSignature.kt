/*
 * Serializable record with an optional user, extending TimedRecord.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmSignature (
    val user: User2? = null,
): TimedRecord() {
    /**
     * Output shows only the user property.
     */
    override fun toString(): String {
        return "KmmSignature(user=$user)"
    }
}
