/*
 * Inflates the Widget4 standby layout and only forwards taps on the page to clickShowCloseBtn;
 * nothing is observed.
 */
package com.callalin.tm.ui.fragment.standby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.databinding.FragmentStanbyType4Binding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Standby page of the widget Widget4: a fixed picture with a running clock (a TextClock), so
 * nothing on it needs updating.
 */
@AndroidEntryPoint
class Type4Fragment : Hilt_Type4Fragment() {

    /**
     * Assigned in onCreateView before the click listener reads it.
     */
    private lateinit var binding: FragmentStanbyType4Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStanbyType4Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With nothing else to handle, the page's one job is passing taps to the shared view
        // model.
        binding.root.setOnClickListener { viewModel.clickShowCloseBtn() }
    }
}
