/*
 * Names the host operating system, with UNDEFINED as the unset value.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Operating system of the host client; UNDEFINED until it is set, and then no "os" header is sent.
 */
enum class Platform2 {
    UNDEFINED,
    ANDROID,
    IOS,
    PC
}
