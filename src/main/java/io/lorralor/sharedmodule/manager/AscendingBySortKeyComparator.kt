/*
 * Sorts objects by Comment2 sortKey in ascending order using compareValues; any argument that is
 * not a Comment2 makes the cast throw.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.Comment2

class AscendingBySortKeyComparator<T> : java.util.Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int {
        return compareValues(
            (o1 as Comment2).sortKey,
            (o2 as Comment2).sortKey,
        )
    }
}
