/*
 * Holds a single on/off flag for the open API agreement state.
 */
package com.callalin.platform.ui.policy.nexonopenapi.model

data class NUINexonOpenApiEnable(
    val state: Boolean
)
