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
		/**
		 * Class-wide flag: a second show() is ignored until dismiss() resets it.
		 */
		private var isShow = false
	}

	private val binding: DiaolgCalendarBinding by lazy { DiaolgCalendarBinding.inflate(layoutInflater) }

	override fun dismiss() {
		super.dismiss()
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

		// Same instance, not a copy: date picks change the caller's storedDateTimeComponent at
		// once, even if negative is pressed.
		currDateTimeComponent = storedDateTimeComponent
		binding.calendarView.apply {
			// Days before now cannot be picked.
			minDate = System.currentTimeMillis()
			date = storedDateTimeComponent.dayCalendar.timeInMillis
			setOnDateChangeListener { view, year, month, dayOfMonth ->
				currDateTimeComponent.apply {
					this.year = year
					// CalendarView months are zero-based, so January 0 is stored as 1.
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
		// Skips showing on a finishing activity, whose window can no longer host a dialog.
		if (!isShow && !activity.isFinishing) {
			isShow = true
			super.show()
		}
	}
}
