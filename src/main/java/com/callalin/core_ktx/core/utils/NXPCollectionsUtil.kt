package com.callalin.core_ktx.core.utils

internal object NXPCollectionsUtil {

    /**
     *  @return list or empty list if null
     */
    fun <T> getOrEmptyList(list: List<T>?): List<T> {
        // A non-null list is returned as is, not copied.
        return list ?: emptyList()
    }

    /**
     *  @return set of the collection's elements or empty set if null
     */
    fun <T> getOrEmptySet(collection: Collection<T>?): Set<T> {
        // Duplicates collapse in first-seen order: [2, 1, 2] gives {2, 1}.
        return collection?.toSet() ?: emptySet()
    }

    /**
     * @return `true` if either the collection is null or the collection is empty, `false`
     * otherwise
     */
    fun <T: Collection<*>> isNullOrEmpty(collection: T?): Boolean {
        return collection.isNullOrEmpty()
    }

}
