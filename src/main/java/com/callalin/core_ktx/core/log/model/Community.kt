/*
 * A single log category: major "Community" from the interface default, sub "COMMUNITY".
 */
package com.callalin.core_ktx.core.log.model

internal enum class Community : NXPLogCategory {
    COMMUNITY;
    override val sub = name
}
