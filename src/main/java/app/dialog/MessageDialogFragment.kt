/*
 * Builds a plain AlertDialog with an optional title, a message and up to three buttons, configured
 * through chained setters that store values in fields before the fragment is shown. onCreateDialog
 * reads those fields once to create the dialog. onStart colors the buttons after the dialog is
 * shown, and onDismiss forwards dismissal to the dismiss listener. A positive button is always
 * added, with a localized OK label when no text is given. A negative button appears when either
 * negative text or a negative listener is set.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spanned
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.lorralor.sharedmodule.utils.localize

class MessageDialogFragment : DialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var htmlMessage: Spanned? = null
    var positiveText: String? = null
    var positiveColor: Int? = null
    var negativeText: String? = null
    var negativeColor: Int? = null
    var neutralText: String? = null
    var neutralColor: Int? = null
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null
    private var neutralListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    var dismissOnButton = true

    fun withTitle(title: String?): MessageDialogFragment {
        this.title = title
        return this
    }

    fun withMessage(message: String?): MessageDialogFragment {
        this.message = message
        return this
    }

    fun withHtmlMessage(htmlMessage: Spanned): MessageDialogFragment {
        this.htmlMessage = htmlMessage
        return this
    }

    fun withPositiveText(text: String?): MessageDialogFragment {
        positiveText = text
        return this
    }

    fun withLocalizedPositiveText(text: String?): MessageDialogFragment {
        // Localization happens here at call time, using the fragment's context as it is at that
        // moment, not when the dialog is built; a null text falls back to the common_text_ok key.
        positiveText = localize(context, text ?: "common_text_ok")
        return this
    }

    /**
     * Null is ignored, so text set earlier survives a later null call.
     */
    fun withNegativeText(text: String?): MessageDialogFragment {
        text?.let {
            negativeText = it
        }
        return this
    }

    fun withNeutralText(text: String?): MessageDialogFragment {
        neutralText = text
        return this
    }

    /**
     * Called from onDismiss, so it runs on every dismissal, whether by a button, back or touching
     * outside, not only on button taps.
     */
    fun withDismissListener(dismiss: (() -> Unit)?): MessageDialogFragment {
        dismissListener = dismiss
        return this
    }

    fun withPositiveListener(positive: (() -> Unit)?): MessageDialogFragment {
        positiveListener = positive
        return this
    }

    fun withNegativeListener(negative: (() -> Unit)?): MessageDialogFragment {
        negativeListener = negative
        return this
    }

    fun withNeutralListener(neutral: (() -> Unit)?): MessageDialogFragment {
        neutralListener = neutral
        return this
    }

    fun withPositiveColor(color: Int): MessageDialogFragment {
        positiveColor = color
        return this
    }

    fun withNegativeColor(color: Int): MessageDialogFragment {
        negativeColor = color
        return this
    }

    fun withNeutralColor(color: Int): MessageDialogFragment {
        neutralColor = color
        return this
    }

    fun withDismissOnButton(dismiss: Boolean): MessageDialogFragment {
        dismissOnButton = dismiss
        return this
    }

    /**
     * Throws ClassCastException when context is not a FragmentActivity, for example an application
     * context.
     */
    fun show(context: Context) {
        show((context as FragmentActivity).supportFragmentManager, "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        activity?.let {
            val builder = AlertDialog.Builder(it)

            title?.let {
                builder.setTitle(it)
            }

            // A plain message takes priority; the Spanned message is used only when message is
            // null.
            message?.let {
                builder.setMessage(it)
            } ?: run {
                htmlMessage?.let {
                    builder.setMessage(it)
                }
            }

            (positiveText ?: localize(context, "common_text_ok")).let { buttonTitle ->
                builder.setPositiveButton(buttonTitle) { dialog, _ ->
                    positiveListener?.invoke()

                    if (!dismissOnButton)
                        dialog.dismiss()
                }
            }

            // The neutral button is added only when neutralText is set; a neutral listener alone
            // does not create it.
            neutralText?.let {
                builder.setNeutralButton(it) { dialog, _ ->
                    neutralListener?.invoke()

                    if (!dismissOnButton)
                        dialog.dismiss()
                }
            }

            negativeText?.let {
                builder.setNegativeButton(it) { dialog, _ ->
                    negativeListener?.invoke()

                    if (!dismissOnButton)
                        dialog.dismiss()
                }
            } ?: run {
                // Without negative text, a negative listener alone adds a button labeled with the
                // localized cancel string; with neither, no negative button exists.
                negativeListener?.let {
                    builder.setNegativeButton(localize(context, "common_text_cancel")) { dialog, _ ->
                        it.invoke()

                        if (!dismissOnButton)
                            dialog.dismiss()
                    }
                }
            }

            return builder.create()
        }

        // Reached only when the fragment has no activity.
        throw IllegalAccessException("need")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissListener?.invoke()
    }

    override fun onStart() {
        // super.onStart() shows the dialog, so the buttons exist for getButton only after it;
        // touching outside cancels only while dismissOnButton is true.
        super.onStart()

        positiveColor?.let {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it)
        }

        negativeColor?.let {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it)
        }

        neutralColor?.let {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(it)
        }

        (dialog as AlertDialog).setCanceledOnTouchOutside(dismissOnButton)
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
