/*
 * Shows a message dialog with one localized confirm button, passing its click to the optional
 * click listener and sending cancellation to the cancel listener.
 */
package com.callalin.platform.ui.push

import android.app.Activity
import android.content.DialogInterface
import android.view.View

import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.util.NUILocaleManager

internal fun showResultAlertDialog(
    activity: Activity,
    resultMsg: String,
    onClickListener: View.OnClickListener?,
    onCancelListener: DialogInterface.OnCancelListener?
) {
    val dialog = NUIAlertDialog(activity)
    dialog.setMessage(resultMsg)
    val confirmString =
        NUILocaleManager.localizedContext(activity).getString(R.string.confirm)
    dialog.setPositiveButton(confirmString) { v ->
        onClickListener?.onClick(v)
    }
    // With no cancel listener, the safe call yields null, so cancelling falls back to the click
    // listener with a null view.
    dialog.setOnCancelListener {
        onCancelListener?.onCancel(it)
            ?: onClickListener?.onClick(null)
    }
    dialog.show()
}
