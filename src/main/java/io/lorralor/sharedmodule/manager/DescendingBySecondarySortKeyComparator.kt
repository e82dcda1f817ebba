/*
 * Sorts ForumPost objects by secondarySortKey, largest first, because the arguments are swapped in
 * the compareValues call; any argument that is not a ForumPost throws on the cast.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.ForumPost

class DescendingBySecondarySortKeyComparator<T> : java.util.Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int {
        return compareValues(
            (o2 as ForumPost).secondarySortKey,
            (o1 as ForumPost).secondarySortKey
        )
    }
}
