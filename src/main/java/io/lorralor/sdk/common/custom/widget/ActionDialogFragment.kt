/*
 * Builds a configurable AlertDialog inside a DialogFragment. Callers chain the with-setters to
 * fill fields, then call showIn or show. onCreateDialog reads the fields to build the title,
 * message and up to three buttons, and onStart colors the buttons, sets touch-outside cancelling
 * and styles the message. Only the plain settings survive re-creation, through onSaveInstanceState
 * and onCreate; the lambdas live only in memory.
 */
package io.lorralor.sdk.common.custom.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources.SharedColors
import io.lorralor.sharedmodule.SharedResources.SharedStrings

/**
 * Setters return this for chaining. All settings live in fields and are read when the dialog is
 * built or started; the plain ones are kept in the saved state across re-creation.
 */
class ActionDialogFragment : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    private var spannedMessage: Spanned? = null
    var positiveText: String? = null
    var positiveColor: Int? = null
    var negativeText: String? = null
    var negativeColor: Int? = null
    var neutralText: String? = null
    var neutralColor: Int? = null
    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private var neutralAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null
    var cancelOnTouchOutside = true
    var messageSelectable = false

    /**
     * Shows the dialog only when the context is a FragmentActivity; any other context makes the
     * call do nothing. The empty tag means the fragment cannot later be found by a named tag.
     */
    fun showIn(context: Context){
        if (context is FragmentActivity) {
            show(context.supportFragmentManager, "")
        }
    }

    fun withTitle(title: String): ActionDialogFragment {
        this.title = title
        return this
    }
    fun withMessage(body: String): ActionDialogFragment {
        message = body
        return this
    }
    fun withSpannedMessage(body: Spanned): ActionDialogFragment {
        spannedMessage = body
        return this
    }
    fun withPositiveText(confirm: String): ActionDialogFragment {
        positiveText = confirm
        return this
    }
    fun withPositiveColor(value: Int): ActionDialogFragment {
        positiveColor = value
        return this
    }
    fun withNegativeText(value: String?): ActionDialogFragment {
        // A null text is stored as the marker DEFAULT, which onCreateDialog swaps for the shared
        // cancel string, so passing null still adds a negative button with the standard label.
        negativeText = value ?: "DEFAULT"
        return this
    }
    fun withNegativeColor(value: Int): ActionDialogFragment {
        negativeColor = value
        return this
    }
    fun withNeutralText(third: String): ActionDialogFragment {
        neutralText = third
        return this
    }
    fun withNeutralColor(value: Int): ActionDialogFragment {
        neutralColor = value
        return this
    }
    fun withConfirmAction(confirm: () -> Unit): ActionDialogFragment {
        confirmAction = confirm
        return this
    }
    fun withCancelAction(cancel: () -> Unit): ActionDialogFragment {
        cancelAction = cancel
        return this
    }
    fun withNeutralAction(third: () -> Unit): ActionDialogFragment {
        neutralAction = third
        return this
    }
    fun withDismissAction(dismiss: () -> Unit): ActionDialogFragment {
        dismissAction = dismiss
        return this
    }
    fun withCancelOnTouchOutside(value: Boolean): ActionDialogFragment {
        cancelOnTouchOutside = value
        return this
    }
    /**
     * This only switches the flag on; onStart then makes the message selectable and enlarges it.
     */
    fun withSelectableMessage(): ActionDialogFragment {
        messageSelectable = true
        return this
    }

    /**
     * The texts, colors and flags go into the saved state, so a dialog the system re-creates through
     * the no-arg constructor shows the same content. The actions are not kept; a tap then only closes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putAll(bundleOf("title" to title, "message" to message, "spannedMessage" to spannedMessage,
            "positiveText" to positiveText, "positiveColor" to positiveColor, "negativeText" to negativeText,
            "negativeColor" to negativeColor, "neutralText" to neutralText, "neutralColor" to neutralColor,
            "cancelOnTouchOutside" to cancelOnTouchOutside, "messageSelectable" to messageSelectable))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on re-creation. Keys missing from the bundle come back as null for texts
        // and colors and as false for both flags.
        savedInstanceState?.run {
            title = getString("title"); message = getString("message")
            // The saved value comes back as a CharSequence, so it is copied into a SpannedString
            // to fit the Spanned field.
            spannedMessage = getCharSequence("spannedMessage")?.let { SpannedString(it) }
            // Colors are read with get and a cast because a null color was saved as a null entry,
            // and getInt would turn that into 0.
            positiveText = getString("positiveText"); positiveColor = get("positiveColor") as Int?
            negativeText = getString("negativeText"); negativeColor = get("negativeColor") as Int?
            neutralText = getString("neutralText"); neutralColor = get("neutralColor") as Int?
            cancelOnTouchOutside = getBoolean("cancelOnTouchOutside"); messageSelectable = getBoolean("messageSelectable")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Without an attached activity no dialog can be built, and an IllegalAccessException is
        // thrown.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            title?.let { builder.setTitle(it) }
            // setMessage returns the builder, never null, so the spanned message is used only when
            // the plain message is null; with both set, the plain text wins.
            if (message == null || builder.setMessage(message) == null)
                spannedMessage?.let { builder.setMessage(it) }
            // The positive button is always added; without a custom text it takes the shared
            // confirm string.
            val text = positiveText ?: context?.resources?.getString(SharedStrings.confirm)
            builder.setPositiveButton(text) { dialog, _ ->
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).let { Util.performHapticFeedback(it) }
                confirmAction?.invoke()
                // The explicit dismiss runs only when touch-outside cancelling is off; otherwise
                // closing is left to the dialog's own button handling.
                if(!cancelOnTouchOutside){
                    dialog.dismiss()
                }
            }
            // The negative button appears only after withNegativeText was called; the DEFAULT
            // marker is replaced by the shared cancel string, and any other text is used as given.
            negativeText?.let { rawText ->
                val resolvedText = context?.resources?.getString(SharedStrings.cancel)
                builder.setNegativeButton(
                    if(rawText == "DEFAULT") resolvedText else rawText
                ) { dialog, _ ->
                    cancelAction?.invoke()
                    if(!cancelOnTouchOutside) dialog.dismiss()
                }
            }
            // The neutral button appears only when a neutral text was set.
            neutralText?.let { text ->
                builder.setNeutralButton(text) { dialog, _ ->
                    (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).let { Util.performHapticFeedback(it) }
                    neutralAction?.invoke()
                    if(!cancelOnTouchOutside) dialog.dismiss()
                }
            }
            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalAccessException("need")
    }

    /**
     * This fires for every way the dialog closes, including a touch outside and the back press,
     * not only for button taps.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }


    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).run {
            // super.onStart shows the dialog, so the button views exist only after that call. The
            // positive button falls back to the shared primary color.
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor ?: requireContext().getColor(SharedColors.primary))
            negativeColor?.let {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(it)
            }
            neutralColor?.let {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(it)
            }
            // This is set here, after onCreate, so it also reflects a value restored from saved
            // state.
            setCanceledOnTouchOutside(cancelOnTouchOutside)
        }
        if(messageSelectable){
            // android.R.id.message is the standard AlertDialog message view; if it is not found,
            // nothing changes.
            val textView = dialog?.findViewById<TextView>(android.R.id.message)
            textView?.run {
                setTextIsSelectable(true)
                // setTextSize with a plain float uses scaled pixels, so 22 follows the user's font
                // scale.
                setTextSize(22F)
            }
        }
    }

    /**
     * The commit allows state loss, so showing after the host saved its state does not throw, but
     * the added dialog can be lost if the host is then restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
