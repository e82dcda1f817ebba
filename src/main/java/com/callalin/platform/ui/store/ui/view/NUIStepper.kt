/*
 * Renders a numeric stepper with decrease and increase buttons and, for bounded integer values, a
 * value label. Construction reads the styled attributes into the value, bounds, step, wrap and
 * display properties, then inflates one of two layouts. initView looks up the label and buttons,
 * wires the click handler and applies the enabled state. Each click moves the value by one step
 * through updateValue, which clamps or wraps at the bounds, sets the buttons' enabled state and
 * refreshes the label.
 */
package com.callalin.platform.ui.store.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUILinearLayout
import kotlin.jvm.JvmStatic

class NUIStepper : NUILinearLayout{
    companion object {
        /**
         * Lets a data-binding layout attach the change listener through the onStepperValueChanged
         * attribute.
         */
        @BindingAdapter("onStepperValueChanged")
        @JvmStatic
        fun setStepperValueChangedListener(view: NUIStepper, listener: NUIStepper.OnStepperValueChangedListener) {
            view.valueChangedListener = listener
        }
    }

    constructor(context: Context) : super(context) {
        setAttribute(context, null)
    }
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setAttribute(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        setAttribute(context, attrs)
    }

    var valueChangedListener: OnStepperValueChangedListener? = null
    private lateinit var increaseButton: ImageButton
    private lateinit var decreaseButton: ImageButton
    private var textView : TextView? = null

    /**
     * The listener fires only when the new value differs from the old one, so a clamp that leaves
     * the value unchanged sends no notification.
     */
    var value: Double = 0.0
        set(value) {
            val isChanged = if (field != value) true else false
            field = value
            invalidate()
            requestLayout()
            if (isChanged) valueChangedListener?.onStepperValueChanged(this)
        }

    private var minimumValue: Double = 0.0
        set(value) {
            field = value
            // The bound setters call updateValue(0f) to re-clamp the current value; before
            // initView has assigned the buttons, this call does nothing.
            updateValue(0f)
            invalidate()
            requestLayout()
        }

    var maximumValue: Double = 100.0
        set(value) {
            field = value
            updateValue(0f)
            invalidate()
            requestLayout()
        }

    private var stepValue: Double = 1.0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    private var wraps: Boolean = false
        set(value) {
            field = value
            updateValue(0f)
            invalidate()
            requestLayout()
        }

    private var continuous: Boolean = false
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    private var autorepeat: Boolean = false
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    private var visibilityValue: Boolean = true
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    private var valueType: ValueType = ValueType.IntegerValue
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    var isViewEnabled: Boolean = true

    // The layout that shows the value is only used for integer values within +/-99999
    private fun createView(context: Context){
        // The layout is chosen once, from the attributes read before this call; later property
        // changes do not switch it.
        inflate(context, if(visibilityValue && valueType == ValueType.IntegerValue && minimumValue >= -99999 && maximumValue <= 99999) {
                R.layout.nui_stepper_visiblie_value
            } else {
                R.layout.nui_stepper
            }, this
        )
    }

    private fun setAttribute(context: Context, attrs: AttributeSet?) {
        attrs?.apply {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.NUIStepper, 0, 0)
            try {
                value = ta.getFloat(R.styleable.NUIStepper_value, 0f).toDouble()
                minimumValue = ta.getFloat(R.styleable.NUIStepper_minimum, 0f).toDouble()
                maximumValue = ta.getFloat(R.styleable.NUIStepper_maximum, 100f).toDouble()
                stepValue = ta.getFloat(R.styleable.NUIStepper_step, 1f).toDouble()
                wraps = ta.getBoolean(R.styleable.NUIStepper_wrap, false)
                visibilityValue = ta.getBoolean(R.styleable.NUIStepper_visibility_value, true)
                // The stored int is used as an ordinal, 0 for IntegerValue and 1 for FloatValue;
                // any other number throws an index exception.
                valueType = ValueType.values()[ta.getInt(R.styleable.NUIStepper_value_type, ValueType.IntegerValue.ordinal)]
                isViewEnabled = ta.getBoolean(R.styleable.NUIStepper_android_enabled, true)
            } finally {
                ta.recycle()
            }
        }

        createView(context)
    }

    // Moves the value by the given number of steps, clamping or wrapping at the bounds
    private fun updateValue(value: Float){
        if(!isEnabled) return
        if (::decreaseButton.isInitialized && ::increaseButton.isInitialized) {
            // The argument is a count of steps: with value 4.0 and stepValue 0.5, a decrease (-1)
            // gives 3.5.
            var update = this.value + (stepValue*value)
            decreaseButton.setEnabled(true)
            increaseButton.setEnabled(true)
            // Landing exactly on the minimum never wraps; only going past it jumps to
            // maximumValue. Without wrapping, the value is pinned and decrease is disabled: value
            // 0, step 1, min 0, a decrease gives -1, pinned to 0.
            if(update <= minimumValue) {
                if(wraps) { if(update < minimumValue) update = maximumValue } else {
                    update = minimumValue
                    decreaseButton.setEnabled(false)
                }
            }
            // A wrap to maximumValue from the branch above stays here, since it equals rather than
            // exceeds the maximum; with max 100 under wrapping, 100 plus one step becomes
            // minimumValue.
            if(update >= maximumValue) {
                if(wraps) { if(update > maximumValue) update = minimumValue } else {
                    update = maximumValue
                    increaseButton.setEnabled(false)
                }
            }
            this.value = update
            updateValueText()
        }
    }

    private fun updateValueText(){
        if(valueType == ValueType.IntegerValue) {
            textView?.let {
                // Integer display truncates toward zero, so 2.7 shows "2" and -2.7 shows "-2".
                textView?.setText(this.value.toInt().toString())
            }
        } else {
            textView?.let {
                textView?.setText(this.value.toString())
            }
        }
    }


    override fun initView() {
        textView = findViewById(R.id.valueText)
        decreaseButton = findViewById(R.id.decreaseButton)!!
        decreaseButton.setOnClickListener(onClickListener)
        increaseButton = findViewById(R.id.increaseButton)!!
        increaseButton.setOnClickListener(onClickListener)
        // Applied here because setEnabled touches the buttons, which are assigned only by the
        // lookups above.
        setEnabled(isViewEnabled)
        // Runs the clamp with zero steps so the starting value respects the bounds and the button
        // states match it.
        updateValue(0f)
    }

    enum class ValueType{
        IntegerValue,
        FloatValue
    }

    interface OnStepperValueChangedListener {
        fun onStepperValueChanged(v: NUIStepper)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<LinearLayout>(R.id.stepper_layout)?.setEnabled(enabled)
        textView?.setEnabled(enabled)
        decreaseButton.setEnabled(enabled)
        increaseButton.setEnabled(enabled)
    }

    /**
     * Maps the two button ids to one step down or up; clicks from any other view are ignored.
     */
    private val onClickListener = OnClickListener { v ->
        if(v.id == R.id.decreaseButton) updateValue(-1f) else if(v.id == R.id.increaseButton) updateValue(1f)
    }

}
