/*
 * Lists the value types a command filter may carry; kotlinx.serialization reads and writes each
 * one by its lowercase SerialName.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KmmCommandFilterValueType {
    @SerialName("int64")
    INT64,

    @SerialName("double")
    DOUBLE,

    @SerialName("string")
    STRING,

    @SerialName("timestamp")
    TIMESTAMP
}
