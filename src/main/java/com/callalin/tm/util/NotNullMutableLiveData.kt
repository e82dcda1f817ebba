/*
 * Starts with defaultValue, so getValue can assert non-null and return T.
 */
package com.callalin.tm.util

import androidx.lifecycle.MutableLiveData

class NotNullMutableLiveData<T: Any>(defaultValue: T) : MutableLiveData<T>() {

    init {
        value = defaultValue
    }

    override fun getValue() =  super.getValue()!!
}
