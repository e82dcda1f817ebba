/*
 * Data binding adapter that lets layouts set inputTextChangeListener on a NUICommonInputTextView;
 * a null listener is passed through unchanged.
 */
package com.callalin.platform.ui.bindingadapter

import androidx.databinding.BindingAdapter

import com.callalin.platform.ui.common.NUICommonInputTextView
import com.callalin.platform.ui.listener.NUITextViewChangeListener

@BindingAdapter("inputTextChangeListener")
fun setInputTextChangeListener(inputText: NUICommonInputTextView, textChangeListener: NUITextViewChangeListener?) {
    inputText.setTextViewChangeListener(textChangeListener)
}
