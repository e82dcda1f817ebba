/*
 * Lists Friend entries for picking a friend, either for a slot or to open a profile.
 * getItemViewType sends follower entries to the parent class's follower row and all others to
 * FriendSelectViewHolder. In slot-select mode, rows whose friendNo appears in
 * selectedFriendWidgets are highlighted and checked. Tapping an unchecked row calls onSelectSlot.
 * Outside slot mode, taps call onSelectProfile. Each friend row is bound by one of three paths,
 * chosen by friendType and friendNo.
 */
package com.callalin.tm.ui.adapter.friend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.Profile
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ItemFollowerListBinding
import com.callalin.tm.databinding.ItemFriendSelectBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

/**
 * addFriendClickListener and onSelectProfile are handed to FollowersListRecyclerViewAdapter, so
 * follower rows use the same callbacks. The friends list that every override here reads is not
 * declared in this class.
 */
class FriendSelectRecyclerViewAdapter (
    private val selectedFriendWidgets: List<Friend>,
    val isSlotSelectMode: Boolean,
    private val localeManager: LocaleManager,
    val onSelectProfile: (Friend) -> Unit,
    private val onSelectSlot: (Friend) -> Unit,
    private val addFriendClickListener: (Friend) -> Unit
) : FollowersListRecyclerViewAdapter(addFriendClickListener, onSelectProfile) {
    /**
     * getItemViewType and onCreateViewHolder must agree on these values: 0 builds the
     * friend-select row, and any other value builds the follower row.
     */
    private var VIEW_TYPE_FRIEDN = 0
    private val VIEW_TYPE_FOLLOWER = 1

    init {
        // Stable ids let RecyclerView track rows by friendNo across updates, so two entries with
        // the same friendNo would be treated as one item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return friends[position].friendNo
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is FriendSelectViewHolder) {
            holder.bind(friends[position])
        } else if (holder is FollowerViewHolder) {
            holder.bind(friends[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        if (viewType == VIEW_TYPE_FRIEDN) {
            val binding =
                ItemFriendSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FriendSelectViewHolder(binding)
        } else {
            val binding =
                ItemFollowerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FollowerViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return friends.size
    }

    /**
     * An entry with isFollower true gets type 1 and the follower layout; every other entry gets
     * the friend-select layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (friends[position].isFollower) {
            VIEW_TYPE_FOLLOWER
        } else {
            VIEW_TYPE_FRIEDN
        }
    }

    inner class FriendSelectViewHolder(private val itemBinding: ItemFriendSelectBinding) :
        BaseViewHolder<Friend>(itemBinding.root) {
        /**
         * Views are recycled, so visibility, background, radio state and button visibility are
         * reset before any highlighting is applied.
         */
        override fun bind(item: Friend) {
            itemBinding.root.visibility = View.VISIBLE
            itemBinding.root.background =
                itemBinding.root.context.getDrawable(R.drawable.bg_round_r22_color_262_opacity_30_stroke_white_25)
            itemBinding.radioBtn.isChecked = false
            itemBinding.itemBtn.visibility = View.VISIBLE

            // The loop compares every selected widget against the row's friendNo, so binding one
            // row costs time proportional to selectedFriendWidgets.size. A match swaps in the
            // green-stroked background and checks the radio button.
            if (isSlotSelectMode)
                for (widget in selectedFriendWidgets)
                    if (widget.friendNo == item.friendNo) {
                        itemBinding.root.background =
                            itemBinding.root.context.getDrawable(R.drawable.bg_round_r22_color_1o4f_1dp_stroke_1ddf4f)
                        itemBinding.radioBtn.isChecked = true
                    }

            // Removes any listener left from an earlier bind, since the npcFriend and randomFriend
            // paths never set one.
            itemBinding.friendCharacterIv.setOnClickListener(null)
            // For example, a General friend with friendNo -4 goes to npcFriend, while -3 or 12
            // goes to generalFriend. Random types outside slot mode become GONE but keep their
            // adapter position. A friendType matched by no branch gets only the reset above, so
            // its text keeps whatever the recycled view last showed.
            when (item.friendType.type) {
                FriendType.General.type -> {
                    if (item.friendNo < -3) npcFriend(item)
                    else generalFriend(item)
                }

                FriendType.RandomThemeFriend.type, FriendType.RandomFollower.type,
                FriendType.RandomRecommendationFriend.type -> {
                    if (isSlotSelectMode) randomFriend(item)
                    else itemBinding.root.visibility = View.GONE
                }
            }
        }

        private fun generalFriend(item: Friend) {
            itemBinding.friendCharacterIv.initCharacterPreview()

            itemBinding.friendThemenickTv.text = item.themenick
            itemBinding.friendThemeidTv.text = item.name_ko
            itemBinding.friendMsgTv.text = item.comment_ko

            itemBinding.friendThemeidTv.visibility = View.VISIBLE
            itemBinding.friendThemenickTv.visibility = View.VISIBLE
            // Both an empty and a null Korean comment hide the message line instead of showing a
            // blank one.
            if (item.comment_ko == "" || item.comment_ko == null) itemBinding.friendMsgTv.visibility =
                View.GONE else itemBinding.friendMsgTv.visibility = View.VISIBLE
            itemBinding.randomMsgTv.visibility = View.GONE

            // The friend icon shows only for the Following and FollowerBack relations.
            if (item.relationtype == FriendRelationType.Following || item.relationtype == FriendRelationType.FollowerBack) {
                itemBinding.friendIv.visibility = View.VISIBLE
            } else {
                itemBinding.friendIv.visibility = View.GONE
            }

            // In slot mode, a tap on an already checked row does nothing, so a slot can't be
            // reselected with the same friend. Outside slot mode, every tap opens the profile.
            itemBinding.itemBtn.setOnClickListener {
                if (!itemBinding.radioBtn.isChecked && isSlotSelectMode) {
                    onSelectSlot(item)
                } else {
                    if (!isSlotSelectMode) onSelectProfile(item)
                }
            }

            if (isSlotSelectMode) {
                itemBinding.radioBtn.visibility = View.VISIBLE
            } else {
                itemBinding.radioBtn.visibility = View.GONE
                // Outside slot mode the button's background is cleared, so the row shows only its
                // rounded item background.
                itemBinding.itemBtn.setBackgroundResource(0)
            }

            // A friend with no codiItem, or a codiItem without a profile, gets a fixed default
            // Profile, so the preview always receives a value.
            val profile = item.codiItem?.profile ?: Profile(
                "10001001", "11001001", "12001001"
            )
            itemBinding.friendCharacterIv.preview(
                item.imageUrl,
                profile,
                item.profileBackground,
                item.profileOutline
            ) {
                // The preview callback opens the profile only outside slot mode. In slot mode,
                // slot selection goes only through itemBtn.
                if (!isSlotSelectMode) onSelectProfile(item)
            }
        }

        private fun npcFriend(item: Friend) {
            // The row shows the image from imageUrl, cropped, instead of the character preview
            // that generalFriend draws.
            itemBinding.friendCharacterIv.initPreview()
            ImageManager.setCropImage(
                itemBinding.root.context,
                item.imageUrl,
                itemBinding.friendCharacterIv.getImageView(),
                ImageManager.PlaceHolderType.NONE
            )
            // A null locale falls back to the English name and comment. A locale with no branch
            // here leaves both text views as they were in the view's last bind.
            when (localeManager.getLocale()) {
                null -> {
                    itemBinding.friendThemenickTv.text = item.name_en
                    itemBinding.friendMsgTv.text = item.comment_en
                }

                LocaleType.Korea -> {
                    itemBinding.friendThemenickTv.text = item.name_ko
                    itemBinding.friendMsgTv.text = item.comment_ko
                }

                LocaleType.UnitedStatesOfAmerica -> {
                    itemBinding.friendThemenickTv.text = item.name_en
                    itemBinding.friendMsgTv.text = item.comment_en
                }

                LocaleType.Japan -> {
                    itemBinding.friendThemenickTv.text = item.name_ja
                    itemBinding.friendMsgTv.text = item.comment_ja
                }

                LocaleType.China -> {
                    itemBinding.friendThemenickTv.text = item.name_zh_hans
                    itemBinding.friendMsgTv.text = item.comment_zh_hans
                }

                LocaleType.Taiwan -> {
                    itemBinding.friendThemenickTv.text = item.name_zh_hant
                    itemBinding.friendMsgTv.text = item.comment_zh_hant
                }
                else -> {}
            }
            // The theme id stays hidden, and the message line is always visible, even when the
            // chosen comment is empty.
            itemBinding.friendThemeidTv.visibility = View.GONE
            itemBinding.friendThemenickTv.visibility = View.VISIBLE
            itemBinding.friendMsgTv.visibility = View.VISIBLE
            itemBinding.randomMsgTv.visibility = View.GONE

            // Same relation rule as generalFriend: the icon shows only for Following or
            // FollowerBack.
            if (item.relationtype == FriendRelationType.Following || item.relationtype == FriendRelationType.FollowerBack) {
                itemBinding.friendIv.visibility = View.VISIBLE
            } else {
                itemBinding.friendIv.visibility = View.GONE
            }

            itemBinding.itemBtn.setOnClickListener {
                if (!itemBinding.radioBtn.isChecked && isSlotSelectMode) {
                    onSelectSlot(item)
                } else {
                    if (!isSlotSelectMode) onSelectProfile(item)
                }
            }

            // The radio button appears only in slot mode. Outside it, the button background is
            // cleared as in generalFriend.
            if (isSlotSelectMode) {
                itemBinding.radioBtn.visibility = View.VISIBLE
            } else {
                itemBinding.radioBtn.visibility = View.GONE
                itemBinding.itemBtn.setBackgroundResource(0)
            }
        }

        /**
         * Reached only in slot mode, and draws a fixed drawable per random friendType instead of a
         * profile image.
         */
        private fun randomFriend(item: Friend) {
            itemBinding.friendCharacterIv.initPreview()
            itemBinding.friendMsgTv.visibility = View.GONE
            itemBinding.friendIv.visibility = View.GONE

            itemBinding.friendCharacterIv.getImageView().setImageResource(
                when (item.friendType) {
                    FriendType.RandomThemeFriend -> R.drawable.img_01_dummy_decoration1
                    FriendType.RandomFollower -> R.drawable.img_02_dummy_decoration2
                    else -> R.drawable.img_01_dummy_decoration3
                }
            )

            // An activated random entry becomes a selectable row with a type-specific nickname. An
            // inactive one shows only an explanatory message and hides the radio button and
            // itemBtn, so it can't be picked.
            if (item.isRandomFriendActivate) {
                itemBinding.friendThemenickTv.visibility = View.VISIBLE
                itemBinding.friendThemeidTv.visibility = View.GONE
                itemBinding.randomMsgTv.visibility = View.GONE
                itemBinding.radioBtn.visibility = View.VISIBLE
                itemBinding.itemBtn.visibility = View.VISIBLE
                itemBinding.friendThemenickTv.text = when (item.friendType) {
                    FriendType.RandomThemeFriend -> itemBinding.friendThemenickTv.context.getString(R.string.random_theme_friend_nickname)
                    FriendType.RandomFollower -> itemBinding.friendThemenickTv.context.getString(R.string.random_theme_follower_nickname)
                    else -> itemBinding.friendThemenickTv.context.getString(R.string.custom_profile_random_nickname)
                }
            } else {
                itemBinding.friendThemenickTv.visibility = View.GONE
                itemBinding.friendThemeidTv.visibility = View.GONE
                itemBinding.randomMsgTv.visibility = View.VISIBLE
                itemBinding.radioBtn.visibility = View.GONE
                itemBinding.itemBtn.visibility = View.GONE
                // Any random type other than RandomThemeFriend and RandomFollower, such as
                // RandomRecommendationFriend, gets an empty message.
                itemBinding.randomMsgTv.text = when (item.friendType) {
                    FriendType.RandomThemeFriend -> itemBinding.root.context.getString(R.string.friend_select_theme_friend)
                    FriendType.RandomFollower -> itemBinding.root.context.getString(R.string.friend_select_follower)
                    else -> ""
                }
            }
            // Random rows never open a profile. A tap only assigns the slot, and only when the row
            // is unchecked in slot mode.
            itemBinding.itemBtn.setOnClickListener {
                if (!itemBinding.radioBtn.isChecked && isSlotSelectMode) {
                    onSelectSlot(item)
                }
            }
        }
    }
}
