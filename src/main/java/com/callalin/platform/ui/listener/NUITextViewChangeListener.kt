/*
 * Callback that receives the new text whenever a text view changes.
 */
package com.callalin.platform.ui.listener

interface NUITextViewChangeListener {
    fun onTextViewChanged(sequence:CharSequence)
}
