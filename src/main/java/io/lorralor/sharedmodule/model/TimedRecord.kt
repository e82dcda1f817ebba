/*
 * Abstract serializable base for named, labelled records with ISO start and end timestamps, which
 * are converted to numbers on construction.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.datetime.Instant2
import kotlinx.serialization.Serializable

@Serializable abstract class TimedRecord(
    var name: String? = null,
    val startedAt: String? = null,
    val endedAt: String? = null,
    var label: String? = null,
) {
    var endMillis = 0.toLong()
    var startMillis = 0.toLong()
    var typeName: String? = null

    init {
        // Holds epoch seconds from the parsed ISO string; a null timestamp leaves zero.
        if(startedAt != null) startMillis = Instant2.parseIso(startedAt).epochSeconds
        if(endedAt != null) endMillis = Instant2.parseIso(endedAt).epochSeconds
        // Stores the concrete subclass's simple name.
        typeName = this::class.simpleName
    }

    /**
     * The record's id; name holds it, so both read the same value.
     */
    val objectId: String? get() = name
    val id: String? get() = name

    /**
     * The parameter order is label first, then name.
     */
    fun setNameAndLabel(label: String?, name: String?) {
        this.name = name
        this.label = label
    }
}
