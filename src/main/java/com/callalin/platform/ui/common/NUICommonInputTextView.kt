/*
 * Lets binding code observe the text through one replaceable listener instead of adding
 * TextWatchers. The watcher is added once in init and stays for the life of the view. Setting a
 * new listener swaps the target, and null silences it.
 */
package com.callalin.platform.ui.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.callalin.platform.ui.listener.NUITextViewChangeListener

/**
 * Text input that reports every change of its text to one listener, set from layouts through the
 * inputTextChangeListener binding adapter.
 */
class NUICommonInputTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var textViewChangeListener: NUITextViewChangeListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reports from onTextChanged, before afterTextChanged runs. A null text is passed
                // as an empty string.
                textViewChangeListener?.onTextViewChanged(s ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    internal fun setTextViewChangeListener(listener: NUITextViewChangeListener?) {
        textViewChangeListener = listener
    }
}
