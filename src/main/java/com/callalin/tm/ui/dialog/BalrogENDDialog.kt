/*
 * Shows a bottom-anchored, transparent-backed dialog with one positive button that runs the
 * caller's onClick and then closes. A companion flag guards show() so a second instance cannot
 * appear while one is open; dismiss() and window detach both reset it.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callalin.tm.databinding.DiaolgBalrogEndBinding

class BalrogENDDialog(activity: Activity, private val onClick: () -> Unit) : Dialog(activity) {

	companion object {
		/**
		 * Shared by every instance, so only one of these dialogs shows at a time; show() does
		 * nothing until the dialog closes and clears it.
		 */
		private var isShow = false
	}

	private lateinit var binding: DiaolgBalrogEndBinding

	override fun dismiss() {
		super.dismiss()
		isShow = false
	}

	/**
	 * Covers the window going away without dismiss() being called, so the shared flag cannot stay
	 * stuck at true.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		isShow = false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
		window!!.setGravity(Gravity.BOTTOM)

		setCancelable(true)
		// The back key closes it, but taps outside do not.
		setCanceledOnTouchOutside(false)

		binding = DiaolgBalrogEndBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.positiveBtn.setOnClickListener {
			onClick.invoke()
			dismiss()
		}
	}

	override fun show() {
		if (!isShow) {
			isShow = true
			super.show()
		}
	}
}
