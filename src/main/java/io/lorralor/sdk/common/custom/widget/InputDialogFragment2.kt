/*
 * Shows an AlertDialog with one or two text fields, a message or styled body, and confirm and
 * cancel buttons, and hands the typed text to caller callbacks. Callers chain the with and
 * configure methods to fill fields before showing. onCreateDialog reads those fields once to
 * inflate the shared input layout and set up the buttons. onStart then colors the buttons and,
 * when dismissOnButton is false, replaces their click handlers so that taps no longer close the
 * dialog. onDismiss passes each close on to the dismiss callback.
 */
package io.lorralor.sdk.common.custom.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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

class InputDialogFragment2: DialogFragment()   {

    private var message: String? = null
    var primaryInputType: Int? = null
    var secondaryInputType: Int? = null
    private var body: Spanned? = null
    var primaryEditText: EditText? = null
    private var confirmListener: ((String, String) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    var primaryEnabled: Boolean = true
    var primaryMaxLength: Int = 0
    var secondaryEnabled: Boolean = true
    var secondaryMaxLength: Int = 0
    private var dismissListener: (() -> Unit)? = null
    var confirmText: String? = null
    var confirmColor: Int? = null
    var cancelText: String? = null
    var cancelColor: Int? = null
    var dismissOnButton: Boolean = true
    var primaryHint:String? = null
    var secondaryHint:String? = null
    var primaryText:String? = null
    var secondaryText:String? = null
    var customView: View? = null
    var secondaryEditText:EditText? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity this block yields null and the method throws below.
        val alertDialog = activity?.let {
            customView = View.inflate(activity, SharedResources.SharedLayouts.dialog_input, null)
            primaryEditText = customView?.findViewById(SharedResources.SharedIds.primary_input)

            val builder = AlertDialog.Builder(it)
                // setMessage returns the builder, never null, so the styled body is used only when
                // no plain message was set.
                message?.run{builder.setMessage(this)} ?: body?.run{builder.setMessage(this)}
                // A custom confirm label installs a handler that also checks dismissOnButton;
                // without one, the shared confirm string is used.
                confirmText?.run {
                    builder.setPositiveButton(this) {
                            dialog: DialogInterface, _ ->
                        confirmListener?.invoke(primaryEditText?.text.toString(), secondaryEditText?.text.toString())
                        if(dismissOnButton) dialog.dismiss()
                    }
                } ?: builder.setPositiveButton(context?.resources?.getString(SharedResources.SharedStrings.confirm)) { _, _ ->
                    confirmListener?.invoke(primaryEditText?.text.toString(), secondaryEditText?.text.toString())
                }
                // The cancel button exists only when cancelText is non-null. Since withCancelText
                // stores "DEFAULT" for null, calling it with any value adds the button.
                cancelText?.run {
                    var cancelStr = if ("DEFAULT" == this) context?.resources?.getString(SharedResources.SharedStrings.cancel)
                    else this
                    builder.setNegativeButton(cancelStr) { dialog: DialogInterface, _ ->
                        cancelListener?.invoke()
                        if(dismissOnButton) dialog.dismiss()
                    }

                }
                // The primary field gets its text, type, hint and enabled state only after
                // configurePrimaryInput has set an input type; otherwise the layout's defaults
                // stay.
                primaryInputType?.run {
                    primaryEditText?.setText(primaryText)
                    primaryEditText?.inputType = this
                    primaryEditText?.hint = primaryHint
                    primaryEditText?.isEnabled = primaryEnabled

                }
                // The secondary field is looked up and made visible only when
                // configureSecondaryInput was called, so it stays hidden by default.
                secondaryInputType?.run {
                    secondaryEditText = customView?.findViewById(SharedResources.SharedIds.secondary_input)
                    secondaryEditText?.visibility =View.VISIBLE
                    secondaryEditText?.inputType = this
                    secondaryEditText?.setText(secondaryText)
                    secondaryEditText?.hint = secondaryHint
                    secondaryEditText?.isEnabled = secondaryEnabled
                }

                // A max length of 0 or less means no limit. A value of 10 replaces all filters
                // with one that caps the field at 10 characters.
                if(primaryMaxLength > 0)
                    primaryEditText?.filters = arrayOf(InputFilter.LengthFilter(primaryMaxLength))

                if(secondaryMaxLength > 0)
                    secondaryEditText?.filters = arrayOf(InputFilter.LengthFilter(secondaryMaxLength))

                builder.setView(customView)
                builder.create()
            }

        return alertDialog ?: throw IllegalAccessException("need")
    }

