/*
 * Tells callCloudFunction which JSON shape to expect from a function's result.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Expected shape of a cloud function's "result" value.
 */
enum class JsonValueType {
    JSON_OBJECT,
    JSON_ARRAY,
    STRING,
    BOOLEAN
}
