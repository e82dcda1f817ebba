/*
 * Names which of two sides supplies the user identity to the SDK.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Who provides the user identity: the survey SDK itself (MTK) or the game platform (NEXON).
 */
enum class SdkVendor {
    MTK,
    NEXON
}
