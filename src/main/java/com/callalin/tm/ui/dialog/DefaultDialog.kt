/*
 * Shows a centered dialog with a transparent background, a title, a message and one confirm button
 * that runs the given action and then closes. A flag shared by every instance lets only one be
 * shown at a time: show sets it, and dismiss or detaching from the window clears it.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callalin.tm.databinding.DiaolgDefaultBinding

class DefaultDialog(private val activity: Activity, private val title: String, private val message: String, private val onClick: () -> Unit) : Dialog(activity) {
    private lateinit var binding: DiaolgDefaultBinding
    private var dismissListener: (() -> Unit)? = null

    companion object {
        /**
         * One flag for the whole process rather than per dialog, so show() on any instance is
         * ignored while another is up.
         */
        private var isShow = false
    }

    override fun dismiss() {
        super.dismiss()

        // Cleared before the listener runs, so the listener can show another DefaultDialog.
        isShow = false
        dismissListener?.invoke()
    }

    /**
     * Also clears the shared flag when the window goes away without dismiss(), e.g. when the activity is destroyed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        isShow = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.CENTER)

        setCancelable(true)
        // The back key closes the dialog; a tap outside does not.
        setCanceledOnTouchOutside(false)

        binding = DiaolgDefaultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            titleTv.text = title
            msgTv.text = message

            positiveBtn.setOnClickListener {
                // The action runs before dismissal while the flag is still set, so a DefaultDialog
                // shown from inside it is ignored.
                onClick.invoke()
                dismiss()

                isShow = false
            }
        }
    }

    fun setDismissListener(listener: () -> Unit): DefaultDialog {
        this.dismissListener = listener
        return this
    }

    override fun show() {
        activity?.let {
            // Nothing is shown while another DefaultDialog holds the flag or when the activity is
            // finishing.
            if(!isShow && !it.isFinishing) {
                isShow = true
                super.show()
            }
        }
    }
}
