/*
 * Pops up a list of up to five rows near a touch point and reports the tapped row's index through
 * onSelectedMenu. After inflating the layout, it schedules the window placement, then shows one
 * label and button per entry of menus. Each button reports its index and closes the dialog.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogFloating5MenuBinding
import com.callalin.tm.util.UnitUtil

class Floating5MenuDialog(
    private val activity: Activity,
    private val inputX: Float,
    private val inputY: Float,
    private val onSelectedMenu : (Int) -> Unit,
    private val menus : List<String>
) : Dialog(activity, R.style.WrapContentDialog) {

    private lateinit var binding: DialogFloating5MenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFloating5MenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        if (window != null) {
            // Posting delays the window placement until after the first layout pass.
            binding.root.post {
                val params = WindowManager.LayoutParams().apply {
                    copyFrom(window.attributes)
                    // With top-start gravity, x and y are absolute, so the popup sits 100 dp left
                    // of and 10 dp above the touch point.
                    x = inputX.toInt() - UnitUtil.dpToPx(activity, 100f).toInt()
                    y = inputY.toInt() - UnitUtil.dpToPx(activity, 10f).toInt()
                    gravity = Gravity.TOP or Gravity.START
                }
                window.attributes = params
            }
        }

        setCanceledOnTouchOutside(true)

        // An empty list closes the dialog before any row is shown.
        if (menus.isEmpty()) {
            dismiss()
            return
        }

        val tvs = listOf(binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5)
        val btns = listOf(binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5)
        val dividers = listOf(binding.divider1, binding.divider2, binding.divider3, binding.divider4)

        menus.forEachIndexed { index, item ->
            tvs[index].isVisible = true
            tvs[index].text = item

            btns[index].isVisible = true
            btns[index].setOnClickListener {
                onSelectedMenu.invoke(index)
                dismiss()
            }

            // Dividers go between rows, so three entries reveal divider1 and divider2 only.
            if (index < menus.size - 1) {
                dividers[index].isVisible = true
            }
        }

    }
}
