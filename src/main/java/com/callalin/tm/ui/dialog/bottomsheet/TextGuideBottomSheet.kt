/*
 * Shows a guide in a fully expanded bottom sheet whose gallery button opens the system content
 * picker for images. A picked Uri goes to the activity-scoped BackgroundEditorViewModel as the
 * image of the current background, and only then does the sheet close. The close button dismisses
 * with no change.
 */
package com.callalin.tm.ui.dialog.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogBottomSheetTextGuideBinding
import com.callalin.tm.ui.viewmodel.BackgroundEditorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Guide of the background maker. Its gallery button lets the user take a photo from the gallery
 * as the background.
 */
@AndroidEntryPoint
class TextGuideBottomSheet : Hilt_TextGuideBottomSheet() {

    private lateinit var binding: DialogBottomSheetTextGuideBinding

    private val viewModel: BackgroundEditorViewModel by activityViewModels()

    /**
     * A cancelled pick (null) leaves the background as it is.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // This runs once the picker returns. The view model is updated before dismiss, so
                // the choice is stored even as the sheet goes away.
                viewModel.setGalleryForCurrentBackground(it)
                dismiss()
            }
        }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expanded from the start, so the guide text and gallery button are visible without
        // dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetTextGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTv.text = getString(R.string.view_title_bgmaker_bgphotoselect)
        binding.msgTv.text = getString(R.string.background_first_start)
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.galleryBtn.setOnClickListener {
            galleryLauncher.launch("image/*")
        }
    }
}
