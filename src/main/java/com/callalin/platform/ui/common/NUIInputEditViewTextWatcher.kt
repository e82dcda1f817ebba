/*
 * Forwards each text change from the inner EditText to the owning view's listener, then shows the
 * clear button for non-empty text and hides it for empty text; the before and after callbacks do
 * nothing.
 */
package com.callalin.platform.ui.common

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class NUIInputEditViewTextWatcher (private val inputView: NUIInputEditView) : TextWatcher{
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        inputView.listener?.onTextChanged(s, start, before, count)
        // Runs after the listener, so the listener still sees the button's state from before this
        // edit.
        inputView.rightButton.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
