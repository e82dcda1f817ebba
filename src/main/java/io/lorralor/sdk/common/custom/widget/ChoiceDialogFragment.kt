package io.lorralor.sdk.common.custom.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.lorralor.sharedmodule.SharedResources.SharedColors
import io.lorralor.sharedmodule.SharedResources.SharedStrings

class ChoiceDialogFragment(
    val title: String?,
    val message: String?,
    val positiveBtnText: String?,
    val positiveBtnColor: Int?,
    val negativeBtnText: String?,
    val negativeBtnColor: Int?,
    val neutralBtnText: String?,
    val neutralBtnColor: Int?,
    var positiveAction: (() -> Unit)?,
    var negativeAction: (() -> Unit)?,
    var neutralAction: (() -> Unit)?,
    var dismissAction: (() -> Unit)?
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            title?.let { builder.setTitle(it) }
            message?.let { builder.setMessage(it) }
            // The builder call returns the builder itself, so the default label is used only when
            // the text is null.
            if (positiveBtnText == null || builder.setPositiveButton(positiveBtnText) { _, _ ->
                    positiveAction?.invoke()
                } == null) {
                builder.setPositiveButton(
                    getString(SharedStrings.confirm)
                ) { _, _ ->
                    positiveAction?.invoke()
                }
            }
            if (negativeBtnText == null || builder.setNegativeButton(negativeBtnText) { _, _ ->
                    negativeAction?.invoke()
                } == null) {
                builder.setNegativeButton(
                    getString(SharedStrings.cancel)
                ) { _, _ ->
                    negativeAction?.invoke()
                }
            }
            // The neutral button falls back to the cancel label, so all three buttons are always
            // present.
            if (neutralBtnText == null || builder.setNeutralButton(neutralBtnText) { _, _ ->
                    neutralAction?.invoke()
                } == null) {
                builder.setNeutralButton(
                    getString(SharedStrings.cancel)
                ) { _, _ ->
                    neutralAction?.invoke()
                }
            }
            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalAccessException("need")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including after a button action has already run.
        dismissAction?.invoke()
    }

    override fun onStart() {
        // Runs after super.onStart(), which shows the dialog, so getButton returns the real
        // buttons here.
        super.onStart()
        (dialog as AlertDialog).run {
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                positiveBtnColor ?: requireContext().getColor(
                    SharedColors.primary
                )
            )
            getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                negativeBtnColor ?: requireContext().getColor(
                    SharedColors.secondary
                )
            )
            getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(
                neutralBtnColor ?: requireContext().getColor(
                    SharedColors.secondary
                )
            )
        }
    }
}
