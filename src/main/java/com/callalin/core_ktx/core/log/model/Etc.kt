/*
 * Miscellaneous log categories: major "Etc", with each constant's name as its sub.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Etc : NXPLogCategory {
    IS_HPE_EMULATOR,
    IOS_COMPATIBILITY_MODE;
    override val sub = name
}
