/*
 * Names the host SDK's game engine, with UNDEFINED as the unset value.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Game engine of the host SDK; UNDEFINED until it is set, and then no SDK type header is sent.
 */
enum class EngineType {
    UNDEFINED,
    UNITY,
    UNREAL,
    NATIVE
}
