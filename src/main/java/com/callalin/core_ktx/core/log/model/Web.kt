/*
 * Log categories with major "Web"; each sub is the constant's name.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Web : NXPLogCategory {
    WEB_VIEW,
    IN_APP_WEB_VIEW;
    override val sub = name
}
