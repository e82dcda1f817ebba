/*
 * Shows the current background-music playlist in a near full-height bottom sheet where the user
 * can pick a track, drag rows to reorder them and swipe a row left to remove it. Two observed
 * LiveData values, the player playlist and the playing track, feed setRecyclerViewAdapter. The
 * first call that has both builds the adapter and touch helper, and later calls only swap the list
 * and the highlighted track. Clicks and playlist edits go out through the two callback fields,
 * which the host must set with the public setters before the user acts.
 */
package com.callalin.tm.ui.dialog.bgm

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.databinding.DialogBgmListBinding
import com.callalin.tm.ui.adapter.BGMSelectionAdapter
import com.callalin.tm.ui.viewmodel.main.BgmViewModel
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class BGMListBottomSheet : Hilt_BGMListBottomSheet() {

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * The lazy delegate inflates the binding once per fragment instance, so onCreateView hands
     * back the same root view each time it is called.
     */
    private val binding: DialogBgmListBinding by lazy {
        DialogBgmListBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so this sheet reads the same playlist and playing track as the
     * screen that opened it.
     */
    private val viewModel by activityViewModels<BgmViewModel>()

    private lateinit var bGMSelectionAdapter: BGMSelectionAdapter

    /**
     * Both callbacks default to no-ops, so a sheet shown without the setters ignores clicks and
     * edits instead of failing.
     */
    private var onClicked: (BgmInfo) -> Unit = {}
    private var onChangePlayList: (List<BgmInfo>) -> Unit = {}

    override fun getTheme(): Int {
        // style resource id
        return R.style.TransparentBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
                expandedOffset = 0 // 전체 확장
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    /**
     * The dialog's sheet view exists only after the dialog is shown, so the height and behavior
     * are set here and replace the values from onCreateDialog.
     */
    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val params = it.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            val behavior = BottomSheetBehavior.from(it)
            // expandedOffset is applied only when fit-to-contents is off; with it on, the sheet
            // would size to its rows and ignore the 105dp top gap.
            behavior.isFitToContents = false
            behavior.isDraggable = true
            // With skipCollapsed set, a downward drag goes straight from expanded to hidden, with
            // no half-height stop.
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.expandedOffset = UnitUtil.dpToPx(dialog.context, 105f).toInt()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer builds the list only when the other value is already set, so whichever of
        // the two arrives second triggers the first build.
        viewModel.exoPlayerPlayList.observe(viewLifecycleOwner) { list ->
            viewModel.playingBgm.value?.let { playingBgm ->
                setRecyclerViewAdapter(list, playingBgm)
            }
        }

        viewModel.playingBgm.observe(viewLifecycleOwner) { playingBgm ->
            playingBgm?.let {
                Timber.d("BGMListBottomSheet  playingBgm : ${it.uniqueKey}")
                viewModel.exoPlayerPlayList.value?.let { list ->
                    setRecyclerViewAdapter(list, it)
                }
            }
        }
    }

    /**
     * The branch depends on whether the RecyclerView already has an adapter: the first call sets
     * up layout, decoration, adapter and drag/swipe, and every later call only refreshes the data.
     */
    private fun setRecyclerViewAdapter(bgmList: List<BgmInfo>, currentBgm: BgmInfo) {
        val rv = binding.recyclerView

        val adapter = binding.recyclerView.adapter
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.addItemDecoration(BgmListItemDecoration())

            // Gives the anonymous callback below a name for this fragment, through which it
            // reaches the adapter and onChangePlayList.
            val sheet = this@BGMListBottomSheet

            bGMSelectionAdapter = BGMSelectionAdapter(
                bgmList.toMutableList(),
                currentBgm,
                { bgmInfo ->
                    viewModel.playingBgm.value?.let { playingBgm ->
                        if (bgmInfo.uniqueKey == playingBgm.uniqueKey) {
                            // Tapping the track that is already playing returns from the lambda,
                            // so onClicked fires only for a different track.
                            return@BGMSelectionAdapter
                        }
                    }
                    onClicked.invoke(bgmInfo)
                },
                localeManager,
                { _, _ -> },
            )

            // Rows can be dragged up or down and swiped left only.
            val itemTouchHelper = ItemTouchHelper(object :
                ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT) {
                private var isChange = false

                override fun getSwipeDirs(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                ): Int {
                    // Returning 0 turns swiping off when one row is left, so the playlist can
                    // never be emptied.
                    return if (sheet.bGMSelectionAdapter.itemCount <= 1) {
                        0
                    } else {
                        super.getSwipeDirs(recyclerView, viewHolder)
                    }
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean {
                    // ItemTouchHelper calls onMove once for each slot passed; dragging row 0 down
                    // to row 2 gives moves 0→1 and then 1→2.
                    val from = viewHolder.adapterPosition
                    val to = target.adapterPosition
                    sheet.bGMSelectionAdapter.moveItem(from, to)
                    Timber.d("asdasdonMove  onMove")
                    isChange = true
                    return true
                }

                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int,
                ) {
                    val position = viewHolder.bindingAdapterPosition
                    // A second guard for the one-row case: it rebinds the row so the swiped view
                    // returns to its place.
                    if (sheet.bGMSelectionAdapter.itemCount <= 1) {
                        sheet.bGMSelectionAdapter.notifyItemChanged(position)
                        return
                    }
                    sheet.bGMSelectionAdapter.removeItem(position)
                    Timber.d("asdasdonMove  onSwiped")
                    isChange = true
                }

                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int,
                ) {
                    super.onSelectedChanged(viewHolder, actionState)
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        viewHolder?.itemView?.alpha = 0.7f
                    }
                }

                // Called once a drag or swipe ends. Reporting only here means a drag across
                // several rows sends a single playlist update, not one per step.
                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                ) {
                    super.clearView(recyclerView, viewHolder)
                    viewHolder.itemView.alpha = 1.0f
                    Timber.d("asdasdonMove  clearView")

                    if (isChange) {
                        sheet.onChangePlayList.invoke(sheet.bGMSelectionAdapter.bgmList)
                        recyclerView.post {
                            // The listener runs when item animations finish, or at once if none
                            // are running, and only then relays out the list.
                            recyclerView.itemAnimator?.isRunning {
                                recyclerView.invalidate()
                                recyclerView.requestLayout()
                            }
                        }
                    }
                    // Cleared on every gesture end, so a touch that moved nothing reports no
                    // change.
                    isChange = false
                }
            })

            rv.adapter = bGMSelectionAdapter
            (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            itemTouchHelper.attachToRecyclerView(rv)

            // indexOf returns -1 when the playing track is not in the list, and 0 is already in
            // view, so only a positive index scrolls.
            val currentIndex = bgmList.indexOf(currentBgm)
            if (currentIndex > 0) {
                rv.smoothScrollToPosition(currentIndex)
            }
        } else {
            if (adapter is BGMSelectionAdapter) {
                // A later update replaces the list and rebinds every row, since its size or order
                // may have changed. oldIndex is looked up in the new list.
                adapter.bgmList = bgmList.toMutableList()
                val oldIndex = bgmList.indexOf(adapter.currentBgm)
                val newIndex = bgmList.indexOf(currentBgm)
                adapter.currentBgm = currentBgm

                (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                // A full rebind is used because the new list may differ in size and order from the
                // old one.
                adapter.notifyDataSetChanged()
                (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true
            }
        }
    }

    fun setOnChangePlayList(onChange: (List<BgmInfo>) -> Unit) {
        onChangePlayList = onChange
    }

    fun setOnClickResult(onResult: (BgmInfo) -> Unit) {
        onClicked = onResult
    }

    /**
     * Adds an 8dp gap below every row, the last one included.
     */
    inner class BgmListItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            outRect.bottom = UnitUtil.dpToPx(view.context, 8f).toInt()
        }
    }
}
