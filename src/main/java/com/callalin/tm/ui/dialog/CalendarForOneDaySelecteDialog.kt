/*
 * Shows a centered calendar that opens on startDate and blocks earlier days, then hands the chosen
 * date to onClick when positive is pressed. Each date change is written straight into
 * currDateTimeComponent, which is taken from startDate.copy() when the dialog is constructed, so
 * positive passes the last pick and negative closes without a callback. A companion flag keeps
 * only one instance showing at a time.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callalin.tm.data.model.DateTimeComponent
import com.callalin.tm.databinding.DiaolgCalendarBinding

class CalendarForOneDaySelecteDialog(
	private val activity: Activity,
	private val startDate: DateTimeComponent,
	private val onClick: ((DateTimeComponent) -> Unit)) :
	Dialog(activity) {

	private val currDateTimeComponent: DateTimeComponent = startDate.copy()
	companion object {
		private var isShow = false
	}

	private val binding: DiaolgCalendarBinding by lazy { DiaolgCalendarBinding.inflate(layoutInflater) }

	override fun dismiss() {
		super.dismiss()
		CalendarForOneDaySelecteDialog.isShow = false
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		CalendarForOneDaySelecteDialog.isShow = false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
		window!!.setGravity(Gravity.CENTER)

		setCancelable(true)
		setCanceledOnTouchOutside(false)

		setContentView(binding.root)

		binding.calendarView.apply {
			// Both values come from startDate, so days before it cannot be picked and the view
			// opens on it.
			minDate = startDate.timeMilliseconds
			date = startDate.timeMilliseconds
			setOnDateChangeListener { _, year, month, dayOfMonth ->
				currDateTimeComponent.apply {
					this.year = year
					// Adds one because CalendarView months start at zero.
					this.month = month + 1
					this.day = dayOfMonth
				}
			}
		}

		binding.negativeBtn.setOnClickListener {
			dismiss()
			isShow = false
		}

		binding.positiveBtn.setOnClickListener {
			onClick.invoke(currDateTimeComponent)
			dismiss()
			isShow = false
		}
	}

	override fun show() {
		if (!isShow && !activity.isFinishing) {
			isShow = true
			super.show()
		}
	}
}
