/*
 * Sorts ForumPost objects by sortKey in descending order by passing o2 before o1 to compareValues;
 * arguments that are not ForumPost objects throw.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.ForumPost

class DescendingBySortKeyComparator<T> : java.util.Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int {
        return compareValues(
            (o2 as ForumPost).sortKey,
            (o1 as ForumPost).sortKey,
        )
    }
}
