/*
 * A single-method interface, so Kotlin and Java callers can pass a lambda.
 */
package kr.co.callalin.npaccount.billing

/**
 * Told when purchases change outside the app, for example a purchase made in the store app.
 */
fun interface NXPBillingOutOfAppPurchasesObserver {
    fun onPurchasesUpdated()
}
