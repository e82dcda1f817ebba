/*
 * One recipe of a plate: its type, title and free-form metadata.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.plate.model

import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
class NXPRecipe(
    val type: String,
    val title: String,
    val meta: Map<String, Any>
)
