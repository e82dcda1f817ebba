/*
 * Holds one set's names in five languages, its URL, badge, sort value, on/off content and badge
 * strings, and a nested ProductContent list; every field has a default, so it can be built empty.
 */
package com.callalin.tm.data.model.content

import java.io.Serializable

data class PackageContent(
    val setId: Long = 0,
    val nameKo: String? = null,
    val nameEn: String? = null,
    val nameJa: String? = null,
    val nameZhHans: String? = null,
    val nameZhHant: String? = null,
    val url01: String? = null,
    val badge: Long = 0,
    val sort: Long = 0,
    val contentOn: String? = null,
    val contentOff: String? = null,
    val badgeOn: String? = null,
    val badgeOff: String? = null,
    val images: List<ProductContent>? = null
) : Serializable
