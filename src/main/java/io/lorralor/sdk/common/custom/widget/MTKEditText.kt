package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

/*
 * Drops focus when the back key is pressed while the keyboard is shown
 */
class MTKEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    
    /**
     * Clears focus on any back key event, down or up, then still defers to the default handling.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
            super.onKeyPreIme(keyCode, event)
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
    
}
