package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.datetime.Instant2
import kotlinx.serialization.Serializable

@Serializable
data class KmmParseDate(
    val iso: String? = null
) {
    companion object

    /**
     * Stays 0 when iso is null; otherwise holds seconds, not milliseconds.
     */
    var epoch: Long = 0L

    // The epoch is always derived from the ISO string when one is present,
    // overriding any decoded value.
    init {
        iso?.let { epoch = Instant2.parseIso(it).epochSeconds }
    }
}
