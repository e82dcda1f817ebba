package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still deserializes.
 */
@Serializable
public data class KmmSectionSequence (
    public val sectionId: String? = null,              // section Id
    public val items: List<String>? = null,
    public val condition: String? = null,
    public val sTrue: String? = null,                  // section Id when condition is true
    public val sFalse: String? = null,                 // section Id when condition is false
)
