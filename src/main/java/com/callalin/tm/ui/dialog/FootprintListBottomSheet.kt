/*
 * Shows the footprint comments for one history entry of a user room as a bottom sheet, loading
 * them page by page from the activity-shared UserRoomViewModel as the user scrolls. The arguments
 * from getFragment are copied in onViewCreated into publicId, historyNo and isMyRoom, which the
 * view-model calls then pass along. The adapter's callbacks open report, delete, emoji and profile
 * dialogs, and these call back into the view model. The widgetComments flow, collected while the
 * sheet is started, fills either the list or an empty placeholder. On dismiss the sheet runs its
 * listener once and clears the shared view model.
 */
package com.callalin.tm.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.FootprintData
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.databinding.DialogBottomSheetMsgInputBinding
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.adapter.FootPrintListRecyclerViewAdapter
import com.callalin.tm.ui.dialog.bottomsheet.EmojiHistoryBottomSheet
import com.callalin.tm.ui.dialog.bottomsheet.EmojiSelectionBottomSheet
import com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FootprintListBottomSheet : Hilt_FootprintListBottomSheet() {

    private lateinit var binding: DialogBottomSheetMsgInputBinding
    /**
     * Set through setDismissListener before the sheet is shown, and invoked at most once in
     * onDismiss.
     */
    private var listener: (() -> Unit)? = null
    /**
     * Scoped to the host activity, so its state outlives this sheet; that is why onDismiss calls
     * clear.
     */
    private val viewModel: UserRoomViewModel by activityViewModels()

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Read from the view model on first access, which is the adapter construction in
     * onViewCreated.
     */
    val myWidgetInfo: MyWidget by lazy { viewModel.myWidget }

    private lateinit var publicId: String
    /**
     * Replaced in onViewCreated by the historyno argument; the 1 only holds until then.
     */
    private var historyNo = 1L
    private var isMyRoom = false
    /**
     * Blocks further page requests from the scroll listener. It becomes true when a request is
     * triggered and false only when a non-empty list arrives. If commendHasMore is false, it stays
     * true, so later scrolls request nothing until a new list comes in.
     */
    private var isLoading = false
    /**
     * Passed unchanged as the last argument of every getWidgetComments call and never reassigned.
     */
    private var page = 20
    /**
     * Placeholder added to contentLl when the list is empty; null whenever it is not on screen.
     */
    private var emptyView: TextView? = null
    private lateinit var commentAdapter: FootPrintListRecyclerViewAdapter
    /**
     * onCreateDialog reads this through the theme property when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Starting in STATE_EXPANDED opens the sheet at full height instead of its collapsed peek
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetMsgInputBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The listener is nulled after its call, so a second dismiss cannot run it again. Clearing the
     * view model afterwards resets the shared comment state for the next sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.invoke()
        listener = null
        viewModel.clear()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart; ADJUST_RESIZE shrinks it when the keyboard appears,
        // keeping the input row visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    companion object {
        /**
         * These keys must match the literal strings that onViewCreated reads back, including the
         * lowercase "historyno".
         */
        private const val KEY_PUBLIC_ID = "publicId"
        private const val KEY_HISTORY_NO = "historyno"
        private const val KEY_IS_MY_ROOM = "isMyRoom"
        /**
         * Builds the sheet with its arguments in a Bundle, so they survive fragment re-creation.
         */
        fun getFragment(
            id: String,
            historyNo: Long,
            isMyRoom: Boolean
        ): FootprintListBottomSheet {
            val fragment = FootprintListBottomSheet()
            val args = Bundle()
            args.putBoolean(KEY_IS_MY_ROOM, isMyRoom)
            args.putString(KEY_PUBLIC_ID, id)
            args.putLong(KEY_HISTORY_NO, historyNo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each callback reads publicId, historyNo and isMyRoom at click time, not when the adapter is
     * built. A null widget name is passed on as "".
     */
    private fun getCommentAdapter(): FootPrintListRecyclerViewAdapter {
        return FootPrintListRecyclerViewAdapter(
            myWidgetInfo.name ?: "",
            reportClickListener = { comment ->
                activity?.let { activity ->
                    ReportDialog(activity) { reason ->
                        viewModel.commentComplain(
                            publicId,
                            historyNo,
                            comment.commentId,
                            reason.toLong()
                        ) {
                            // Once the complaint call reports back, the whole sheet closes, not
                            // only the report dialog.
                            this@FootprintListBottomSheet.dismiss()
                        }
                    }.show()
                }
            },
            deleteClickListener = { comment ->
                activity?.let { activity ->
                    val yesStr = getString(R.string.view_description_footprint_deletemessage)
                    // The delete request is sent only when the two-button dialog returns true.
                    DialogUtil.show2ButtonDialog(
                        activity,
                        msg = yesStr
                    ) { result ->
                        if (result)
                            viewModel.deleteWidgetComment(
                                publicId,
                                historyNo,
                                comment.commentId
                            )
                    }
                }
            },
            emojiClickListener = { comment ->
                activity?.let { activity ->
                    EmojiSelectionBottomSheet.getFragment(
                        publicId,
                        historyNo,
                        comment.commentId,
                        isMyRoom
                    ).setDismissListener { position ->
                        viewModel.swapList(position, comment)
                    }.show(activity.supportFragmentManager, "emoji_bottom_sheet")
                }
            },
            fastEmojiClickListener = { comment, position ->
                activity?.let {
                    // The quick reaction is sent first; the local list is reordered through
                    // swapList only in its callback. The full emoji picker instead reorders when
                    // its sheet is dismissed.
                    viewModel.setEmojiReaction(
                        publicId,
                        historyNo,
                        comment.commentId,
                        position
                    ) {
                        viewModel.swapList(position, comment)
                    }
                }
            },
            longClickListener = { comment ->
                showEmojiHistoryBottomSheet(comment)
            },
            emojiMoreListener = { comment ->
                showEmojiHistoryBottomSheet(comment)
            },
            onSelectProfile = { comment ->
                if (myWidgetInfo.name == comment.themeId) return@FootPrintListRecyclerViewAdapter

                val isFriend = FriendRelationType.fromType(comment.relation) == FriendRelationType.Following
                        || FriendRelationType.fromType(comment.relation) == FriendRelationType.FollowerBack

                val profileDialog = FriendProfileDialog.newInstance(
                    item = comment.codiItem,
                    publicId = comment.themeId ?: "",
                    nickname = comment.themeNick,
                    msg = comment.codiItem?.texts ?: "",
                    characterUrl = comment.characterImgUrl,
                    isFriend = isFriend,
                    friendSeqId = comment.seqId,
                    relationType = FriendRelationType.fromType(comment.relation)
                )
                    .setVisitListener { themeId ->
                        activity?.let { activity ->
                            UserRoomActivity.startActivity(activity, themeId)
                        }
                    }
                    .setDisMissListener { }
                profileDialog.show(
                    childFragmentManager,
                    "ProfileWidgetDialog"
                )
            }
        )
    }

    /**
     * Reads the arguments before anything else, because the adapter callbacks, the scroll listener
     * and the first fetch all use those fields.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            publicId = it.getString("publicId").toString()
            historyNo = it.getLong("historyno")
            isMyRoom = it.getBoolean("isMyRoom")
        }

        Timber.d("test publicId : $publicId")



        // Building the adapter here triggers the lazy myWidgetInfo read.
        commentAdapter = getCommentAdapter()

        with(binding) {
            recyclerView.apply {
                // With no item animator, list submissions and swaps redraw in place without change
                // animations.
                itemAnimator = null
                setPadding(0,0,0,0)
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = commentAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(
                            recyclerView,
                            dx,
                            dy
                        )
                        // Example: with 20 items loaded and position 18 the last visible one, 18
                        // >= 20 - 2 holds and the next page is requested.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        val totalItemCount = layoutManager.itemCount
                        // Load the next page once the end of the list is near
                        if (!isLoading && lastVisibleItem >= totalItemCount - 2) {
                            isLoading = true
                            if (viewModel.commendHasMore) {
                                // The commentId of the last loaded comment is the cursor for the
                                // next page; the first page uses 0 instead.
                                viewModel.getWidgetComments(
                                    publicId,
                                    historyNo,
                                    viewModel.widgetComments.value.last().commentId,
                                    page
                                )
                            }
                        }
                    }
                })
            }

            titleTv.text = getString(R.string.footprints)

            closeBtn.setOnClickListener {
                this@FootprintListBottomSheet.dismiss()
            }
        }

        // repeatOnLifecycle stops collecting when the sheet leaves STARTED and restarts when it
        // returns. collectLatest drops handling of an older list once a newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.widgetComments.collectLatest { list ->
                    Timber.d("swapList test  widgetComments collect list size " + list.size)
                    // An empty list does not reset isLoading; only a non-empty list does.
                    if (list.isEmpty()) {
                        setEmptyView()
                    } else {
                        isLoading = false
                        // Any placeholder from an earlier empty result is detached before the list
                        // is shown again.
                        emptyView?.apply {
                            binding.contentLl.removeView(this)
                            emptyView = null
                        }
                        binding.recyclerView.visibility = View.VISIBLE
                        // submitList diffs the new list against the current one instead of
                        // rebuilding every row.
                        commentAdapter.submitList(list)
                    }
                }
            }
        }

        with(binding) {
            // In the viewer's own room the whole input row is hidden, so only other users' rooms
            // accept new comments from here.
            if (isMyRoom) {
                inputEt.visibility = View.GONE
                sendBtn.visibility = View.GONE
                inputCl.visibility = View.GONE
            } else {
                inputEt.visibility = View.VISIBLE
                sendBtn.visibility = View.VISIBLE
                inputCl.visibility = View.VISIBLE
            }
            inputEt.addTextChangedListener(object : TextWatcher {
                override
                fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override
                fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override
                fun afterTextChanged(s: Editable?) {
                    // Empty or null text disables the send button.
                    sendBtn.isEnabled = !(s == null || s.isEmpty())
                }

            })

            sendBtn.setOnClickListener {
                // Rechecked on click, so an empty field never sends a comment.
                if (sendBtn.isEnabled) {
                    viewModel.setWidgetComment(
                        publicId,
                        historyNo,
                        0,
                        inputEt.text.toString()
                    ) {

                    }
                    inputEt.hideKeyboard(requireActivity())
                    // Clearing the field fires afterTextChanged, which disables sendBtn until new
                    // text is typed.
                    inputEt.setText("")
                }
            }
        }

        // Each true value refetches the first page from cursor 0 and scrolls back to the top;
        // false values are ignored.
        viewModel.isUserRoomReload.observe(this) {
            if (it) {
                viewModel.getWidgetComments(publicId, historyNo, 0L, page)
                binding.recyclerView.scrollToPosition(0)
            }
        }

        // Initial load: cursor 0 fetches the first page, which then reaches the list through the
        // widgetComments collector.
        viewModel.getWidgetComments(publicId, historyNo, 0L, page)
    }

    /**
     * Returns the sheet itself, so it can be chained between getFragment and show.
     */
    fun setDismissListener(listener: () -> Unit): FootprintListBottomSheet {
        this.listener = listener
        return this
    }

    private fun setEmptyView() {
        // Returns quietly if the fragment is no longer attached to a context.
        val safeContext = context ?: return
        // Remove the previous empty view
        emptyView?.apply {
            // Removing any earlier placeholder first keeps at most one in contentLl.
            binding.contentLl.removeView(this)
            emptyView = null
        }

        // Hide the main RecyclerView
        binding.recyclerView.visibility = View.GONE

        // Create and set up the empty view

        val emptyView= TextView(safeContext)
        emptyView.text = getString(R.string.widget_empty_msg)
        emptyView.textSize = 14F
        emptyView.setBackgroundColor(Color.WHITE)
        emptyView.setTextColor(emptyView.resources.getColor(R.color.primary_grey))
        emptyView.gravity = Gravity.CENTER
        // The local val shadows the field, so the field is assigned explicitly for later removal.
        this@FootprintListBottomSheet.emptyView = emptyView

        // addView gives the view layout params from contentLl; the cast and resize below depend on
        // that.
        binding.contentLl.addView(emptyView)

        val params = emptyView.layoutParams as ViewGroup.MarginLayoutParams
        emptyView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A fixed 210dp height, converted to pixels for this context, gives the empty message a
        // stable block of space.
        emptyView.layoutParams.height = UnitUtil.dpToPx(safeContext,210f).toInt()
        // Reassigning the params requests a new layout so the width and height changes take
        // effect.
        emptyView.layoutParams = params
    }
    /**
     * Passes the comment's own historyno rather than this sheet's historyNo, and its dismiss
     * listener does nothing.
     */
    private fun showEmojiHistoryBottomSheet(comment: FootprintData) {
        activity?.let { activity ->
            EmojiHistoryBottomSheet.getFragment(
                publicId,
                comment.historyno,
                comment.commentId
            ).setDismissListener {

            }.show(activity.supportFragmentManager, "emoji_history_bottom_sheet")
        }
    }
}
