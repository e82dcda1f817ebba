/*
 * Shows a list of strings in a bottom sheet that opens fully expanded and can be shown without
 * dimming what lies behind it. Tapping a row hands that string to the callback and then closes the
 * sheet. The items and the dim flag live in the fragment arguments and are read back lazily on
 * first use.
 */
package com.callalin.tm.ui.dialog.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogBottomSheetDefaultListBinding
import dagger.hilt.android.AndroidEntryPoint

//단순 아이템 리스트 바텀시트
@AndroidEntryPoint
class DefaultListBottomSheet(
    items: List<String> = emptyList(),
    isClearDim: Boolean = false,
    private val onItemClick: (String) -> Unit = {}
) : Hilt_DefaultListBottomSheet() {

    /**
     * The items and the dim flag go into the arguments, so a sheet the system re-creates through
     * the no-arg constructor shows the same list. The click callback is not kept; it is a no-op then.
     */
    init {
        arguments = bundleOf("items" to ArrayList(items), "isClearDim" to isClearDim)
    }

    // Read lazily, so the value comes from whatever arguments the fragment holds when the view is
    // first built; a missing key gives an empty list.
    private val items by lazy { arguments?.getStringArrayList("items") ?: arrayListOf() }
    private val isClearDim by lazy { arguments?.getBoolean("isClearDim") ?: false }

    private lateinit var binding: DialogBottomSheetDefaultListBinding

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme_X1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Forces the sheet to open at full height instead of stopping at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onViewCreated uses this binding, so it must be assigned here first.
        binding = DialogBottomSheetDefaultListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        //바텀 시트 팝업 dim 처리 해제
        if (isClearDim) {
            // The dialog window exists by onStart, so clearing FLAG_DIM_BEHIND here leaves the
            // screen behind the sheet undimmed.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The callback runs before dismiss, so it sees the chosen item while the sheet is
            // still attached.
            adapter = StringListAdapter(items) { selectedItem ->
                onItemClick(selectedItem)
                dismiss()
            }
        }
    }
}
