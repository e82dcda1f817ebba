/*
 * Shows the current date and English weekday on a standby screen, refreshing both whenever the
 * view model's date value emits. Tapping the root view forwards to clickShowCloseBtn.
 */
package com.callalin.tm.ui.fragment.standby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.databinding.FragmentStanbyType7Binding
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Type7Fragment : Hilt_Type7Fragment() {

    private lateinit var binding: FragmentStanbyType7Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStanbyType7Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.date.observe(viewLifecycleOwner) {
            // The emitted value is not read here; each emission only makes UnitUtil produce the
            // date and weekday strings anew.
            binding.dateTv.text = UnitUtil.getDate()
            binding.weekTv.text = UnitUtil.getDayEnglish(view.context)
        }
        binding.root.setOnClickListener { viewModel.clickShowCloseBtn() }
    }
}