    override fun onStart() {
        super.onStart()

        // Without a custom color, the confirm button takes the shared confirm_button color, while
        // the cancel button keeps its themed color unless cancelColor is set.
        confirmColor?.let {
            val d = dialog as AlertDialog
            d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it)

        } ?: run {
            val d = dialog as AlertDialog
            d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(requireContext().getColor(SharedResources.SharedColors.confirm_button))
        }
        cancelColor?.let {
            val d = dialog as AlertDialog
            d.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it)
        }

        // The dialog is already shown by onStart, so setting click listeners here replaces
        // AlertDialog's own handler, which would close the dialog. The callbacks must then dismiss
        // it themselves.
        if (!dismissOnButton) {
            val d = dialog as AlertDialog
            d.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                confirmListener?.invoke(primaryEditText?.text.toString(), secondaryEditText?.text.toString())
            }
            d.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
                cancelListener?.invoke()
            }
        }

        (dialog as AlertDialog).setCanceledOnTouchOutside(dismissOnButton)

    }

    /**
     * Runs after any close, whether from a button, back press or outside touch.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }


    /**
     * Each with and configure method returns this fragment so calls can be chained before show.
     */
    fun withMessage(message: String?) = apply {
        this.message = message
    }
    fun withConfirmListener(confirm : (String, String) -> Unit) = apply {
        this.confirmListener = confirm
    }
    fun withCancelListener(cancel : () -> Unit) = apply {
        this.cancelListener = cancel
    }
    fun withDismissListener(dismiss : () -> Unit) = apply {
        this.dismissListener = dismiss
    }

    fun withConfirmText(confirm: String) = apply {
        this.confirmText = confirm
    }
    fun withConfirmColor(color: Int) = apply {
        this.confirmColor = color
    }

    /**
     * Setting the input type is what turns on the primary field setup in onCreateDialog.
     */
    fun configurePrimaryInput(primaryText: String?, hint: String?, inputType: Int) = apply {
        this.primaryInputType = inputType
        this.primaryText = primaryText
        this.primaryHint = hint
    }

    fun withPrimaryEnabled(enabled: Boolean) = apply {
        this.primaryEnabled = enabled
    }
    fun withPrimaryMaxLength(maxLength: Int) = apply {
        this.primaryMaxLength = maxLength
    }

    fun configureSecondaryInput(secondaryText: String?, hint: String?, inputType: Int) = apply {
        this.secondaryInputType = inputType
        this.secondaryText = secondaryText
        this.secondaryHint = hint
    }

    fun withSecondaryEnabled(enabled: Boolean) = apply {
        this.secondaryEnabled = enabled
    }
    fun withSecondaryMaxLength(maxLength: Int) = apply {
        this.secondaryMaxLength = maxLength
    }

    // "DEFAULT" makes the dialog use the built-in cancel label
    fun withCancelText(cancel:String?) = apply {
        // Null becomes the "DEFAULT" marker, which onCreateDialog swaps for the shared cancel
        // string.
        this.cancelText = cancel ?: "DEFAULT"

    }
    fun withCancelColor(color: Int) = apply {
        this.cancelColor = color
    }

    fun withBody(body:Spanned) = apply {
        this.body = body
    }

    fun withDismissOnButton(dismiss:Boolean) = apply {
        this.dismissOnButton = dismiss
    }

    /**
     * Committing with state loss lets the dialog be added after the host has saved its state. The
     * fragment may then be missing after the host is recreated.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Throws ClassCastException if the activity is not a FragmentActivity. The dialog is added
     * with an empty tag.
     */
    fun showFromActivity(activity: Activity) {
        val fm = (activity as FragmentActivity).supportFragmentManager
        show(fm, "")
    }
    fun showFromFragmentActivity(activity: FragmentActivity) {
        val fm = activity.supportFragmentManager
        show(fm, "")
    }
    /**
     * The context must be an AppCompatActivity, or the cast throws.
     */
    fun showFromContext(context: Context) {
        val fm = (context as AppCompatActivity).supportFragmentManager
        show(fm, "")
    }
}
