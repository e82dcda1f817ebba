/*
 * Lists the values of RepresentativeCharacterViewModel.worlds in a fully expanded bottom sheet and
 * passes a tapped one to setSelectedWorld, then closes. Because the view model comes from the host
 * activity, the screen that opened the sheet shares it and sees the new selection. The adapter is
 * built from the current worlds value and is refreshed by the observer whenever worlds changes.
 */
package com.callalin.tm.ui.dialog.representative_character

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogBottomSheetDefaultBinding
import com.callalin.tm.ui.adapter.representative_character.RepresentativeCharacterWorldBottomSheetRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.RepresentativeCharacterViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks the world of the selected account, "all worlds" first on the representative character screen. The choice goes to the screen's
 * view model, which filters the character list.
 */
@AndroidEntryPoint
class SelectWorldBottomSheet : Hilt_SelectWorldBottomSheet() {

    private lateinit var binding: DialogBottomSheetDefaultBinding

    /**
     * Shared with the host activity, so the selection lands in the instance the screen itself
     * reads.
     */
    private val viewModel: RepresentativeCharacterViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetDefaultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTv.text = getString(R.string.view_menu_representativecharacter_wholeworld)
        binding.closeBtn.setOnClickListener { dismiss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Built with the current worlds value so the list can show before the observer first
        // fires.
        val adapter = RepresentativeCharacterWorldBottomSheetRecyclerViewAdapter(viewModel.worlds.value) { item ->
            viewModel.setSelectedWorld(item)
            dismiss()
        }
        binding.recyclerView.adapter = adapter

        // LiveData delivers its current value to a new observer right away, so the first callback
        // repeats the seed. Each later list replaces worlds, and notifyDataSetChanged redraws all
        // rows since nothing is diffed.
        viewModel.worlds.observe(viewLifecycleOwner) { items ->
            adapter.worlds = items
            adapter.notifyDataSetChanged()
        }
    }
}
