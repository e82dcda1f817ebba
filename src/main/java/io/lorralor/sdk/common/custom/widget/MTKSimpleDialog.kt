/*
 * A dialog fragment that shows an optional title and message with a positive button and, when
 * enabled, a negative button. Each button runs its callback. Because AlertDialog buttons also
 * close the dialog, dismissCallback then runs as well. Button colors are applied in onStart, once
 * the buttons exist.
 */
package io.lorralor.sdk.common.custom.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.lorralor.sharedmodule.R

/**
 * All arguments live only in constructor fields and nothing is written to a Bundle. The no-arg
 * constructor lets the default fragment factory rebuild this after recreation, with default values.
 */
class MTKSimpleDialog(val title: String?,
                      val message: String?,
                      val positiveText: String?, val positiveColor: Int?,
                      val negativeText: String?, val negativeColor: Int?,
                      val showNegative: Boolean, var positiveCallback: (() -> Unit)?,
                      var negativeCallback: (() -> Unit)?,
                      var dismissCallback: (() -> Unit)?): DialogFragment() {

    /**
     * Every field is null and showNegative is false, so a dialog rebuilt this way has only an OK
     * button and no callbacks.
     */
    constructor() : this(null, null, null, null, null, null, false, null, null, null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the fragment is not attached to an activity, an IllegalAccessException is thrown
        // instead of a dialog being returned.
        val dialog = activity?.let { fragmentActivity ->
            val builder = AlertDialog.Builder(fragmentActivity)
            if (title != null) builder.setTitle(title)
            if (message != null) builder.setMessage(message)
            // The label falls back to the shared R.string.ok.
            builder.setPositiveButton(positiveText ?: getString(R.string.ok)) { dialog, _ ->
                positiveCallback?.invoke()
            }
            // The negative button is added only when showNegative is set.
            if (showNegative) {
                builder.setNegativeButton(negativeText ?:getString(R.string.cancel)) { dialog, _ ->
                    negativeCallback?.invoke()
                }
            }
            builder.create()
        } ?: throw IllegalAccessException("need")
        return dialog
    }

    /**
     * This runs on every dismissal, whether by a button, back or touching outside, so it runs
     * after the positive and negative callbacks too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onStart() {
        // super.onStart shows the dialog, and getButton returns buttons only after that.
        super.onStart()
        // The cast holds because onCreateDialog always builds an AlertDialog.
        val dialog = dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(positiveColor ?: requireContext().getColor(R.color.mtk_blue))
        // The negative button is colored only when it was added, because otherwise getButton
        // returns null.
        if (showNegative) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(negativeColor ?: requireContext().getColor(R.color.mtk_red))
        }
    }
}
