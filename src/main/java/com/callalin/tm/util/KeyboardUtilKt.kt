/*
 * Provides the keyboard helpers as EditText extensions under the JVM class name KeyboardUtilKt.
 * hideKeyboard uses the activity's focused window token, not the receiver's. showKeyboard waits
 * delay milliseconds (default 100), then requests focus and asks the input method to show the
 * keyboard for the receiver.
 */
@file:JvmName("KeyboardUtilKt")

package com.callalin.tm.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.hideKeyboard(activity: Activity) {
    val imm= activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        activity.currentFocus?.windowToken ?: View(activity).windowToken, 0)
}

fun EditText.showKeyboard(context: Context, delay: Long = 100 ) {
    this.postDelayed({
        this.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delay)
}
