package io.lorralor.sharedmodule.datetime

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Multiplatform instant based on epoch milliseconds.
 */
class Instant2(val epochMillis: Long) : Comparable<Instant2> {

    /**
     * Ordering uses only epochMillis, so instances with equal millis compare as equal.
     */
    override fun compareTo(other: Instant2): Int {
        return epochMillis.compareTo(other.epochMillis)
    }

    /**
     * Integer division truncates toward zero: 1999 ms gives 1, and -1500 ms gives -1, not -2.
     */
    val epochSeconds: Long
        get() = epochMillis / 1000

    // Falls back to the epoch start if the duration cannot be converted.
    fun plusMillis(duration: Duration): Instant2 = try {
        Instant2(epochMillis + duration.toLong(DurationUnit.MILLISECONDS))
    } catch (e: Throwable) {
        Instant2(0L)
    }

    /**
     * ISO-8601 text in UTC, e.g. 2024-01-02T03:04:05.678Z.
     */
    fun format(): String = java.time.Instant.ofEpochMilli(epochMillis).toString()

    companion object {
        fun fromEpochMillis(ms: Long): Instant2 = Instant2(ms)

        fun now(): Instant2 = Instant2(SystemTime.currentMillis())

        /**
         * Returns an Instant2 parsed from an ISO-8601 string into epoch millis.
         */
        fun parseIso(isoString: String): Instant2 {
            val epochMillis = SystemTime.parseIsoToMillis(isoString)
            return Instant2(epochMillis)
        }
    }
}
