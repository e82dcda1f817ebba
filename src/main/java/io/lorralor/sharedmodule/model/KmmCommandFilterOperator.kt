/*
 * Lists the comparison operators a command filter can use, each serialized under its SerialName
 * string rather than its constant name.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KmmCommandFilterOperator {
    @SerialName("equal")
    EQUAL,
    @SerialName("notEqual")
    NOT_EQUAL,
    @SerialName("greater")
    GREATER,
    @SerialName("greaterEqual")
    GREATER_EQUAL,
    @SerialName("less")
    LESS,
    @SerialName("lessEqual")
    LESS_EQUAL,
    @SerialName("range")
    RANGE
}
