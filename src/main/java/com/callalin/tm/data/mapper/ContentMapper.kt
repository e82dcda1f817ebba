/*
 * Turns content responses into PackageContent and ProductContent models. Each package is copied
 * field by field, and its nested images list, when present, goes through the product converters
 * below, so one call on a package list converts the whole tree.
 */
package com.callalin.tm.data.mapper

import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.content.PackageContent
import com.callalin.tm.data.model.content.ProductContent
import com.callalin.tm.data.model.response.content.PackageContentResponse
import com.callalin.tm.data.model.response.content.ProductsListResponse

/**
 * url01 is prefixed with MapperUtil.imageBaseUrl. images stays null when images is null
 * instead of becoming an empty list.
 */
fun PackageContentResponse.convertToPackageContent(): PackageContent {
    return PackageContent(
        setId = setId,
        nameKo = nameKo,
        nameEn = nameEn,
        nameJa = nameJa,
        nameZhHans = nameZhHans,
        nameZhHant = nameZhHant,
        url01 = MapperUtil.imageBaseUrl + url01,
        badge = badge,
        sort = sort,
        images = images?.let { it.convertFromProductsListResponsesToProductContents() }
    )
}

fun List<PackageContentResponse>.convertFromPackageContentResponsesToPackageContents(): List<PackageContent> {
    // Keeps the input order and size, so an empty list gives an empty list.
    return this.map { packageContentResponse ->
        packageContentResponse.convertToPackageContent()
    }
}

fun ProductsListResponse.convertToProductContent(): ProductContent {
    // imageContents takes node.imageContentResponses as they are, with no image base url prefix,
    // unlike url01 on packages.
    return ProductContent(
        _type = type,
        imageContents = node.imageContentResponses
    )
}

fun List<ProductsListResponse>.convertFromProductsListResponsesToProductContents(): List<ProductContent> {
    return this.map { productsListResponse ->
        productsListResponse.convertToProductContent()
    }
}
