/*
 * Hosts the year-and-month picker as a dialog, forwards its buttons to the caller's listener, then
 * closes. The caller's listener is read at each click, so it may be set or replaced after the view
 * is created, and null is allowed.
 */
package com.callalin.platform.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIDialogBase

/**
 * Dialog around NUIDatePickerView. Confirm and cancel both close it after the listener hears the
 * choice; the back key counts as cancel.
 */
@SuppressLint("ValidFragment")
internal class NUIDatePickerDialog : NUIDialogBase() {

    private var datePickerListener: NUIDatePickerView.NXPDatePickerListener? = null

    fun setDatePickerListener(listener: NUIDatePickerView.NXPDatePickerListener?) {
        datePickerListener = listener
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.nui_date_picker_view, container, false) as NUIDatePickerView
        // The view gets an adapter rather than the caller's listener. This lets each button also
        // dismiss the dialog after reporting.
        view.setDatePickerListener(object : NUIDatePickerView.NXPDatePickerListener {
            override fun onCancel() {
                datePickerListener?.onCancel()
                dismiss()
            }

            override fun onConfirm(year: Int, month: Int) {
                datePickerListener?.onConfirm(year, month)
                dismiss()
            }
        })
        return view
    }

    /**
     * Back reports a cancel and then closes through the base class. The caller hears the cancel
     * once, exactly as with the cancel button.
     */
    override fun onBackPressed() {
        datePickerListener?.onCancel()
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity): NUIDatePickerDialog {
            return NUIDatePickerDialog().apply {
                arguments = Bundle().apply {
                    // The default toy theme is passed through the arguments under the key
                    // "android:theme".
                    putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))
                }
            }
        }
    }
}
