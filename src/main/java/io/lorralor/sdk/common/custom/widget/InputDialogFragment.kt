/*
 * Shows an alert dialog with one text field and reports its text to a caller-supplied callback.
 * Constructor values go into the fragment arguments and are read back lazily. onCreateDialog
 * inflates the layout, sets the hint and builds the buttons, and onStart then colours them.
 * Confirm sends the field text to onConfirm, cancel calls onCancel, and each dismissal calls
 * onDismissed.
 */
package io.lorralor.sdk.common.custom.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import io.lorralor.sharedmodule.R

/**프라퍼티는 생성자로 초기화되고, 필요 시 수정 가능*/
class InputDialogFragment(
    title: String? = null,
    message: String? = null,
    positiveText: String? = null,
    positiveColor:Int? = null,
    placeHolderText: String = "",
    negativeText: String? = null,
    negativeColor: Int? = null,
    internal var onConfirm: ((String)->Unit)? = null,
    internal var onCancel: (()->Unit)? = null,
    internal var onDismissed: (()->Unit)? = null,
) : DialogFragment() {
    /**
     * The texts and colors go into the arguments, so a dialog the system re-creates through the
     * no-arg constructor shows the same content. The callbacks are not kept; a tap then only closes.
     */
    init {
        arguments = bundleOf("title" to title, "message" to message, "positiveText" to positiveText,
            "positiveColor" to positiveColor, "placeHolderText" to placeHolderText,
            "negativeText" to negativeText, "negativeColor" to negativeColor)
    }

    /**
     * These are evaluated on first access in onCreateDialog, after init has filled the arguments.
     */
    val title by lazy { arguments?.getString("title") }
    val message by lazy { arguments?.getString("message") }
    val positiveText by lazy { arguments?.getString("positiveText") }
    /**
     * The colour is read with get and a cast because a null colour is stored. Null selects the
     * default resource in onStart.
     */
    val positiveColor by lazy { arguments?.get("positiveColor") as Int? }
    val placeHolderText by lazy { arguments?.getString("placeHolderText") ?: "" }
    val negativeText by lazy { arguments?.getString("negativeText") }
    val negativeColor by lazy { arguments?.get("negativeColor") as Int? }
    /**
     * This field is set in onCreateDialog, so it is null until the dialog has been created.
     */
    var input: EditText? = null
    var inputView: View? = null
    /**
     * This changes the field only if it already exists, that is, after onCreateDialog. A call made
     * earlier does nothing, and a re-created dialog gets a fresh EditText with the layout's own
     * type.
     */
    fun setInputType(int: Int) {
        input?.let{
            it.inputType = int
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog? = null
        // The dialog is built only when an activity is attached. Otherwise the return line throws.
        activity?.let {
            inputView = View.inflate(activity,R.layout.input_dialog,null)
            input = inputView?.findViewById(R.id.input)
            input?.hint = placeHolderText
            val builder = AlertDialog.Builder(it)
            title?.let {
                builder.setTitle(it)
            }
            message?.let {
                builder.setMessage(it)
            }

            positiveText?.let {
                // The handler reads the field's text at tap time, so it reports what the user
                // typed. When positiveText is null, the label falls back to R.string.confirm.
                builder.setPositiveButton(it) { _, _ -> onConfirm?.invoke(input?.text.toString()) }
            }?: run{
                builder.setPositiveButton(getString(R.string.confirm)) { _, _ -> onConfirm?.invoke(input?.text.toString()) }
            }

            negativeText?.let {
                builder.setNegativeButton(it) { _, _ -> onCancel?.invoke() }
            }?: run{
                builder.setNegativeButton(getString(R.string.cancel)) { _, _ -> onCancel?.invoke() }
            }

            builder.setView(inputView)
            dialog = builder.create()
        }
        return dialog ?: throw IllegalAccessException("need")
    }



    /**
     * This runs for every dismissal, so onDismissed also fires after confirm or cancel taps.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // This cast relies on onCreateDialog returning only AlertDialog instances.
        val alertDialog = dialog as AlertDialog
        // positive button 색상
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // For example, a null positiveColor leads to R.color.positiveDefault being used.
        positiveButton.setTextColor(positiveColor ?: requireContext().getColor(R.color.positiveDefault))

        // negative button 색상
        val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(negativeColor ?: requireContext().getColor(R.color.negativeDefault))
    }

}
