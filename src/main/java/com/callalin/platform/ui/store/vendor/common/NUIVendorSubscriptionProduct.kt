package com.callalin.platform.ui.store.vendor.common

import com.callalin.platform.ui.store.model.NUIPaymentMode
import com.callalin.platform.ui.store.model.NUIStorePeriod
import com.callalin.platform.ui.store.model.NUIStoreSubscriptionOffer

/**
 * A marker interface for vendor products that represent a subscription.
 *
 * This interface is used to add subscription-specific information to a standard
 * [NUIVendorProduct] object. Implementations will extend the native product object
 * from the vendor's SDK and add these specific properties.
 */
internal interface NUIVendorSubscriptionProduct {
    /**
     * The subscription period for this product, which defines the billing cycle (e.g., monthly, yearly).
     *
     * @return An [NUIStorePeriod] object containing the period details, or null if not a subscription.
     */
    val subscriptionPeriod : NUIStorePeriod?

    /**
     * A map of introductory offers available for this subscription.
     * The key is the [NUIPaymentMode], and the value is the offer details.
     *
     * @return A map of [NUIStoreSubscriptionOffer] or null if no introductory offers are defined.
     */
    val subscriptionIntroductory: Map<NUIPaymentMode, NUIStoreSubscriptionOffer>?
}
