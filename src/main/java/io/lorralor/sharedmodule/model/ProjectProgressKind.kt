/*
 * Serializable progress kinds; each constant is encoded by its camelCase SerialName, not its
 * Kotlin name.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProjectProgressKind {
    @SerialName("notStarted") NOT_STARTED,
    @SerialName("nonAppTest") NON_APPTEST,
    @SerialName("daily") DAILY,
    @SerialName("total") TOTAL
}
