/*
 * Adapts a Play Billing subscription ProductDetails to the app's vendor product interfaces. The
 * constructor reads only the first subscription offer's pricing phases. The last phase becomes the
 * base phase behind the price and period getters. Every earlier phase is given a payment mode and
 * turned into an offer with its own parsed period. When offers or phases are missing, the base
 * phase and the introductory map stay null, so the getters fall back to an empty string, zero or
 * null.
 */
package com.callalin.platform.ui.store.vendor.google

import com.android.billingclient.api.ProductDetails
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.model.NUIPaymentMode
import com.callalin.platform.ui.store.model.NUIPeriodUnit
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.model.NUIStorePeriod
import com.callalin.platform.ui.store.model.NUIStorePrice
import com.callalin.platform.ui.store.model.NUIStoreSubscriptionOffer
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorSubscriptionProduct
import java.util.Calendar
import java.util.LinkedList

data class NUIGoogleStoreSubscriptionProduct(
    val original: ProductDetails
) : NUIVendorProduct, NUIVendorSubscriptionProduct {
    override val id: String = original.productId
    /**
     * Always true, even when no pricing phases were found.
     */
    override val valid: Boolean = true
    override val type: NUIProductType = NUIProductType.AutoRenewable

    override val localizedTitle: String = original.name
    override val localizedDescription: String = original.description

    private val subscriptionOfferDetails: List<ProductDetails.SubscriptionOfferDetails>

    private var basicPricingPhase: ProductDetails.PricingPhase? = null
    private var introductory: Map<NUIPaymentMode, NUIStoreSubscriptionOffer>? = null

    init {
        subscriptionOfferDetails = original.subscriptionOfferDetails ?: emptyList()

        if (subscriptionOfferDetails.isEmpty()) {
            NUIStoreLog.e(Store.VENDOR, "getSubscriptionOfferDetails() is empty")

            basicPricingPhase = null
            introductory = null
        } else {
            // Only the first offer is read; any later offers in the list are ignored.
            val pricingPhaseList = subscriptionOfferDetails[0].pricingPhases.pricingPhaseList

            if (pricingPhaseList.isEmpty()) {
                NUIStoreLog.e(Store.VENDOR, "SubscriptionOfferDetails.getPricingPhases() is empty.")

                basicPricingPhase = null
                introductory = null
            } else {
                // The last pricing phase is the base price; earlier phases are introductory offers
                val pricingPhaseIndex = pricingPhaseList.size - 1

                basicPricingPhase = pricingPhaseList[pricingPhaseIndex]

                // The base phase is removed from a copy, so pricingPhaseList itself is left
                // untouched.
                val pricingPhaseCopyList = LinkedList(pricingPhaseList)
                pricingPhaseCopyList.removeAt(pricingPhaseIndex)

                if (pricingPhaseCopyList.isEmpty()) {
                    introductory = null
                } else {
                    // Phases are keyed by payment mode, so if two introductory phases share a
                    // mode, the later one replaces the earlier in the map.
                    introductory = pricingPhaseCopyList.associate { pricingPhase ->
                        val paymentMode = getModeFromSubscriptionOffer(pricingPhase)
                        val storeVendorSubscriptionOffer = parseSubscriptionOffer(pricingPhase)

                        Pair(paymentMode, storeVendorSubscriptionOffer)
                    }
                }
            }
        }
    }

    private fun getModeFromSubscriptionOffer(pricingPhase: ProductDetails.PricingPhase): NUIPaymentMode {
        val priceAmountMicros = pricingPhase.priceAmountMicros
        val billingCycleCount = pricingPhase.billingCycleCount

        // A zero price is checked first, so a free phase billed once is FreeTrial, not PayUpFront.
        // A paid phase with one cycle is PayUpFront. A paid phase with three cycles falls to
        // PayAsYouGo.
        return when {
            priceAmountMicros == 0L -> NUIPaymentMode.FreeTrial
            billingCycleCount == 1 -> NUIPaymentMode.PayUpFront
            else -> NUIPaymentMode.PayAsYouGo
        }
    }

    private fun parsePeriod(value: String): NUIStorePeriod {
        var toParse = value

        // P2MT30M -> P2M
        if (toParse.contains("T")) {
            // Anything from the time designator onward is dropped, so hours and minutes never add
            // to the period.
            toParse = toParse.substring(0, toParse.indexOf("T"))
        }

        if (!toParse.startsWith("P")) {
            NUIStoreLog.e(Store.VENDOR, "failed to create billing period. period:$toParse")
            // A string without the leading P yields a zero-day period instead of an error.
            return NUIStorePeriod(0, NUIPeriodUnit.Day)
        }

        // ex) P3M -> (3, M), P4W -> (4, W), P2MT30M -> (2, M)
        val units = toParse.substring(1).split("[A-Z]".toRegex()).filter { it.isNotEmpty() }
        // The split on letters leaves the numbers in units, and the split on digit runs leaves the
        // letters in periods. For "1M2D" this gives units ["1","2"] and periods ["M","D"].
        val periods = toParse.substring(1).split("[0-9]+".toRegex()).filter { it.isNotEmpty() }

        // A single component keeps its own unit, mapped by valueOfPrefix, e.g. P4W gives 4 with
        // the unit for "W".
        if (units.size == 1 && periods.size == 1) {
            return NUIStorePeriod(units[0].toInt(), NUIPeriodUnit.valueOfPrefix(periods[0]))
        }

        // Mismatched counts, such as a letter with no number before it, also fall back to zero
        // days.
        if (units.size != periods.size) {
            NUIStoreLog.e(Store.VENDOR, "failed to create billing period. period:$toParse")

            return NUIStorePeriod(0, NUIPeriodUnit.Day)
        }

        // Compound periods are added to a calendar that starts now and are measured in days, so
        // the result depends on the current date. For example, a 31-day month plus 2 days gives
        // 33. Letters other than D, W, M and Y are skipped.
        val starDateTime = Calendar.getInstance()
        val endDateTime = Calendar.getInstance()

        for (i in units.indices) {
            val value1 = units[i].toInt()
            val unit = periods[i]

            when (unit) {
                "D" -> endDateTime.add(Calendar.DAY_OF_YEAR, value1)
                "W" -> endDateTime.add(Calendar.WEEK_OF_YEAR, value1)
                "M" -> endDateTime.add(Calendar.MONTH, value1)
                "Y" -> endDateTime.add(Calendar.YEAR, value1)
            }
        }

        val durationMillis = endDateTime.timeInMillis - starDateTime.timeInMillis
        // Integer division drops any partial day.
        val days = (durationMillis / (1000 * 60 * 60 * 24)).toInt()

        return NUIStorePeriod(days, NUIPeriodUnit.Day)
    }

    private fun parseSubscriptionOffer(pricingPhase: ProductDetails.PricingPhase): NUIStoreSubscriptionOffer {
        val localizedPrice = pricingPhase.formattedPrice
        val priceAmountMicros = pricingPhase.priceAmountMicros
        val priceCurrencyCode = pricingPhase.priceCurrencyCode
        val billingPeriod = pricingPhase.billingPeriod
        val billingCycleCount = pricingPhase.billingCycleCount

        // A free phase gets a null price rather than a zero-amount price.
        if (priceAmountMicros == 0L) {
            return NUIStoreSubscriptionOffer(
                period = parsePeriod(billingPeriod), cycles = billingCycleCount, price = null
            )
        }

        return NUIStoreSubscriptionOffer(
            period = parsePeriod(billingPeriod), cycles = billingCycleCount, price = NUIStorePrice(
                localizedPrice = localizedPrice, priceAmountMicros = priceAmountMicros, priceCurrencyCode = priceCurrencyCode
            )
        )
    }

    /**
     * These getters read the base phase on every access and fall back to an empty string or zero
     * when it is null.
     */
    override val localizedPrice: String
        get() = basicPricingPhase?.formattedPrice ?: ""
    override val priceAmountMicros: Long
        get() = basicPricingPhase?.priceAmountMicros ?: 0L
    override val priceCurrencyCode: String
        get() = basicPricingPhase?.priceCurrencyCode ?: ""
    override val subscriptionPeriod: NUIStorePeriod?
        get() {
            // The period is parsed anew on each access. A null or empty billing period returns
            // null, not a zero-day period.
            val billingPeriod = basicPricingPhase?.billingPeriod

            if (billingPeriod.isNullOrEmpty()) {
                return null
            }

            return parsePeriod(billingPeriod)
        }
    /**
     * Null when there is no base phase or when the base phase is the only phase.
     */
    override val subscriptionIntroductory: Map<NUIPaymentMode, NUIStoreSubscriptionOffer>?
        get() = introductory
}
