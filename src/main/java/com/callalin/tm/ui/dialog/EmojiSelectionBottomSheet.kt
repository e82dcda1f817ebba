/*
 * Shows a bottom sheet of emojis for reacting to a history entry or comment, and reports the
 * chosen emoji id through a dismiss listener. `getFragment` packs the target ids and the room flag
 * into the arguments, and `onCreateView` reads them back. `onViewCreated` observes the emoji list
 * and then requests it. The first list builds a grid adapter and later lists refresh it. A tap
 * sends the reaction through one of two activity-scoped view models; its callback stores `emojiId`
 * and dismisses, and `onDismiss` hands that id to the listener.
 */
package com.callalin.tm.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callalin.tm.R
import com.callalin.tm.data.model.response.Emoji
import com.callalin.tm.databinding.DialogBottomSheetDefaultNoTitleBinding
import com.callalin.tm.ui.adapter.EmojiRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.RecyclerViewUtil
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmojiSelectionBottomSheet : Hilt_EmojiSelectionBottomSheet() {
    /**
     * Chooses which view model sends the reaction: `friendWidgetViewModel` when true, `viewModel`
     * otherwise.
     */
    private var isMyRoom: Boolean = false
    private val viewModel: UserRoomViewModel by activityViewModels()
    private val friendWidgetViewModel: FriendWidgetViewModel by activityViewModels()
    private lateinit var binding: DialogBottomSheetDefaultNoTitleBinding
    /**
     * Cleared after its first call in `onDismiss`, so a listener set once fires at most once.
     */
    private var listener: ((Int) -> Unit)? = null

    private lateinit var publicId: String
    private var historyNo: Long = 0
    private var commentId: Long = 0

    /**
     * Stays 0 unless a reaction callback ran, so a sheet dismissed without a completed reaction
     * reports 0.
     */
    var emojiId: Int = 0

    override fun getTheme() = R.style.TransparentBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomSheetDefaultNoTitleBinding.inflate(layoutInflater)

        arguments?.let {
            // `toString()` on a missing string gives the text "null", so `publicId` is always
            // initialized when arguments exist.
            publicId = it.getString(KEY_PUBLIC_ID).toString()
            historyNo = it.getLong(KEY_HISTORY_NO)
            commentId = it.getLong(KEY_COMMENT_ID)
            isMyRoom = it.getBoolean(KEY_IS_MY_ROOM)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the sheet is gone, passing whatever id the reaction callback stored.
        listener?.invoke(emojiId)
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setPadding(0, 0, 0, 0)

        // Observing before calling `getEmojis` lets the requested list reach the adapter setup.
        viewModel.emojis.observe(this) { setEmojiRecyclerViewAdapter(it) }
        viewModel.getEmojis()
    }

    /**
     * Returns the sheet itself, so it can be chained after `getFragment`.
     */
    fun setDismissListener(listener: (Int) -> Unit): EmojiSelectionBottomSheet {
        this.listener = listener

        return this
    }

    private fun setEmojiRecyclerViewAdapter(emojis: List<Emoji>) {
        // On later emissions the existing adapter is reused, and only its data is replaced.
        binding.recyclerView.adapter?.let { adapter ->
            if (adapter is EmojiRecyclerViewAdapter) {
                adapter.setEmojis(emojis)
                adapter.notifyDataSetChanged()
            }
        } ?: binding.recyclerView.apply {
            // Fits as many 53.8dp cells as the width minus 24dp allows, using integer division.
            // For example, if `dpToPx` gives 72 and 161 px, a 1080 px screen yields (1080-72)/161
            // = 6 columns.
            val spanCount: Int = (DeviceScreenSizeUtil.getScreenWidth(context) - UnitUtil.dpToPx(context, 24f).toInt()) / UnitUtil.dpToPx(context, 53.8f).toInt()
            RecyclerViewUtil.setEmojiRecyclerViewSpanAndDecoration(this, spanCount)

            adapter = EmojiRecyclerViewAdapter(emojis) {
                try {
                    if (isMyRoom) {
                        friendWidgetViewModel.setEmojiReaction(publicId, historyNo, commentId, it.id.toInt()) {
                            // The id is stored before `dismiss`, because `onDismiss` reads it.
                            this@EmojiSelectionBottomSheet.emojiId = it.id.toInt()

                            dismiss()
                        }
                    } else {
                        viewModel.setEmojiReaction(publicId, historyNo, commentId, it.id.toInt()) {
                            this@EmojiSelectionBottomSheet.emojiId = it.id.toInt()

                            dismiss()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {
        private const val KEY_PUBLIC_ID = "publicId"
        private const val KEY_HISTORY_NO = "historyNo"
        private const val KEY_COMMENT_ID = "commentId"
        private const val KEY_IS_MY_ROOM = "isMyRoom"

        /**
         * `commentId` defaults to 0. The values travel in the arguments bundle, which
         * `onCreateView` reads back.
         */
        fun getFragment(ownerPublicId: String, historyNo: Long, commentId: Long = 0, isMyRoom: Boolean): EmojiSelectionBottomSheet =
            EmojiSelectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_MY_ROOM, isMyRoom)
                    putString(KEY_PUBLIC_ID, ownerPublicId)
                    putLong(KEY_HISTORY_NO, historyNo)
                    putLong(KEY_COMMENT_ID, commentId)
                }
            }
    }
}
