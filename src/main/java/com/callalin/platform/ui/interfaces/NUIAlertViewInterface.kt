/*
 * Declares the setters an alert view exposes for its title, plain or styled message, and the text
 * and click handling of its positive and negative buttons.
 */
package com.callalin.platform.ui.interfaces

import android.text.Spannable
import android.view.View

internal interface NUIAlertViewInterface {

    fun setTitle(title: String)
    fun setMessage(message: String)
    fun setSpannable(spannable: Spannable)
    fun setPositiveButtonText(buttonText: String)
    fun setPositiveButtonClickListener(onClickListener: View.OnClickListener)
    fun setNegativeButtonText(buttonText: String)
    fun setNegativeButtonClickListener(onClickListener: View.OnClickListener)
}
