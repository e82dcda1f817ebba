package io.lorralor.sharedmodule.model

import java.util.Comparator

// Orders items by their sequence value.
class CampaignItemComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Both arguments must be KmmImageAsset; any other type throws ClassCastException.
        return compareValues((o1 as KmmImageAsset).sequence, (o2 as KmmImageAsset).sequence)
    }
}
