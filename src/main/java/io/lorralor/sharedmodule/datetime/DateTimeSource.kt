/*
 * Gives callers the current instant through an interface; the default object reads Instant2.now()
 * anew on every call.
 */
package io.lorralor.sharedmodule.datetime

/**
 * Source of the current date and time. Callers read the clock through DefaultDateTimeSource, so
 * every read takes the system time at that moment.
 */
interface DateTimeSource {
    fun createDateTime(): Instant2

    object DefaultDateTimeSource : DateTimeSource {
        override fun createDateTime(): Instant2 = Instant2.now()
    }
}
