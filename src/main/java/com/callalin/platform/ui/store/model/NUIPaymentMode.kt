package com.callalin.platform.ui.store.model

/**
 * Represents the various payment modes available for transactions.
 *
 * The available options are:
 * - PayAsYouGo: The payment is made on a pay-as-you-go basis.
 * - PayUpFront: The payment is made upfront.
 * - FreeTrial: The payment starts with a free trial period.
 */
enum class NUIPaymentMode {
    /**
     * Declaration order fixes the ordinals, so reordering changes any ordinal that was stored or
     * compared.
     */
    PayAsYouGo,
    PayUpFront,
    FreeTrial
}
