package com.callalin.tm.ui.viewmodel

/**
 * This is a stable partition: each group keeps its original order. For example, [1, 2, 3, 4] with
 * an "is even" predicate gives [2, 4, 1, 3]. An empty list gives an empty list.
 */
fun <T> List<T>.moveToFront(predicate: (T) -> Boolean): List<T> {
    val toFront = mutableListOf<T>()
    val remain = mutableListOf<T>()

    forEach {
        if (predicate(it)) {
            toFront.add(it)
        } else {
            remain.add(it)
        }
    }

    return toFront + remain
}
