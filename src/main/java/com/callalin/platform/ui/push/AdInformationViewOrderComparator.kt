package com.callalin.platform.ui.push

import java.util.Comparator

/**
 * Represents a comparator for NUIAdInformationItem objects.
 *
 * This comparator compares two NUIAdInformationItem objects based on their adInformationViewOrder field.
 */
class AdInformationViewOrderComparator : Comparator<NUIAdInformationItem> {
    override fun compare(first: NUIAdInformationItem, second: NUIAdInformationItem): Int {
        // Sorts ascending by view order. Equal orders compare as 0, so a stable sort keeps their
        // input order.
        return compareValues(first.adInformationViewOrder, second.adInformationViewOrder)
    }
}
