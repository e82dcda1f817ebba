/*
 * Wraps a value with its selection flag and a random key.
 */
package com.callalin.tm.ui.model

import kotlin.random.Random

data class SelectableItem<T>(
    val item: T,
    val isSelected: Boolean,
    val uniqueKey: Long = Random.nextLong(Long.MAX_VALUE)
)
