/*
 * Pairs a raw numeric type code with image contents.
 */
package com.callalin.tm.data.model.content

import com.callalin.tm.data.type.HomeViewType

data class ProductContent(
    private val _type: Long,
    val imageContents: List<ImageContent>
) {
    /**
     * Recomputed on each access from the code's decimal string.
     */
    val type: HomeViewType
        get() = HomeViewType.fromType(_type.toString())
}
