/*
 * Lists the four ways a tester can be identified to the server.
 */
package io.lorralor.sharedmodule.enum_

/**
 * How a tester is identified to the server, as chosen by the project's authMethod.
 */
enum class IdentifierType {
    USER_CODE,
    NEXON_ID,
    DEVICE_ID,
    USER_ID
}
