/*
 * A single log category: major "Patcher", sub "PATCHER", both derived from names.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Patcher : NXPLogCategory {
    PATCHER;
    override val sub = name
}
