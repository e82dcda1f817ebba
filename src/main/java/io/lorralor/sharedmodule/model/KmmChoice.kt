/*
 * Holds one choice's text, image references and localized variants as a serializable value, with
 * every field optional and forceInclude defaulting to false.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Only text is a var, so it can change after construction; displayText then follows it.
 */
@Serializable
data class KmmChoice(
    var text: String? = null,
    val image: String? = null,
    val imageUrl: String? = null,
    val localizedImageUrl: LocalizedStrings? = null,
    val imageSize: List<Int>? = null,
    val forceInclude: Boolean = false,
    val localizedText: LocalizedStrings? = null
) {
    // Alias of text; not serialized
    val displayText: String?
        get() = text

    // Alias of imageUrl; not serialized
    val displayImageUrl: String?
        get() = imageUrl
}
