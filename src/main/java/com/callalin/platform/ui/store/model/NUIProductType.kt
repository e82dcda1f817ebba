package com.callalin.platform.ui.store.model

enum class NUIProductType(val rawValue: String) {
    /** Default value. */
    Unknown("unknown"),

    /** 1회성 실제 소비형 재화 */
    Consumable("consumable"),

    /** 1회성 재화 */
    NonConsumable("nonConsumable"),

    /** 기간제 아이템 */
    NonRenewable("nonRenewable"),

    /** 정기결제 */
    AutoRenewable("autoRenewable");

    /**
     * Only AutoRenewable maps to Subscription; every other type, including Unknown, bills as
     * Purchase.
     */
    val plan: NUIBillingPlan
        get() = when (this) {
            AutoRenewable -> NUIBillingPlan.Subscription
            else          -> NUIBillingPlan.Purchase
        }
}
