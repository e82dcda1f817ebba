/*
 * A bottom sheet fragment that shares BackgroundEditorViewModel with its activity. It shows
 * bgItems in a three-column grid and keeps the grid in step with that LiveData. On a tap it calls
 * setCurrentBackground and closes. The binding is set in onCreateView and used from onViewCreated
 * on.
 */
package com.callalin.tm.ui.dialog.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogBottomSheetDefaultBinding
import com.callalin.tm.ui.adapter.BgAdapter
import com.callalin.tm.ui.viewmodel.BackgroundEditorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Background choice of the background maker: the catalog backgrounds in a grid. The picked one
 * becomes the editor's background.
 */
@AndroidEntryPoint
class BackgroundBottomSheet : Hilt_BackgroundBottomSheet() {

    private lateinit var binding: DialogBottomSheetDefaultBinding

    /**
     * Scoped to the activity, so the editor screen sees the background set here, and the grid
     * reads the same item list.
     */
    private val viewModel: BackgroundEditorViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens fully expanded rather than at the sheet's peek height.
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

        binding.titleTv.text = getString(R.string.select_background)
        binding.closeBtn.setOnClickListener { dismiss() }

        // Starts from a copy of the current list, or from an empty one while bgItems holds null.
        val adapter = BgAdapter(ArrayList(viewModel.bgItems.value ?: listOf()), 1) { bgItem ->
            viewModel.setCurrentBackground(bgItem)
            dismiss()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter

        // Tied to the view's lifecycle, so the observer is removed with the view; each new list
        // replaces the adapter's copy and every cell is redrawn.
        viewModel.bgItems.observe(viewLifecycleOwner) { bgItems ->
            adapter.bgItems = ArrayList(bgItems)
            adapter.notifyDataSetChanged()
        }
    }
}
