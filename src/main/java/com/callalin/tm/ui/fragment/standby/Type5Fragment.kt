/*
 * Inflates the Widget5 standby layout and refreshes its date and day labels whenever the standby
 * view model's date emits. Taps on the page go to clickShowCloseBtn.
 */
package com.callalin.tm.ui.fragment.standby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.databinding.FragmentStanbyType5Binding
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Standby page of the date widget Widget5: the date as month.day and the day name in capitals.
 */
@AndroidEntryPoint
class Type5Fragment : Hilt_Type5Fragment() {

    /**
     * Assigned in onCreateView; read only in onViewCreated and its observer.
     */
    private lateinit var binding: FragmentStanbyType5Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStanbyType5Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.date.observe(viewLifecycleOwner) {
            // The emitted value is not used. The date is read again and formatted with the pattern
            // given to UnitUtil.getDate.
            binding.dateTv.text = UnitUtil.getDate("MM.dd")
            binding.weekTv.text = UnitUtil.getDayEnglish(view.context, true)
        }
        // Tapping anywhere on the page asks the shared view model to show the close button.
        binding.root.setOnClickListener { viewModel.clickShowCloseBtn() }
    }
}
