/*
 * Lets a terms item hear another item's checked changes; Priority sets dispatch order.
 */
package com.callalin.platform.ui.auth.terms.viewmodel

interface NUIOnCheckedChangeListener {
    fun onCheckedChanged(
        item: NUIObservableTermsItem,
        isChecked: Boolean
    )

    enum class Priority {
        HIGH,
        LOW
    }
}
