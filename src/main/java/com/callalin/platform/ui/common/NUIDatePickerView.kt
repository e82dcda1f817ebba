/*
 * initView takes one Calendar snapshot and sets both pickers from it, so the year range ends at
 * the year of that moment. Both buttons report through NUIClickListener's onSwallowClick.
 */
package com.callalin.platform.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUILinearLayout
import com.callalin.platform.ui.util.NUILocaleManager
import java.util.Calendar

/**
 * Year and month picker with cancel and confirm buttons. Years run from 1900 to the current year,
 * and the pickers start at the current year and month. Months are 1 to 12.
 */
class NUIDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NUILinearLayout(context, attrs, defStyleAttr) {

    interface NXPDatePickerListener {
        fun onCancel()

        fun onConfirm(year: Int, month: Int)
    }

    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private var listener: NXPDatePickerListener? = null

    override fun initView() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // The !! turns a layout that lacks this id into an immediate NullPointerException.
        yearPicker = findViewById<NumberPicker>(R.id.yearPicker)!!.apply {
            minValue = MIN_YEAR
            // The upper bound is the current year, so later years cannot be chosen.
            maxValue = currentYear
            value = currentYear
            // Stops the wheel at both ends instead of wrapping from the current year back to 1900.
            wrapSelectorWheel = false
        }
        monthPicker = findViewById<NumberPicker>(R.id.monthPicker)!!.apply {
            minValue = 1
            maxValue = 12
            // Calendar.MONTH counts from 0, so adding 1 maps January from 0 to 1, matching the
            // picker's 1 to 12 range.
            value = calendar.get(Calendar.MONTH) + 1
        }

        val localizedContext = NUILocaleManager.localizedContext(context)
        findViewById<Button>(R.id.cancelButton)!!.apply {
            text = localizedContext.getString(R.string.npres_cancel)
            setOnClickListener(object : NUIClickListener() {
                override fun onSwallowClick(view: View) {
                    listener?.onCancel()
                }
            })
        }
        findViewById<Button>(R.id.confirmButton)!!.apply {
            text = localizedContext.getString(R.string.confirm)
            setOnClickListener(object : NUIClickListener() {
                override fun onSwallowClick(view: View) {
                    // The values are read at tap time, so the caller gets what the wheels show at
                    // that moment.
                    listener?.onConfirm(yearPicker.value, monthPicker.value)
                }
            })
        }
    }

    /**
     * A replacement takes effect on the next tap. With null, both buttons do nothing.
     */
    fun setDatePickerListener(listener: NXPDatePickerListener?) {
        this.listener = listener
    }

    companion object {
        private const val MIN_YEAR = 1900
    }
}
