/*
 * Shows the stickers held by the shared BackgroundEditorViewModel as a four-column grid in a
 * bottom sheet that opens fully expanded. The view model belongs to the host activity, so the
 * sheet reads the editor's own sticker list and writes the pick back to that same instance. The
 * close button dismisses without a pick.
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
import com.callalin.tm.ui.adapter.BottomSheetDialogStickerRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.BackgroundEditorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sticker choice of the background maker. A tapped sticker is handed to the editor, which puts
 * it on the background.
 */
@AndroidEntryPoint
class StickerBottomSheet : Hilt_StickerBottomSheet() {

    private lateinit var binding: DialogBottomSheetDefaultBinding

    /**
     * activityViewModels ties this to the host activity, so this sheet and the editor share one
     * instance.
     */
    private val viewModel: BackgroundEditorViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens expanded rather than peeking, so the whole grid is in view at once.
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

        binding.titleTv.text = getString(R.string.view_button_codi_stickertab)
        binding.closeBtn.setOnClickListener { dismiss() }

        // Starts empty and is filled by the observer below. A tap adds the sticker to the editor
        // before the sheet is dismissed.
        val adapter = BottomSheetDialogStickerRecyclerViewAdapter(arrayListOf()) { sticker ->
            viewModel.addSticker(sticker)
            dismiss()
        }
        // Four columns: ten stickers fill rows of 4, 4 and 2.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter

        // LiveData hands its current list to a new observer, so stickers already loaded appear
        // when the sheet opens. An empty list is ignored, leaving the adapter as it was.
        viewModel.stickers.observe(viewLifecycleOwner) { stickers ->
            if (stickers.isNotEmpty()) {
                adapter.addList(stickers)
            }
        }
    }
}
