/*
 * Shows the user's BGM libraries in a bottom sheet and adds the currently playing BGM to whichever
 * library is tapped. onViewCreated asks the activity-scoped library view model for the list,
 * observes it and builds the adapter; each emitted list has a leading favorites entry removed
 * before it is shown. A tap checks the library's song count through a callback, then in a
 * coroutine updates the thumbnail, adds the track, reloads the list, shows a toast and dismisses.
 * The library and playback view models are shared with the host activity, so the reload is visible
 * outside this sheet.
 */
package com.callalin.tm.ui.dialog.bgm

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.databinding.DialogBgmLibraryListBinding
import com.callalin.tm.ui.adapter.BgmLibraryAdapter
import com.callalin.tm.ui.adapter.decoration.VerticalItemDecoration
import com.callalin.tm.ui.viewmodel.BgmLibraryViewModel
import com.callalin.tm.ui.viewmodel.main.BgmViewModel
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BGMLibraryBottomSheet : Hilt_BGMLibraryBottomSheet() {

    /**
     * Assigned only in setAdapter; the list observer submits to it, so it must be built before the
     * first list arrives.
     */
    private lateinit var bgmLibraryAdapter: BgmLibraryAdapter

    /**
     * Inflated once on first access, so every onCreateView call returns the same root view.
     */
    private val binding: DialogBgmLibraryListBinding by lazy {
        DialogBgmLibraryListBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var localeManager: LocaleManager

    private val viewModel: BgmLibraryViewModel by activityViewModels()
    private val bgmViewModel: BgmViewModel by activityViewModels()

    /**
     * No-op until replaced through setOnClickResult.
     */
    private var onClicked = { _: BgmInfo -> }

    inner class BgmListItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Adds an 8 dp gap below every row, converted to pixels for the view's screen density.
            outRect.bottom = UnitUtil.dpToPx(view.context, 8f).toInt()
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_TM_FullWidthBottomSheet
    }

    /**
     * These behavior values apply when the dialog is created; onStart later replaces the offset
     * and fit mode once the sheet view exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = true
        dialog.behavior.expandedOffset = 0
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root


    private fun setAdapter() {
        // The adapter is built only while the fragment is attached to an activity.
        if (activity != null) {

            bgmLibraryAdapter = BgmLibraryAdapter(
                isVisibilityMoreBtn = false,
                onItemClick = { item, imageview ->
                    val playingBgm = bgmViewModel.playingBgm.value ?: return@BgmLibraryAdapter
                    viewModel.getBgmInfoListByLibraryId(item.id) { bgmCount ->
                        if (bgmCount >= 500) {
                            Toast.makeText(context, getString(R.string.notice_max_bgm_count), Toast.LENGTH_SHORT).show()
                        } else {
                            // Runs in the fragment's lifecycle scope, so the pending steps are
                            // cancelled if the fragment is destroyed first.
                            lifecycleScope.launch {
                                // Called before the add, passing the playing track's thumbnail URL
                                // for the library.
                                viewModel.updateLibraryThumbnailIfFirstItemAdded(
                                    context = imageview.context,
                                    libraryId = item.id,
                                    newItemThumbnail = playingBgm.thumbnailUrl
                                )
                                viewModel.suspendAddBgmToLibraryAutoOrder(
                                    libraryId = item.id,
                                    musicId = playingBgm.musicId
                                )
                                // Reloads the shared list so this sheet and other observers see
                                // the new count and thumbnail.
                                viewModel.getLibraryList()

                                Toast.makeText(context, getString(R.string.notice_added_bgm_done), Toast.LENGTH_SHORT).show()
                                dismiss()
                            }
                        }
                    }
                },
                onMoreClick = { _, _, _ -> }
            )

            binding.recyclerView.run {
                adapter = bgmLibraryAdapter
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    VerticalItemDecoration(0f, 10f)
                )
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let { bottomSheetView ->
                bottomSheetView.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                val behavior = BottomSheetBehavior.from(bottomSheetView)
                behavior.apply {
                    // With fit-to-contents off, the sheet expands to expandedOffset rather than to
                    // its content height.
                    isFitToContents = false
                    isDraggable = true
                    skipCollapsed = true  // Collapsed 없이 Expanded ↔ Hidden
                    isHideable = true
                    expandedOffset = UnitUtil.dpToPx(dialog.context, 155f).toInt()
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getLibraryList()

        viewModel.bgmLibraryList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // The favorites library is listed first; leave it out here
                val bgmLibList = if (it[0].id == bgmViewModel.getFavoritesLibrary().id) {
                    // Only the first element is checked, for example [favorites, A, B] becomes [A,
                    // B]; an empty or null list is ignored and the adapter keeps its previous
                    // items.
                    it.toMutableList().drop(1)
                } else {
                    it
                }
                bgmLibraryAdapter.submitList(bgmLibList) {}
            }
        }

        setAdapter()
    }

    /**
     * The stored callback replaces the no-op default.
     */
    fun setOnClickResult(onResult: (BgmInfo) -> Unit) {
        onClicked = onResult
    }

}
