/*
 * An edit text that drops its focus when the back key arrives before the input method handles it,
 * then runs the default handling.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class MTKTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Tests event.keyCode, not the parameter; both branches return the superclass result.
        return if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
            super.onKeyPreIme(keyCode, event)
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
