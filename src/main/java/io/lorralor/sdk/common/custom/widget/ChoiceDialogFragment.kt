/*
 * Shows an AlertDialog that always has positive, negative and neutral buttons, with texts and
 * colors passed to the constructor. The init block copies those values into the fragment
 * arguments, and the lazy properties read them back on first use. onCreateDialog adds the buttons
 * and their actions, and onStart colors them once the dialog is shown. onDismiss runs the dismiss
 * action for any way the dialog closes.
 */
package io.lorralor.sdk.common.custom.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import io.lorralor.sharedmodule.SharedResources.SharedColors
import io.lorralor.sharedmodule.SharedResources.SharedStrings

class ChoiceDialogFragment(
    title: String? = null,
    message: String? = null,
    positiveBtnText: String? = null,
    positiveBtnColor: Int? = null,
    negativeBtnText: String? = null,
    negativeBtnColor: Int? = null,
    neutralBtnText: String? = null,
    neutralBtnColor: Int? = null,
    var positiveAction: (() -> Unit)? = null,
    var negativeAction: (() -> Unit)? = null,
    var neutralAction: (() -> Unit)? = null,
    var dismissAction: (() -> Unit)? = null
) : DialogFragment() {

    /**
     * The texts and colors go into the arguments, so a dialog the system re-creates through the
     * no-arg constructor shows the same content. The actions are not kept; a tap then only closes.
     */
    init {
        arguments = bundleOf("title" to title, "message" to message, "positiveBtnText" to positiveBtnText,
            "positiveBtnColor" to positiveBtnColor, "negativeBtnText" to negativeBtnText, "negativeBtnColor" to negativeBtnColor,
            "neutralBtnText" to neutralBtnText, "neutralBtnColor" to neutralBtnColor)
    }

    /**
     * Each lazy value is read once and then cached. They are read only from onCreateDialog and
     * onStart, which run after the arguments are in place.
     */
    val title by lazy { arguments?.getString("title") }
    val message by lazy { arguments?.getString("message") }
    val positiveBtnText by lazy { arguments?.getString("positiveBtnText") }
    /**
     * Colors are read with get and a cast because a null color is stored as a null entry, and
     * getInt would give 0 instead of null.
     */
    val positiveBtnColor by lazy { arguments?.get("positiveBtnColor") as Int? }
    val negativeBtnText by lazy { arguments?.getString("negativeBtnText") }
    val negativeBtnColor by lazy { arguments?.get("negativeBtnColor") as Int? }
    val neutralBtnText by lazy { arguments?.getString("neutralBtnText") }
    val neutralBtnColor by lazy { arguments?.get("neutralBtnColor") as Int? }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws IllegalAccessException when the fragment has no activity.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            title?.let { builder.setTitle(it) }
            message?.let { builder.setMessage(it) }
            // setPositiveButton returns the builder, never null, so the fallback branch runs only
            // when no text was given, and it then uses the shared confirm string.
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
            // The neutral button is never left out. With no text it falls back to the shared
            // cancel string, the same label as the negative fallback, so both buttons can show the
            // same word.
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
        dismissAction?.invoke()
    }

    /**
     * super.onStart shows the dialog, so all three buttons exist by now. Missing colors fall back
     * to primary for the positive button and to secondary for the other two.
     */
    override fun onStart() {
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
