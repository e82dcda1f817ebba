/*
 * Lets the user pick a date no earlier than now in a centered calendar dialog and reports it
 * through onClick. Date changes are held in local variables until positive is pressed, then
 * written into the caller's DateTimeComponent and passed back; negative closes without calling
 * onClick. A companion flag stops a second instance from showing, and show() is skipped while the
 * activity is finishing.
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

class CalendarDialog(
	private val activity: Activity,
	private val storedDateTimeComponent: DateTimeComponent,
	private val onClick: ((DateTimeComponent) -> Unit)) :
	Dialog(activity) {

	private lateinit var currDateTimeComponent: DateTimeComponent
	companion object {
		private var isShow = false
	}

	private val binding: DiaolgCalendarBinding by lazy { DiaolgCalendarBinding.inflate(layoutInflater) }

	override fun dismiss() {
		super.dismiss()
		CalendarDialog.isShow = false
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		CalendarDialog.isShow = false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
		window!!.setGravity(Gravity.CENTER)

		setCancelable(true)
		setCanceledOnTouchOutside(false)

		setContentView(binding.root)

		// Same instance, not a copy: date picks are written to the caller's storedDateTimeComponent
		// only when positive is pressed.
		currDateTimeComponent = storedDateTimeComponent
		// Stays null until the user changes the date, so pressing positive without touching the
		// calendar passes the stored value back unchanged.
		var pickedYear: Int? = null
		var pickedMonth = 0
		var pickedDay = 0
		binding.calendarView.apply {
			minDate = System.currentTimeMillis()
			date = storedDateTimeComponent.dayCalendar.timeInMillis
			setOnDateChangeListener { view, year, month, dayOfMonth ->
				pickedYear = year
				// CalendarView months count from zero, so picking March reports 2, which is stored
				// as 3.
				pickedMonth = month + 1
				pickedDay = dayOfMonth
			}
		}

		binding.negativeBtn.setOnClickListener {
			dismiss()
			isShow = false
		}

		binding.positiveBtn.setOnClickListener {
			pickedYear?.let { y ->
				currDateTimeComponent.apply {
					this.year = y
					this.month = pickedMonth
					this.day = pickedDay
				}
			}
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
