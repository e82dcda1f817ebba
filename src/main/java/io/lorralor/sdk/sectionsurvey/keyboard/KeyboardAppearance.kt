/*
 * Setting visible to its current value does nothing; a real change is stored, then each listener
 * is called with it while a copy of the list is iterated, so listeners may add or clear during the
 * call.
 */
package io.lorralor.sdk.sectionsurvey.keyboard

/**
 * Whether the soft keyboard is showing, as the survey screen measures it. Listeners hear each
 * change of visible, with the new value.
 */
object KeyboardAppearance {
    private val listeners = mutableListOf<(Boolean) -> Unit>()

    var visible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            listeners.toList().forEach { it(value) }
        }

    fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }
}
