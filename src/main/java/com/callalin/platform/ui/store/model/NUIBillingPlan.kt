package com.callalin.platform.ui.store.model

/**
 * Lists the two billing plan kinds: Purchase and Subscription.
 */
enum class NUIBillingPlan {
    Purchase,
    Subscription
}
