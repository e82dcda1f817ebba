/*
 * Subscription offer terms: a period, a cycle count, and an optional price.
 */
package com.callalin.platform.ui.store.model

data class NUIStoreSubscriptionOffer(
    val period: NUIStorePeriod,
    val cycles: Int,
    val price: NUIStorePrice? = null,
)
