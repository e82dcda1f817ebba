/*
 * Builds an AlertDialog that shows a message and one or two text inputs, configured through
 * chained setters that only store values in fields before the fragment is shown. Those fields are
 * read later. onCreateDialog inflates the shared input layout, wires the buttons, and applies each
 * input's type, text, hint, enabled state and length limit. onStart runs once the dialog exists;
 * it colors the buttons and, when dismissOnButton is false, swaps in click listeners that keep the
 * dialog open. The confirm listener receives the primary and secondary field text as strings.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.utils.KmmStrings

class InputDialogFragment : DialogFragment() {

    private var message: String? = null
    private var htmlMessage: Spanned? = null
    /**
     * Invoked with the primary text first and the secondary text second.
     */
    private var confirmListener: ((String, String) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    var positiveText: String? = null
    var positiveColor: Int? = null
    var negativeText: String? = null
    var negativeColor: Int? = null
    var customView: View? = null
    var primaryInputType: Int? = null
    var primaryText: String? = null
    var primaryHint: String? = null
    var primaryEnabled: Boolean = true
    /**
     * Zero or less installs no filter; a positive value replaces the field's filters with a single
     * LengthFilter of that size.
     */
    var primaryMaxLength: Int = 0
    var secondaryInputType: Int? = null
    var secondaryText: String? = null
    var secondaryHint: String? = null
    var secondaryEnabled: Boolean = true
    var secondaryMaxLength: Int = 0
    /**
     * When false, onStart replaces button click handlers so that taps run the listeners without
     * closing the dialog, and touching outside no longer cancels it.
     */
    var dismissOnButton = true

    /**
     * Assigned in onCreateDialog; the secondary field stays null unless a secondary input type was
     * configured.
     */
    var primaryEditText: EditText? = null
    var secondaryEditText: EditText? = null

    fun withMessage(message: String?): InputDialogFragment {
        this.message = message
        return this
    }

    fun withHtmlMessage(htmlMessage: Spanned): InputDialogFragment {
        this.htmlMessage = htmlMessage
        return this
    }

    fun withPositiveText(text: String?): InputDialogFragment {
        positiveText = text
        return this
    }

    // "DEFAULT" selects the localized cancel text when the dialog is built
    fun withNegativeText(text: String?): InputDialogFragment {
        // A null argument still produces a cancel button with the default text; only never calling
        // this leaves negativeText null, so no negative button is added.
        if (text != null) {
            negativeText = text
        } else {
            negativeText = "DEFAULT"
        }
        return this
    }

    fun withDismissListener(dismiss: () -> Unit): InputDialogFragment {
        dismissListener = dismiss
        return this
    }

    fun withConfirmListener(confirm: (String, String) -> Unit): InputDialogFragment {
        confirmListener = confirm
        return this
    }

    fun withCancelListener(cancel: () -> Unit): InputDialogFragment {
        cancelListener = cancel
        return this
    }

    /**
     * The input type also acts as the switch: onCreateDialog applies text, hint and enabled state
     * only when it is non-null.
     */
    fun configurePrimaryInput(text: String?, hint: String?, inputType: Int): InputDialogFragment {
        primaryText = text
        primaryHint = hint
        primaryInputType = inputType
        return this
    }

    fun configureSecondaryInput(text: String?, hint: String?, inputType: Int): InputDialogFragment {
        secondaryText = text
        secondaryHint = hint
        secondaryInputType = inputType
        return this
    }

    fun withPrimaryEnabled(enabled: Boolean): InputDialogFragment {
        primaryEnabled = enabled
        return this
    }

    fun withSecondaryEnabled(enabled: Boolean): InputDialogFragment {
        secondaryEnabled = enabled
        return this
    }

    fun withPrimaryMaxLength(max: Int): InputDialogFragment {
        primaryMaxLength = max
        return this
    }

    fun withSecondaryMaxLength(max: Int): InputDialogFragment {
        secondaryMaxLength = max
        return this
    }

    fun withPositiveColor(color: Int): InputDialogFragment {
        positiveColor = color
        return this
    }

    fun withNegativeColor(color: Int): InputDialogFragment {
        negativeColor = color
        return this
    }

    fun withDismissOnButton(dismiss: Boolean): InputDialogFragment {
        dismissOnButton = dismiss
        return this
    }

    /**
     * Shows only when activity is an AppCompatActivity; any other value, including null, is
     * silently ignored.
     */
    fun show(activity: Any?) {
        (activity as? AppCompatActivity)?.let {
            show(it.supportFragmentManager, "")
        }
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "")
    }

    /**
     * The cast throws ClassCastException for an Activity that is not a FragmentActivity.
     */
    fun show(activity: Activity) {
        val frag = (activity as FragmentActivity).supportFragmentManager
        show(frag, "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        activity?.let {
            customView = View.inflate(it, SharedResources.SharedLayouts.dialogInput, null)
            primaryEditText = customView?.findViewById(SharedResources.SharedIds.primaryInput)
            val builder = AlertDialog.Builder(it)

            // A plain message takes priority; the Spanned message is used only when message is
            // null.
            message?.let { text ->
                builder.setMessage(text)
            } ?: run {
                htmlMessage?.let { text ->
                    builder.setMessage(text)
                }
            }

            positiveText?.let { buttonTitle ->
                builder.setPositiveButton(buttonTitle) { dialog, _ ->
                    confirmListener?.invoke(
                        primaryEditText?.text.toString(),
                        secondaryEditText?.text.toString()
                    )

                    // AlertDialog itself also closes after a builder button handler runs, so
                    // keeping the dialog open when dismissOnButton is false depends on the
                    // listeners replaced in onStart.
                    if (dismissOnButton)
                        dialog.dismiss()
                }
            } ?: run {
                // Used when positiveText is null. onStart replaces this handler only when
                // positiveText is set, so this OK button closes the dialog even when
                // dismissOnButton is false.
                builder.setPositiveButton(KmmStrings.getString(context, "common_text_ok")) { _, _ ->
                    confirmListener?.invoke(
                        primaryEditText?.text.toString(),
                        secondaryEditText?.text.toString()
                    )
                }
            }

            negativeText?.let {
                val defaultTitle = KmmStrings.getString(context, "common_text_cancel")
                // Example: withNegativeText(null) stores "DEFAULT", which maps here to the
                // common_text_cancel string, while withNegativeText("Later") shows "Later".
                val buttonTitle = if (it == "DEFAULT") defaultTitle else it

                builder.setNegativeButton(buttonTitle) { dialog, _ ->
                    cancelListener?.invoke()

                    if (dismissOnButton)
                        dialog.dismiss()
                }
            }

            primaryInputType?.let {
                primaryEditText?.setText(primaryText)
                primaryEditText?.inputType = it
                primaryEditText?.hint = primaryHint
                primaryEditText?.isEnabled = primaryEnabled
            }

            secondaryInputType?.let {
                // The secondary field is looked up and made visible only in this branch, so
                // without a secondary input type its max length is never applied either.
                secondaryEditText = customView?.findViewById(SharedResources.SharedIds.secondaryInput)
                secondaryEditText?.visibility = View.VISIBLE
                secondaryEditText?.inputType = it
                secondaryEditText?.setText(secondaryText)
                secondaryEditText?.hint = secondaryHint
                secondaryEditText?.isEnabled = secondaryEnabled
            }

            // Example: primaryMaxLength 20 installs LengthFilter(20) and discards any filters the
            // inflated field had.
            if (primaryMaxLength > 0) {
                primaryEditText?.filters = arrayOf(InputFilter.LengthFilter(primaryMaxLength))
            }

            if (secondaryMaxLength > 0) {
                secondaryEditText?.filters = arrayOf(InputFilter.LengthFilter(secondaryMaxLength))
            }

            builder.setView(customView)

            return builder.create()
        }

        // Reached only when the fragment has no activity.
        throw IllegalAccessException("need")
    }

    override fun onStart() {
        // super.onStart() shows the dialog, and the buttons exist for getButton only after that,
        // so the steps below must follow it.
        super.onStart()

        positiveColor?.let {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it)
        }

        negativeColor?.let {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it)
        }

        (dialog as AlertDialog).setCanceledOnTouchOutside(dismissOnButton)

        if (!dismissOnButton) {
            // Setting the button's OnClickListener directly bypasses AlertDialog's automatic
            // dismiss, so confirm runs and the dialog stays open; the default OK button keeps its
            // builder handler.
            if (positiveText != null) {
                (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                    confirmListener?.invoke(
                        primaryEditText?.text.toString(),
                        secondaryEditText?.text.toString()
                    )
                }
            }
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
                cancelListener?.invoke()
            }
        }
    }

    /**
     * commitAllowingStateLoss lets show run after the host has saved its state, where a plain
     * commit would throw; the fragment is added without a back stack entry.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
