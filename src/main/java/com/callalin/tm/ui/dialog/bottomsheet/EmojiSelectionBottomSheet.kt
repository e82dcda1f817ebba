/*
 * Shows a bottom sheet with a grid of emojis and sends the tapped emoji as a reaction to a history
 * entry or comment. getFragment packs the target ids into arguments, and onCreateView reads them
 * back. Observing the emoji list builds the grid. A tap sends the reaction through one of two
 * activity-scoped view models. On success the chosen id is stored and the sheet dismissed, after
 * which onDismiss hands that id to the listener registered with setDismissListener.
 */
package com.callalin.tm.ui.dialog.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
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
class EmojiSelectionBottomSheet: Hilt_EmojiSelectionBottomSheet() {

    /**
     * Both view models are scoped to the host activity, so the emoji list and reaction calls are
     * shared with the screen that opened the sheet.
     */
    private val viewModel by activityViewModels<UserRoomViewModel>()
    private val friendWidgetViewModel by activityViewModels<FriendWidgetViewModel>()

    private lateinit var binding: DialogBottomSheetDefaultNoTitleBinding

    private lateinit var publicId: String
    private var historyNo = 0L
    /**
     * Stays 0 when getFragment is called without a comment id.
     */
    private var commentId = 0L
    private var listener: ((Int) -> Unit)? = null
    /**
     * Id reported to the dismiss listener; it stays 0 unless a reaction call reached its success
     * callback.
     */
    internal var emojiId = 0
    private var isMyRoom = false

    private fun setEmojiRecyclerViewAdapter(emojis: List<Emoji>) {
        binding.recyclerView.run {
            // Later emissions of the emoji list reuse the existing adapter and only swap its data.
            if(adapter != null) {
                if(adapter is EmojiRecyclerViewAdapter) {
                    (adapter as EmojiRecyclerViewAdapter).run {
                        this.emojis = emojis
                        notifyDataSetChanged()
                    }
                }
            } else {
                // Columns are as many 53.8dp cells as fit after 24dp of margin, using integer
                // division; for example, a 1080px screen at density 3 gives (1080 - 72) / 161 = 6.
                val spanCount = (DeviceScreenSizeUtil.getScreenWidth(context) - UnitUtil.dpToPx(context, 24F).toInt()) / UnitUtil.dpToPx(context, 53.8F).toInt()
                with(RecyclerViewUtil) {
                    setEmojiRecyclerViewSpanAndDecoration(binding.recyclerView, spanCount)
                }
                adapter = EmojiRecyclerViewAdapter(emojis){ emoji ->
                    try {
                        // The sheet's own room sends the reaction through FriendWidgetViewModel;
                        // another user's room sends it through UserRoomViewModel.
                        if(isMyRoom){
                            friendWidgetViewModel.setEmojiReaction(publicId, historyNo, commentId, emoji.id.toInt()){
                                // Stored before dismiss so that onDismiss reports this id.
                                emojiId = emoji.id.toInt()
                                dismiss()
                            }
                        } else {
                            viewModel.setEmojiReaction(publicId, historyNo, commentId, emoji.id.toInt()){
                                emojiId = emoji.id.toInt()
                                dismiss()
                            }
                        }
                    } catch(exception: Exception) {
                        // Failures are ignored; the sheet stays open
                    }
                }
            }
        }
    }

    override fun getTheme() = R.style.WideRoundedCornerStyledBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens fully expanded instead of at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomSheetDefaultNoTitleBinding.inflate(layoutInflater)

        // With no arguments, publicId is never initialized, and the first reaction tap would fail
        // on it.
        arguments?.run {
            publicId = getString(KEY_PUBLIC_ID).toString()
            historyNo = getLong(KEY_HISTORY_NO)
            commentId = getLong(KEY_COMMENT_ID)
            isMyRoom = getBoolean(KEY_IS_MY_ROOM)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.invoke(emojiId)
        // Cleared so a listener fires at most once.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setPadding(0, 0, 0, 0)
        viewModel.apply {
            // The first list delivered creates the adapter and grid layout; later lists only
            // refresh it.
            emojis.observe(this@EmojiSelectionBottomSheet, Observer { emojis ->
                setEmojiRecyclerViewAdapter(emojis)
            })

            // Requested after the observer is attached, so the result lands in
            // setEmojiRecyclerViewAdapter.
            fetchEmojis()
        }

    }

    /**
     * Returns the sheet so it can be chained after getFragment before showing.
     */
    fun setDismissListener(listener: (Int) -> Unit): EmojiSelectionBottomSheet {
        this.listener = listener

        return this
    }


    companion object {
        private const val KEY_IS_MY_ROOM = "isMyRoom"
        private const val KEY_PUBLIC_ID = "publicId"
        private const val KEY_HISTORY_NO = "historyNo"
        private const val KEY_COMMENT_ID = "commentId"

        fun getFragment(
            ownerPublicId: String,
            historyNo: Long,
            commentId: Long = 0L,
            isMyRoom: Boolean
        ) = EmojiSelectionBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_IS_MY_ROOM, isMyRoom)
                putString(KEY_PUBLIC_ID, ownerPublicId)
                putLong(KEY_HISTORY_NO, historyNo)
                putLong(KEY_COMMENT_ID, commentId)
            }
        }


    }
}
