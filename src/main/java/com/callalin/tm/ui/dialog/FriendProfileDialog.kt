/*
 * Shows another user's profile in a dialog fragment and lets the viewer visit their room, add or
 * remove them as a friend, or block them. newInstance packs every input into the arguments bundle,
 * and lazy properties read it back by the same keys. Callers chain the set...Listener methods
 * before the view is created. Friend actions go through the activity-scoped ProfileViewModel,
 * whose callbacks update the local isFriend flag, relabel the friend button through render and
 * notify the listeners. The character preview is drawn in a coroutine once the two profile colors
 * are resolved.
 */
package com.callalin.tm.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.callalin.tm.R
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.databinding.DiaolgFriendProfileBinding
import com.callalin.tm.ui.dialog.bottomsheet.DefaultListBottomSheet
import com.callalin.tm.ui.viewmodel.ProfileViewModel
import com.callalin.tm.util.getStandImageUrl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class FriendProfileDialog : Hilt_FriendProfileDialog() {

    private lateinit var binding: DiaolgFriendProfileBinding

    private val viewModel: ProfileViewModel by activityViewModels()

    @Inject
    lateinit var nxLogManager: NxLogManager

    /**
     * The safe cast yields null when the entry is absent or of another type, and onViewCreated
     * then asks the dialog to close.
     */
    private val codiItem: CodiItem? by lazy { arguments?.getSerializable("profile") as? CodiItem }
    private val publicId by lazy { arguments?.getString("publicId") ?: "" }
    private val nickname by lazy { arguments?.getString("nickname") ?: "" }
    private val msg by lazy { arguments?.getString("msg") ?: "" }
    private val characterUrl by lazy { arguments?.getString("characterUrl") ?: "" }
    private val friendSeqId by lazy { arguments?.getLong("friendSeqId", 0L) ?: 0L }
    /**
     * Unlike the other arguments this one has no fallback, so newInstance must always supply it.
     * It is first read only when a friend is added or removed.
     */
    private val relationType by lazy {
        arguments?.getSerializable("relationType") as FriendRelationType
    }

    /**
     * Listeners live only in fields, not in the arguments, so a fragment recreated by the system
     * starts with all of them null.
     */
    private var visitListener: ((String) -> Unit)? = null
    private var addOrDeleteListener: ((Boolean) -> Unit)? = null
    private var blockListener: (() -> Unit)? = null
    /**
     * The start value is replaced by the "isFriend" argument in onViewCreated. After that, only
     * the add, remove and block callbacks change it.
     */
    private var isFriend: Boolean = true

    private var dismissListener: (() -> Unit)? = null

    companion object {
        fun newInstance(
            item: CodiItem?,
            publicId: String,
            nickname: String,
            msg: String,
            characterUrl: String,
            isFriend: Boolean,
            friendSeqId: Long,
            relationType: FriendRelationType,
        ): FriendProfileDialog {
            // Keys here must match the lazy readers above. The CodiItem and the enum are stored as
            // Serializable values, which is why they are read back with getSerializable.
            return FriendProfileDialog().apply {
                arguments = bundleOf(
                    "profile" to item,
                    "publicId" to publicId,
                    "nickname" to nickname,
                    "msg" to msg,
                    "characterUrl" to characterUrl,
                    "isFriend" to isFriend,
                    "friendSeqId" to friendSeqId,
                    "relationType" to relationType,
                )
            }
        }
    }

    override fun getTheme(): Int = R.style.ProfileDarkDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back cancels the dialog, but a tap outside it does not.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiaolgFriendProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every kind of closing, including the close button, a visit, a completed block
        // and cancelling with back.
        dismissListener?.invoke()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismiss() does not stop this method, so the views below are still bound. The preview
        // then falls back to white colors.
        codiItem ?: dismiss()

        // getBoolean returns false when the key is missing.
        isFriend = arguments?.getBoolean("isFriend") ?: false

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.nickNameTv.text = nickname
        binding.themeIdTv.text = publicId
        binding.msgTv.text = msg
        render(isFriend)

        // The visit button appears only if setVisitListener was called before the view was
        // created.
        if (visitListener == null) {
            binding.visitBtn.visibility = View.GONE
        } else {
            binding.visitBtn.setOnClickListener {
                visitListener?.invoke(publicId)
                nxLogManager.sendNxLogProfilePlayPlayerEvent(
                    "profile-myroom",
                    "profile-myroom-visit",
                    "profile-myroom-visit-other"
                )
                dismiss()
            }
        }

        binding.friendBtn.setOnClickListener {
            if (isFriend) {
                val menuList = listOf(
                    getString(R.string.friend_dialog_block_function),
                    getString(R.string.friend_dialog_delete_function)
                )
                // Index 0 blocks the user, index 1 removes the friend
                DefaultListBottomSheet(menuList, true) {
                    // The bottom sheet returns the chosen label, so its position is recovered with
                    // indexOf. A label not in the list gives -1 and matches neither branch.
                    when (menuList.indexOf(it)) {
                        0 -> {
                            activity?.let { activity ->
                                DialogUtil.show2ButtonDialog(
                                    activity,
                                    "",
                                    getText(R.string.view_description_userblock_confirm),
                                ) { isOk ->
                                    if (isOk) {
                                        // The block request is sent only after the user confirms.
                                        // Its success dialog's callback clears isFriend, notifies
                                        // blockListener and closes, so no relabel is needed.
                                        viewModel.addBlock(publicId) {
                                            DialogUtil.showDialog(
                                                activity,
                                                "",
                                                getText(R.string.view_description_userblock_success),
                                            ) {
                                                isFriend = false
                                                blockListener?.invoke()
                                                dismiss()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        1 -> {
                            // Success flips the flag, for example isSuccess=true gives
                            // isFriend=false, an "add" label and false passed to the listener. On
                            // failure the user stays a friend.
                            viewModel.removeFriend(publicId, relationType) { isSuccess ->
                                isFriend = !isSuccess
                                render(isFriend)
                                addOrDeleteListener?.invoke(isFriend)
                            }
                        }
                    }
                }.show(childFragmentManager, "DefaultListBottomSheet")
            } else {
                // This mirrors removal: isFriend takes the result directly, and the add event is
                // logged only on success.
                viewModel.addFriend(publicId, nickname, relationType) { isSuccess ->
                    isFriend = isSuccess
                    render(isFriend)
                    addOrDeleteListener?.invoke(isFriend)
                    if (isSuccess) {
                        nxLogManager.sendNxLogAddFriendPlayPlayerEvent(
                            "profile",
                            "profile-friend",
                            "profile-friend-add",
                            "profile-friend-add",
                            publicId,
                        )
                    }
                }
            }
        }

        // Runs in the fragment's lifecycleScope, so it is cancelled with the fragment. Missing
        // profile colors default to "#FFFFFF" before selectColor resolves them.
        lifecycleScope.launch {
            val codiBgColor =
                viewModel.selectColor(codiItem?.profile?.background ?: "#FFFFFF")
            val codiOutlineColor =
                viewModel.selectColor(codiItem?.profile?.outLine ?: "#FFFFFF")
            binding.characterIv.preview(
                characterUrl.getStandImageUrl(),
                codiItem?.profile,
                codiBgColor,
                codiOutlineColor,
                null,
            )
        }
    }

    /**
     * Each setter returns this so calls can be chained on the result of newInstance before
     * showing.
     */
    fun setDisMissListener(listener: () -> Unit): FriendProfileDialog {
        this.dismissListener = listener
        return this
    }

    fun setVisitListener(listener: (String) -> Unit): FriendProfileDialog {
        this.visitListener = listener
        return this
    }

    fun setAddorDeleteFriendListener(listener: (Boolean) -> Unit): FriendProfileDialog {
        this.addOrDeleteListener = listener
        return this
    }

    fun setBlockListener(listener: () -> Unit): FriendProfileDialog {
        this.blockListener = listener
        return this
    }

    /**
     * Only the button label depends on this parameter. The click handler reads the isFriend field,
     * so callers must update the field first.
     */
    private fun render(isFriend: Boolean) {
        binding.friendBtn.text = if (isFriend) {
            getString(R.string.profile_dialog_delete_friend)
        } else {
            getString(R.string.profile_dialog_add_friend)
        }
    }
}
