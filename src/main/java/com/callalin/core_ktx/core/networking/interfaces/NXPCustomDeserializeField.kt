/*
 * Names of JSON keys that convertCustomDeserializeFieldIfNeeded renames to errorCode, errorText
 * and errorDetail; the defaults equal those targets, so nothing is renamed.
 */
package com.callalin.core_ktx.core.networking.interfaces

interface NXPCustomDeserializeField {
    val alternateErrorCodeName: String
        get() = "errorCode"

    val alternateErrorTextName: String
        get() = "errorText"


    val alternateErrorDetailName: String
        get() = "errorDetail"
}
