/*
 * Shows two switches for animation settings kept in MainSettingFragmentViewModel. onViewCreated
 * loads both stored values into the switches. It then wires a back button that dismisses the
 * dialog and two tap targets. Each tap target writes the negated stored value and copies it to its
 * switch. Nothing is written on dismiss, because every tap has already stored its value.
 */
package com.callalin.tm.ui.dialog.setting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.databinding.DiaolgSettingAnimationBinding
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel
import com.callalin.tm.util.applyEdgeToEdgeInsets

/**
 * Turns the character animation on or off, separately for the my room and the home-screen
 * widgets. Each tap flips the stored setting and the switch.
 */
class SettingAnimationDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; the listeners set up in onViewCreated read it afterwards.
     */
    private lateinit var binding: DiaolgSettingAnimationBinding

    /**
     * Activity-scoped, shared with the settings screen.
     */
    private val viewModel: MainSettingFragmentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only applies when called before the dialog is built, and onCreate runs before
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        // The back key closes the dialog, but a tap outside does not.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves adding the root view to the dialog machinery; the container only
        // supplies layout parameters.
        binding = DiaolgSettingAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyEdgeToEdgeInsets()

        // The switches are rebuilt from the stored values each time the view is created, so they
        // match the settings after recreation.
        binding.myroomEnableSb.isChecked = viewModel.isEnabledMyRoomAnimation()
        binding.widgetEnableSb.isChecked = viewModel.isEnabledWidgetAnimation()

        binding.backBtn.setOnClickListener {
            dismiss()
        }

        // The views over the switches take the taps, so the stored value and the switch change
        // together.
        binding.myroomEnableV.setOnClickListener {
            // Flips the stored value rather than the switch. For example, stored true gives false,
            // which is saved and then shown as an unchecked switch.
            val isEnabled = !viewModel.isEnabledMyRoomAnimation()
            viewModel.isEnabledMyRoomAnimation(isEnabled)
            binding.myroomEnableSb.isChecked = isEnabled
        }

        binding.widgetEnableV.setOnClickListener {
            // The same flip for the widget setting, stored apart from the my room one.
            val isEnabled = !viewModel.isEnabledWidgetAnimation()
            viewModel.isEnabledWidgetAnimation(isEnabled)
            binding.widgetEnableSb.isChecked = isEnabled
        }
    }
}
