package io.lorralor.sharedmodule.manager

/**
 * Small conversions between the value shapes the SDK passes around.
 */
object ConversionManager {
    /** A one-entry map of the pair, e.g. a file name to its thumbnail. */
    fun <A, B> pairToMap(pair: Pair<A, B>): Map<A, B> = mapOf(pair)
}
