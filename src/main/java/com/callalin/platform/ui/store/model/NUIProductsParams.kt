/*
 * Carries product ids and a store system type for a products request, built only through the
 * nested Builder, which falls back to Universal when the type is null.
 */
package com.callalin.platform.ui.store.model

data class NUIProductsParams private constructor(
    val productIds: List<String>,
    var systemType: NUIStoreSystemType
) {

    class Builder(
        private val productIds: List<String>,
        private var systemType: NUIStoreSystemType?
    ) {
        fun build(): NUIProductsParams {
            return NUIProductsParams(
                productIds = productIds,
                systemType = systemType ?: NUIStoreSystemType.Universal
            )
        }
    }
}
