/*
 * Inflates the Widget3 standby layout and mirrors the battery level from the shared standby view
 * model as text and as an icon. Taps on the page go to clickShowCloseBtn.
 */
package com.callalin.tm.ui.fragment.standby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.R
import com.callalin.tm.databinding.FragmentStanbyType3Binding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Standby page of the battery widget Widget3: the battery level as text and as an icon, with the
 * same steps as the widget.
 */
@AndroidEntryPoint
class Type3Fragment : Hilt_Type3Fragment() {

    /**
     * Assigned in onCreateView; the observer reads it only afterwards.
     */
    private lateinit var binding: FragmentStanbyType3Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStanbyType3Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.battery.observe(viewLifecycleOwner) {
            // A level of 42 is shown as 42%.
            binding.batteryTv.text = "$it%"
            binding.batteryIv.setImageResource(
                when {
                    it < 5 -> R.drawable.ic_battery_empty
                    it <= 30 -> R.drawable.ic_battery_low
                    it <= 69 -> R.drawable.ic_battery_middle
                    it <= 99 -> R.drawable.ic_battery_high
                    else -> R.drawable.ic_battery_full
                }
            )
        }
        // Tapping anywhere on the page asks the view model to show the close button.
        binding.root.setOnClickListener { viewModel.clickShowCloseBtn() }
    }
}
