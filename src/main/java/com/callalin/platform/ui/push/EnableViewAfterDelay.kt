/*
 * Suspends for 600 ms, then re-enables the given button if non-null.
 */
package com.callalin.platform.ui.push

import android.widget.CompoundButton
import kotlinx.coroutines.delay

internal suspend fun enableViewAfterDelay(view: CompoundButton?) {
    delay(600)
    view?.isEnabled = true
}
