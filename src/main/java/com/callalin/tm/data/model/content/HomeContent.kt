/*
 * Groups the optional banner, package and product lists shown on home.
 */
package com.callalin.tm.data.model.content

import com.callalin.tm.data.model.home.Banner

data class HomeContent(
    val banners: List<Banner>? = null,
    val packageContents: List<PackageContent>? = null,
    val productContents: List<ProductContent>? = null
)
