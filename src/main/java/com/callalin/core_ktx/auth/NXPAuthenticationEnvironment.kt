/*
 * Each constant carries an explicit number, so reordering the constants keeps stored values.
 */
package com.callalin.core_ktx.auth

/**
 * Which account system the service signs its users in with. value is the number kept in bundles.
 */
enum class NXPAuthenticationEnvironment(val value: Int) {
    UNKNOWN(-1),
    KRPC(0),
    JPPC(1),
    ARENA(2),
    TPA(3),
    GAMANIA(4),
}
