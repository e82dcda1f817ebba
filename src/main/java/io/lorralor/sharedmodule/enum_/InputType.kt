/*
 * Lists the text kinds a dialog input accepts, CLASSIC being plain text.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Kind of text a dialog input expects; CLASSIC is plain text.
 */
enum class InputType {
    CLASSIC,
    NUMBER,
    DECIMAL,
    EMAIL
}
