/*
 * Shows a small floating menu with up to two entries, placed relative to a given screen point.
 * Each button runs its callback and then dismisses the dialog. An empty secondText leaves a single
 * entry.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogFloating2MenuBinding
import com.callalin.tm.util.UnitUtil

class Floating2MenuDialog(
    private val activity: Activity,
    private val inputX: Float,
    private val inputY: Float,
    private val firstText: String,
    private val secondText: String,
    private val onFirstMenu: () -> Unit,
    private val onSecondMenu: () -> Unit
): Dialog(activity, R.style.Theme_TM_NoLimitWidth) {
    private lateinit var binding: DialogFloating2MenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogFloating2MenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The post waits until the root has been laid out, so binding.root.x is final. With
        // TOP|START gravity, the offsets are measured from the top-left: x = inputX + 30dp − root
        // x, and y = inputY + 60dp. For example, inputX 100 with density 2 and root x 0 gives x =
        // 160.
        window?.let { window ->
            binding.root.post {
                val width = UnitUtil.dpToPx(activity, 30f).toInt()
                val position = WindowManager.LayoutParams()
                position.copyFrom(window.attributes)

                position.x = inputX.toInt() + width - binding.root.x.toInt()
                position.y = inputY.toInt() + UnitUtil.dpToPx(activity, 60f).toInt()
                position.gravity = Gravity.TOP or Gravity.START
                window.attributes = position
            }
        }

        setCanceledOnTouchOutside(true)

        binding.fristTv.text = firstText
        binding.secondTv.text = secondText


        binding.firstBtn.setOnClickListener {
            onFirstMenu.invoke()
            dismiss()
        }
        binding.secondBtn.setOnClickListener {
            onSecondMenu.invoke()
            dismiss()
        }

        // The click listeners are still attached, but the hidden second button cannot be tapped.
        if (secondText.isEmpty()) {
            binding.secondBtn.visibility = View.GONE
            binding.secondTv.visibility = View.GONE
            binding.divider1.visibility = View.GONE
        }
    }
}
