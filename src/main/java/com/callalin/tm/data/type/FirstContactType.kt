package com.callalin.tm.data.type

/**
 * Carries no server code, unlike the other type enums.
 */
enum class FirstContactType {
    FALSE, TRUE, TRUE_OR_FALSE, NXLOG_TRUE
}
