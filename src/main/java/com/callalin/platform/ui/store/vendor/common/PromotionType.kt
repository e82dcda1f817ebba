package com.callalin.platform.ui.store.vendor.common

/**
 * Types of promotions that may be associated with an in-app x in-store purchase flow.
 */
internal enum class PromotionType {
    PlayPoint,
    Promo,
    SimulatePromo, // only for test
    /**
     * This is distinct from the null that getPromotionType returns when no type can be determined.
     */
    Unknown
}
