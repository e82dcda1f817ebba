/*
 * Shows a two-choice popup near a touch point for picking a friend search mode, by nickname or by
 * theme ID, and forwards the choice to the matching callback before dismissing itself. The window
 * is placed in onCreate from the touch coordinates.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogFloatingSearchFriendMenuBinding
import com.callalin.tm.util.UnitUtil

class FloatingSearchFriendMenuDialog (
    private val activity: Activity,
    private val inputX: Float,
    private val inputY: Float,
    private val onNickNameSearch : Function0<Unit>,
    private val onThemeIdSearch : Function0<Unit>
) : Dialog(activity, R.style.WrapContentDialog) {

    private lateinit var binding: DialogFloatingSearchFriendMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFloatingSearchFriendMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        if (window != null) {
            val margin = UnitUtil.dpToPx(activity, 5f).toInt()
            val params = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                // With top-start gravity, the popup sits one margin left of the touch and 50 raw
                // pixels plus one margin above it.
                x = inputX.toInt() - margin
                y = inputY.toInt() - 50 - margin
                gravity = Gravity.TOP or Gravity.START
            }
            window.attributes = params
        }

        // A tap outside closes the popup without calling either callback.
        setCanceledOnTouchOutside(true)

        binding.nicknameSearchBtn.setOnClickListener {
            onNickNameSearch.invoke()
            dismiss()
        }

        binding.themeIdSearchBtn.setOnClickListener {
            onThemeIdSearch.invoke()
            dismiss()
        }

    }
}
