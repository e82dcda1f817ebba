/*
 * Shows a context popup near a touch point with rows for visit, install widget, change friend, and
 * widget direction left or right, each forwarding to a callback supplied by the caller. onCreate
 * places the window at the touch, hides rows according to isVisitorMode and isNPC, then wires each
 * button to its callback followed by dismiss. When both flags are set, every row is hidden.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogFloatingMenuBinding
import com.callalin.tm.util.UnitUtil

class FloatingMenuDialog(
    private val activity: Activity,
    private val inputX: Float,
    private val inputY: Float,
    private val isVisitorMode : Boolean = false,
    private val isNPC : Boolean = false,
    private val onVisitAction : Function0<Unit>,
    private val onInstallWidgetAction : Function0<Unit>? = null,
    private val onChangeFriendAction : Function0<Unit>? = null,
    private val onDirectionSelected: ((isLeft: Boolean) -> Unit)? = null,
) : Dialog(activity, R.style.WrapContentDialog) {

    private lateinit var binding: DialogFloatingMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside both close the popup without calling any callback.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding = DialogFloatingMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            val margin = UnitUtil.dpToPx(activity, 5f).toInt()
            val params = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                // Gravity is top-start, so x and y are absolute: the popup sits one margin left of
                // the touch and 50 raw pixels plus one margin above it. For example, a touch at
                // (300, 800) with a 15 px margin gives (285, 735).
                x = inputX.toInt() - margin
                y = inputY.toInt() - 50 - margin
                gravity = Gravity.TOP or Gravity.START
            }
            window.attributes = params
        }
        // Visitors keep only the visit row, and only while isNPC is false; the other four rows and
        // their dividers are hidden.
        if (isVisitorMode) {
            binding.installWidgetTv.isVisible = false
            binding.installWidgetBtn.isVisible = false
            binding.divider1.isVisible = false

            binding.changeFriendTv.isVisible = false
            binding.changeFriendBtn.isVisible = false
            binding.divider2.isVisible = false

            binding.widgetDirectionLeftTv.isVisible = false
            binding.widgetDirectionLeftBtn.isVisible = false
            binding.divider3.isVisible = false

            binding.widgetDirectionRightTv.isVisible = false
            binding.widgetDirectionRightBtn.isVisible = false
            binding.divider4.isVisible = false
        }

        // NPC targets lose the visit row; divider1 is hidden here as well as in visitor mode.
        if (isNPC) {
            binding.visitTv.isVisible = false
            binding.visitBtn.isVisible = false
            binding.divider1.isVisible = false
        }

        binding.visitBtn.setOnClickListener {
            onVisitAction.invoke()
            dismiss()
        }

        // The optional callbacks use safe calls, so a null action still dismisses the dialog.
        binding.installWidgetBtn.setOnClickListener {
            onInstallWidgetAction?.invoke()
            dismiss()
        }

        binding.changeFriendBtn.setOnClickListener {
            onChangeFriendAction?.invoke()
            dismiss()
        }

        binding.widgetDirectionLeftBtn.setOnClickListener {
            onDirectionSelected?.invoke(true)
            dismiss()
        }

        binding.widgetDirectionRightBtn.setOnClickListener {
            onDirectionSelected?.invoke(false)
            dismiss()
        }

        binding.widgetDirectionLeftBtn.setOnClickListener {
            onDirectionSelected?.invoke(true)
            dismiss()
        }

        binding.widgetDirectionRightBtn.setOnClickListener {
            onDirectionSelected?.invoke(false)
            dismiss()
        }
    }
}
