/*
 * Builds an observable delegate with willSet and didSet hooks: willSet receives the incoming value
 * before assignment, and didSet receives the previous value after it.
 */
package com.callalin.core_ktx.core.extensions

import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

inline fun <T> Delegates.observable(
    initialValue: T,
    crossinline willSet: (newValue: T) -> Unit = {},
    crossinline didSet: (oldValue: T) -> Unit = {},
) = object : ObservableProperty<T>(initialValue) {
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        willSet(newValue)
        // Returning true means no assignment is ever vetoed.
        return true
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        didSet(oldValue)
    }
}
