/*
 * Inflates the Widget2 standby layout and rewrites its date and day labels whenever the standby
 * view model's date emits. A tap on any part of the page is forwarded to clickShowCloseBtn.
 */
package com.callalin.tm.ui.fragment.standby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.databinding.FragmentStanbyType2Binding
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Standby page of the clock widget Widget2: the running clock, the date and the English day name.
 */
@AndroidEntryPoint
class Type2Fragment : Hilt_Type2Fragment() {

    /**
     * Assigned in onCreateView; nothing reads it before that.
     */
    private lateinit var binding: FragmentStanbyType2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // No parent is passed, so the hosting container provides the root's layout parameters.
        binding = FragmentStanbyType2Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clock is a TextClock and ticks by itself; the date and day are read again on every
        // date change the standby screen reports.
        viewModel.date.observe(viewLifecycleOwner) {
            // Ignores the emitted value; UnitUtil supplies the current date on each emission.
            binding.dateTv.text = UnitUtil.getDate()
            binding.weekTv.text = UnitUtil.getDayEnglish(view.context)
        }
        // Tapping anywhere on the page asks the shared view model to show the close button.
        binding.root.setOnClickListener { viewModel.clickShowCloseBtn() }
    }
}
