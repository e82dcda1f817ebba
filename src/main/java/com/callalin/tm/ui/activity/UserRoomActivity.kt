/*
 * Shows another user's widget room, found by the public id passed in the launch intent, and lets
 * the visitor like it, react with emoji, open footprints, report or block the owner, and add them
 * as a friend. onCreate reads the intent flags, wires click listeners and LiveData observers, then
 * asks UserRoomViewModel to load the room; the room's content is redrawn each time the
 * userWidgetRoomContainer observer fires. Most listeners are small nested Function classes that
 * hold the activity and call back into its viewModel, themeId and userHistoryNo, and several
 * reload the room afterwards so the screen catches up. The isFriend field is written by the room
 * observer, setAddFriendBtn and both add-friend paths, so whichever runs last decides its value.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.callalin.tm.GlobalApplication
import com.callalin.tm.R
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.model.FootprintData
import com.callalin.tm.data.model.Profile
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.UserWidgetRoomContainer
import com.callalin.tm.data.model.widget.WidgetData
import com.callalin.tm.databinding.ActivityUserRoomBinding
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.dialog.FootprintListBottomSheet
import com.callalin.tm.ui.dialog.FriendProfileDialog
import com.callalin.tm.ui.dialog.bottomsheet.DefaultListBottomSheet
import com.callalin.tm.ui.dialog.bottomsheet.EmojiHistoryBottomSheet
import com.callalin.tm.ui.dialog.bottomsheet.EmojiSelectionBottomSheet
import com.callalin.tm.ui.viewmodel.friend.ThemeFriendViewModel
import com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.ReportDialog
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.util.EtcUtil

@AndroidEntryPoint
class UserRoomActivity : Hilt_UserRoomActivity() {
    /**
     * Intent keys and launchers: all three launchers store the id under FRIEND_INFO and differ
     * only in which boolean flag they add.
     */
    companion object {
        private const val FRIEND_INFO = "FRIEND_INFO"
        private const val ADD_FRIEND = "ADD_FRIEND"
        private const val FROM_RANKING = "fromRanking"

        /**
         * Plain entry with neither flag set, so the back button defers to the application and no
         * friend request is sent.
         */
        fun startActivity(context: Context, themeId: String) {
            val intent = Intent(context, UserRoomActivity::class.java)
            intent.putExtra(FRIEND_INFO, themeId)
            context.startActivity(intent)
        }

        /**
         * Sets ADD_FRIEND so onCreate sends a friend request for themeId as soon as the screen is
         * created.
         */
        fun addFriendStartActivity(context: Context, themeId: String) {
            val intent = Intent(context, UserRoomActivity::class.java)
            intent.putExtra(FRIEND_INFO, themeId)
            intent.putExtra(ADD_FRIEND, true)
            context.startActivity(intent)
        }

        /**
         * Sets FROM_RANKING so the back button only finishes this activity instead of asking the
         * application to close screens.
         */
        fun startActivityFromRanking(context: Context, themeId: String) {
            val intent = Intent(context, UserRoomActivity::class.java)
            intent.putExtra(FRIEND_INFO, themeId)
            intent.putExtra(FROM_RANKING, true)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before any listener can run; left public because nested listener
     * classes such as NoEmojiCallback read it.
     */
    lateinit var binding: ActivityUserRoomBinding
    private val viewModel: UserRoomViewModel by viewModels()

    /**
     * Stays empty until the first room container with a publicid arrives; addFriend sends whatever
     * value it holds at that moment.
     */
    private var nickname = ""

    /**
     * Public id of the visited user, set once in onCreate and read by the nested listeners to
     * reload, react, report and block.
     */
    lateinit var themeId: String
    private var isAddFriend = false
    private var isFromRanking = false

    /**
     * Holds the profile dialog built by the most recent avatar tap; each tap replaces it.
     */
    private var profileDialog: FriendProfileDialog? = null
    /**
     * Read when the profile dialog is built, so the dialog opens with the friend state as of that
     * tap.
     */
    var isFriend = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // A missing extra becomes the text "null" through toString, so themeId is never null.
        themeId = intent.getStringExtra(FRIEND_INFO).toString()
        isAddFriend = intent.getBooleanExtra(ADD_FRIEND, false)
        isFromRanking = intent.getBooleanExtra(FROM_RANKING, false)

        // From ranking only this screen closes; otherwise the application closes screens, using
        // UserRoomFinish when containsFriendsForWidgetActivity is true and
        // otherThanMainAndSettingFinish when it is false.
        binding.backBtn.setOnClickListener {
            if (isFromRanking) {
                finish()
            } else {
                if ((application as GlobalApplication).containsFriendsForWidgetActivity()) {
                    (application as GlobalApplication).UserRoomFinish()
                } else {
                    (application as GlobalApplication).otherThanMainAndSettingFinish()
                }
            }
        }
        // Runs before the room has loaded, so nickname is still empty here. SUCCESS shows the
        // added dialog and the friend icon, INVALID shows the already-added dialog, and any other
        // result is ignored.
        if (isAddFriend) {
            viewModel.checkAndAddThemeFriendWithPublicId(
                themeId,
                nickname
            ) { addFriendResultType: ThemeFriendViewModel.AddFriendResultType ->
                when (addFriendResultType) {
                    ThemeFriendViewModel.AddFriendResultType.SUCCESS -> {
                        DefaultDialog(
                            this,
                            getString(R.string.user_room_activity_content_added_new_friend),
                            "",
                            InvitationDialogCallback
                        ).show()

                        // Same visibility switch as setAddFriendBtn(true), done directly because
                        // this path has no room data yet.
                        binding.addFriendBtn.visibility = View.GONE
                        binding.addFriendIv.visibility = View.GONE
                        binding.friendIv.visibility = View.VISIBLE
                        isFriend = true
                    }

                    ThemeFriendViewModel.AddFriendResultType.INVALID -> {
                        DefaultDialog(
                            this,
                            getString(R.string.user_room_activity_content_already_added_friend),
                            "",
                            AlreadyAddedDialogCallback
                        ).show()
                    }

                    else -> {}
                }
            }
        }

        binding.footprintBtn.setOnClickListener {
            // If tapped before the room has loaded, userHistoryNo() passes 0; closing the sheet
            // reloads the room through FootprintDismissListener.
            FootprintListBottomSheet.getFragment(themeId, userHistoryNo(), false)
                .setDismissListener (FootprintDismissListener(this))
                .show(supportFragmentManager, "footprint_bottom_sheet")
        }

        binding.floatingBtn.setOnClickListener {
            // The list is the report label followed by the dismiss label, and
            // DefaultListItemListener maps the picked string back to its index in this same list,
            // so the order matters.
            val itemStringList = with(getString(R.string.setting_activity_report)) {
                listOf(this, getString(R.string.dialog_dismiss))
            }
            val bottomSheet = DefaultListBottomSheet(
                itemStringList,
                false,
                DefaultListItemListener(itemStringList, this)
            )
            bottomSheet.show(
                supportFragmentManager,
                "DefaultListBottomSheet"
            )
        }

        // The help button is shown only while the view model holds a FAQ address, and hidden when
        // it is null.
        viewModel.friendWidgetFaqAddr.observe(this) {
            FaqAddressObserver(binding, this).invoke(it)
        }

        binding.emojiBtn.setOnClickListener {
            // After the selection sheet closes, EmojiDismissListener reloads the room so a newly
            // added reaction appears.
            EmojiSelectionBottomSheet.getFragment(themeId, userHistoryNo(), 0L, false)
                .setDismissListener(EmojiDismissListener(this))
                .show(supportFragmentManager, "emoji_bottom_sheet")
        }

        // While loading, the progress overlay is visible and the status bar colour is switched;
        // both revert when loading ends.
        viewModel.progressing.observe(this) { isProgressing ->
            if (isProgressing) {
                binding.progressView.root.visibility = View.VISIBLE
                setStatusBarColor(true)
            } else {
                binding.progressView.root.visibility = View.GONE
                setStatusBarColor(false)
            }
        }

        // After a report succeeds, the current container's widget is rebuilt as a MyWidget and the
        // character view switches to its complaint layout; nothing changes if the container has no
        // widget data or the conversion returns null.
        viewModel.widgetComplainSuccess.observe(this) { isComplainProcessed ->
            if(isComplainProcessed) {
                viewModel.userWidgetRoomContainer.value.let { userWidgetRoomContainer ->
                    userWidgetRoomContainer.widgetData?.let { widgetData ->
                        widgetData.convertToMyWidget(userWidgetRoomContainer.publicid, userWidgetRoomContainer.themenick)?.let { widget ->
                            binding.mycharacterRl.setComplainMatchedLayout(widget)
                        }
                    }
                }
            }
        }

        // A reload request fetches the room again with UserRoomReloadCallback, which shows the
        // visit refusal dialog and closes the screen when it is dismissed.
        viewModel.isUserRoomReload.observe(this) { isReload ->
            if(isReload) {
                viewModel.getUserWidgetRoom(themeId, UserRoomReloadCallback(this))
            }
        }

        viewModel.userWidgetRoomContainer.observe(this) { container ->
            if (container.publicid.isEmpty()) {
                return@observe
            }
            nickname = container.themenick
            binding.userRoomThemenickTv.text = nickname
            binding.userRoomThemeidTv.text = container.publicid
            binding.titleTv.text =
                getString(R.string.friend_first_widget_activity_installation_completed, container.themenick)

            // Emoji chips are cleared first so that repeated reloads do not stack duplicates; with
            // no reactions, the row is hidden instead.
            binding.emojiLayout.removeAllViews()
            if (container.widgetData?.extendData?.reactions != null) {
                binding.emojiLayout.visibility = View.VISIBLE
                binding.emojiLayout.addEmoji(
                    container.widgetData?.extendData?.reactions!!,
                    EmojiClickListener(this),
                    EmojiLongClickListener(this),
                    null
                )
            } else {
                NoEmojiCallback(this).invoke()
            }

            container.widgetData?.let { widgetData ->
                // Relation 0 and 2 do not count as friends; the own room always does
                isFriend = ((viewModel.userWidgetRoomContainer.value.relation
                        != 0 && viewModel.userWidgetRoomContainer.value.relation
                        != 2) || themeId == viewModel.user?.publicId)

                with(widgetData.codiItem) {
                    // The avatar is loaded only when the outfit item has an avatarImageUrl, inside
                    // lifecycleScope because loadAvatarImage suspends; the job is cancelled when
                    // the activity is destroyed.
                    this?.equipments?.avatarImageUrl?.let { itemUrl ->
                        lifecycleScope.launch {
                            loadAvatarImage(
                                this@UserRoomActivity,
                                widgetData,
                                itemUrl,
                                container
                            )
                        }
                    }
                }
            }

            // A missing widget shows a like count of 0.
            setMyWidgetRoomInfo(container.widgetData)

            // Like state is applied only when widget data exists; otherwise the like icon keeps
            // whatever state it had before.
            if (container.widgetData != null) {
                setLikeUI(container.widgetData?.extendData?.yourlike == true)
            }

            // Without an outfit item the placeholder layout replaces the character view; otherwise
            // setUserCharacter shows the converted widget.
            if (container.widgetData?.codiItem == null) {
                binding.noCharacterWidgetLayout.visibility = View.VISIBLE
                binding.mycharacterRl.visibility = View.GONE
            } else {
                setUserCharacter(
                    container.widgetData?.convertToMyWidget(
                        container.publicid,
                        container.themenick
                    )
                )
            }

            // Uses the same relation rule as the isFriend assignment above, but compares the
            // widget's publicId with the viewer's, and overrides isFriend again. Example: relation
            // 1 shows the friend icon, while relation 2 in another user's room shows the add
            // button.
            setAddFriendBtn(
                ((container.relation
                        != 0 && container.relation
                        != 2) || container.widgetData?.publicId == viewModel.user?.publicId)
            )
        }
        // Initial load: the first callback marks the room as empty and shows a force-leaving
        // dialog that finishes the screen on dismiss; the second shows the blocked-user dialog,
        // whose callback also finishes the screen.
        viewModel.getUserWidgetRoom(themeId,
            {
                binding.noCharacterWidgetLayout.visibility = View.VISIBLE
                val msg = getString(R.string.user_room_activity_force_leaving)
                DefaultDialog(this, msg, "", VisitRefusalCallback)
                    .setDismissListener(DialogDismissListener(this))
                    .show()

            }, {
                DefaultDialog(
                    this,
                    getString(R.string.user_room_activity_this_user_is_blocked_user),
                    "",
                    BlockedDialogCallback(this)
                ).show()
            })
    }

    /**
     * Only SUCCESS changes the screen, by swapping to the friend icon, logging the add event and
     * setting isFriend; any other result leaves the add button as it is.
     */
    private fun addFriend() {
        viewModel.checkAndAddThemeFriendWithPublicId(
            themeId,
            nickname
        ) { addFriendResultType: ThemeFriendViewModel.AddFriendResultType ->
            when (addFriendResultType) {
                ThemeFriendViewModel.AddFriendResultType.SUCCESS -> {
                    binding.addFriendBtn.visibility = View.GONE
                    binding.addFriendIv.visibility = View.GONE
                    binding.friendIv.visibility = View.VISIBLE
                    nxLogManager.sendNxLogAddFriendPlayPlayerEvent(
                        "myroom",
                        "myroom-friend",
                        "myroom-friend-add",
                        "myroom-friend-add",
                        themeId
                    )
                    isFriend = true
                }
                else -> {}
            }
        }
    }

    /**
     * Single place that turns a friend state into button visibility; the click listener is
     * attached only in the not-friend branch, and it stays attached after the button is hidden.
     */
    fun setAddFriendBtn(isFriend: Boolean) {
        this.isFriend = isFriend

        if (isFriend) {
            binding.addFriendBtn.visibility = View.GONE
            binding.addFriendIv.visibility = View.GONE
            binding.friendIv.visibility = View.VISIBLE
        } else {
            binding.addFriendBtn.visibility = View.VISIBLE
            binding.addFriendIv.visibility = View.VISIBLE
            binding.friendIv.visibility = View.GONE
            binding.addFriendBtn.setOnClickListener {
                addFriend()
            }
        }
    }

    /**
     * The character view gets its resume and stop calls from this activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        binding.mycharacterRl.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.mycharacterRl.onStop()
    }

    override fun onNetworkConnected() {

    }

    override fun onNetworkDisconnected() {

    }

    override fun provideViewModelsForErrorHandling() = getBaseViewModelArray(viewModel)

    /**
     * When the room is not yet liked, a tap switches the icon to on and disables it before sending
     * the like, so a second tap cannot send another request. When it is already liked, the icon
     * only shows the on state.
     */
    private fun setLikeUI(isLiked: Boolean) {
        if (!isLiked) {
            binding.todayLikeNumIv.setImageResource(R.drawable.widget_help_icon_off)
            binding.todayLikeNumIv.isEnabled = true
            binding.todayLikeNumIv.setOnClickListener {
                binding.todayLikeNumIv.setImageResource(R.drawable.widget_help_icon_on)
                binding.todayLikeNumIv.isEnabled = false
                viewModel.setWidgetLike(themeId, userHistoryNo(), 0)
            }
        } else {
            binding.todayLikeNumIv.setImageResource(R.drawable.widget_help_icon_on)
        }
    }

    /**
     * A null widget or a missing count shows 0.
     */
    private fun setMyWidgetRoomInfo(widgetData: WidgetData?) {
        binding.todayLikeNumTv.text = (widgetData?.todayLikeCount ?: 0).toString()
    }

    /**
     * The character layout is made visible even when userWidget is null; in that case it is not
     * filled. The viewer's own widget from the view model is passed alongside the visited user's
     * widget.
     */
    private fun setUserCharacter(userWidget: MyWidget?) {
        binding.noCharacterWidgetLayout.visibility = View.GONE
        binding.mycharacterRl.visibility = View.VISIBLE
        val myWidget = viewModel.myWidget
        userWidget?.let { binding.mycharacterRl.setUserRoomLayout(it, myWidget) }
    }

    /**
     * Requires a signed-in user: the !! throws if viewModel.user is null. This opens the history
     * under the viewer's own public id, whereas EmojiLongClickListener opens it under themeId.
     */
    private fun showEmojiHistoryBottomSheet(comment: FootprintData) {
        val bottomSheet = EmojiHistoryBottomSheet.getFragment(
            viewModel.user?.publicId!!,
            userHistoryNo(),
            comment.commentId
        )
            .setDismissListener(EmojiHistoryDismissListener)
        bottomSheet.show(supportFragmentManager, "emoji_history_bottom_sheet")
    }


    /**
     * Draws the visited user's character icon with the profile's colours. Tapping it opens the
     * user's profile card, whose friend and block results update this room.
     */
    private suspend fun loadAvatarImage(
        activity: UserRoomActivity,
        widgetData: WidgetData,
        itemUrl: String,
        container: UserWidgetRoomContainer
    ) {
        // Missing profile colours fall back to the Profile defaults before selectColor maps them.
        val profile = widgetData.codiItem?.profile
        val bgColor = viewModel.selectColor(profile?.background ?: Profile.Default_Background)
        val outLineColor = viewModel.selectColor(profile?.outLine ?: Profile.Default_Outline)
        binding.userRoomCharacterIconIv.preview(itemUrl, profile, bgColor, outLineColor) {
            // Built inside the tap handler, so isFriend and the container values are the ones
            // current at the moment of the tap; a missing seqId is sent as 0.
            profileDialog = FriendProfileDialog.newInstance(
                widgetData.codiItem,
                container.publicid,
                container.themenick,
                widgetData.codiItem?.texts ?: "",
                itemUrl,
                isFriend,
                widgetData.seqId ?: 0L,
                container.friendRelationType
            ).setAddorDeleteFriendListener(AddOrDeleteFriendListener(activity))
                .setBlockListener(BlockedDialogCallback(activity))
                .setDisMissListener(ProfileDismissListener)
            // Shown through the activity's fragment manager under a fixed tag, with the new dialog
            // stored in profileDialog.
            profileDialog?.show(activity.supportFragmentManager, "ProfileWidgetDialog")
        }
    }

    /**
     * Returns the loaded widget's historyNo, or 0 when there is no widget data, for example before
     * the first load finishes or for a room with no widget.
     */
    fun userHistoryNo(): Long {
        var userHistoryNo: Long = 0
        if (viewModel.userWidgetRoomContainer.value.widgetData != null) {
            userHistoryNo = viewModel.userWidgetRoomContainer.value.widgetData!!.historyNo
        }
        return userHistoryNo
    }

    /**
     * No-op callback for the dialog's confirm action.
     */
    object InvitationDialogCallback : Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * No-op callback for the already-added dialog.
     */
    object AlreadyAddedDialogCallback : Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * Reloads the room after the footprint sheet closes so the screen reflects anything done in
     * the sheet.
     */
    class FootprintDismissListener(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            activity.viewModel.getUserWidgetRoom(activity.themeId)
        }
    }

    /**
     * Matches the picked label by its position in items: index 0 opens the report dialog and index
     * 1 opens the block confirmation. A label not in the list gives -1 and does nothing, and for
     * duplicate labels indexOf returns the first position.
     */
    class DefaultListItemListener(
        private val items: List<String>,
        private val activity: UserRoomActivity
    ) : Function1<String, Unit> {

        override fun invoke(p1: String) {
            when (items.indexOf(p1)) {
                0 -> {
                    ReportDialog(
                        activity,
                        ReportReasonListener(activity)
                    ).show()
                }

                1 -> {
                    DialogUtil.show2ButtonDialog(
                        activity = activity,
                        title = "",
                        msg = activity.getText(R.string.view_description_userblock_confirm),
                        onClickListener = BlockConfirmListener(activity)
                    )
                }
            }
        }
    }

    /**
     * The chosen reason code is sent as a Long together with themeId and the current history
     * number; success arrives through the widgetComplainSuccess observer.
     */
    class ReportReasonListener(private val activity: UserRoomActivity) : Function1<Int, Unit>{
        override fun invoke(p1: Int) {
            activity.viewModel.setWidgetComplain(
                activity.themeId,
                activity.userHistoryNo(), p1.toLong()
            )

        }
    }

    /**
     * Acts only on a positive answer and only when widget data has loaded; the block request uses
     * themeId, and BlockDoneCallback runs once it completes.
     */
    class BlockConfirmListener(private val activity: UserRoomActivity) : Function1<Boolean, Unit>{
        override fun invoke(p1: Boolean) {
            if (p1) {
                with(activity) {
                    if (viewModel.userWidgetRoomContainer!!.value.widgetData != null) {
                        viewModel.userWidgetRoomContainer!!.value.widgetData!!.seqId

                        viewModel.addBlock(
                            themeId, BlockDoneCallback(activity)
                        )
                    }
                }
            }

        }
    }

    /**
     * Shows the block success message; dismissing it leads to BlockDoneDismissListener, which
     * leaves the room.
     */
    class BlockDoneCallback(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            DialogUtil.showDialog(
                activity,
                "",
                activity.getText(R.string.view_description_userblock_success),
                onDismissListener = BlockDoneDismissListener(activity)
            )
        }
    }

    /**
     * When the application reports more than two user rooms, it closes screens through
     * otherThanMainAndSettingFinish; otherwise only this activity finishes.
     */
    class BlockDoneDismissListener(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            if ((activity.application as GlobalApplication).isMoreThanTwoUserRoom()) {
                (activity.application as GlobalApplication).otherThanMainAndSettingFinish()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Applies the FAQ address to the help button: shown and clickable for a non-null address,
     * hidden for null.
     */
    class FaqAddressObserver(
        private val binding: ActivityUserRoomBinding,
        private val activity: UserRoomActivity
    ) : Function1<String?, Unit> {
        override fun invoke(p1: String?) {
            if (p1 != null) {
                binding.userRoomHelpBtn.visibility = View.VISIBLE
                binding.userRoomHelpBtn.setOnClickListener {
                    // Connectivity is checked at tap time, not when the button is shown, so a lost
                    // connection shows the network dialog instead of opening the web view.
                    if (EtcUtil.isNetWorkConnected(activity)) {
                        WebViewActivity.startActivity(activity, p1)
                    } else {
                        DialogUtil.showDialog(
                            activity,
                            activity.getText(R.string.dialog_disconnected_network_title),
                            activity.getText(R.string.dialog_disconnected_network_msg)
                        )
                    }
                }
            } else {
                binding.userRoomHelpBtn.visibility = View.GONE
            }


        }
    }

    /**
     * The Int passed by the selection sheet is ignored; closing the sheet always reloads the room.
     */
    class EmojiDismissListener(private val activity: UserRoomActivity) :
        Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            activity.viewModel.getUserWidgetRoom(activity.themeId)
        }
    }

    /**
     * Used as the failure path of a reload: the placeholder layout is shown, and the refusal
     * dialog finishes the activity when dismissed.
     */
    class UserRoomReloadCallback(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            with(activity) {
                binding.noCharacterWidgetLayout.visibility = View.VISIBLE
                DefaultDialog(
                    this, getString(R.string.popup_description_visit_refusal), "",
                    VisitRefusalCallback
                ).setDismissListener(DialogDismissListener(activity))
                    .show()
            }
        }
    }

    /**
     * The dialog's confirm action does nothing; leaving the screen is handled by
     * DialogDismissListener on dismiss.
     */
    object VisitRefusalCallback : Function0<Unit> {
        override fun invoke() {
        }
    }

    /**
     * Closes the room when the attached dialog is dismissed, however it was closed.
     */
    class DialogDismissListener(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            activity.finish()
        }
    }

    /**
     * The Int from the emoji row is passed to setEmojiReaction with themeId and the current
     * history number; the room reloads through EmojiReactionCallback afterwards.
     */
    class EmojiClickListener(private val activity: UserRoomActivity) :
        Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            with(activity) {
                viewModel.setEmojiReaction(
                    themeId, userHistoryNo(), 0,
                    p1, EmojiReactionCallback(activity)
                )
            }
        }
    }

    /**
     * Reloads the room after a reaction is sent so the emoji row shows the updated counts.
     */
    class EmojiReactionCallback(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            activity.viewModel.getUserWidgetRoom(activity.themeId)
        }
    }

    /**
     * A long press opens the emoji history for the visited room, with comment id 0.
     */
    class EmojiLongClickListener(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            EmojiHistoryBottomSheet.getFragment(
                activity.themeId, activity.userHistoryNo(),
                0
            ).setDismissListener(EmojiHistoryDismissListener)
                .show(activity.supportFragmentManager, "emoji_history_bottom_sheet")
        }
    }

    /**
     * No-op dismiss handler shared by both emoji history entry points.
     */
    object EmojiHistoryDismissListener : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
        }
    }

    /**
     * Hides the emoji row when the loaded room has no reactions.
     */
    class NoEmojiCallback(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            activity.binding.emojiLayout.visibility = View.GONE
        }
    }

    /**
     * The profile dialog's Boolean is used directly as the new friend state, updating both the
     * button and isFriend.
     */
    class AddOrDeleteFriendListener(private val activity: UserRoomActivity) :
        Function1<Boolean, Unit> {

        override fun invoke(p1: Boolean) {
            activity.setAddFriendBtn(p1)
        }
    }

    /**
     * Also used as the profile dialog's block listener, so a block from the profile card closes
     * the room too.
     */
    class BlockedDialogCallback(private val activity: UserRoomActivity) : Function0<Unit> {
        override fun invoke() {
            activity.finish()
        }
    }

    /**
     * No-op dismiss handler for the profile dialog; profileDialog keeps its reference after the
     * dialog closes.
     */
    object ProfileDismissListener : Function0<Unit> {
        override fun invoke() {
        }
    }
}
