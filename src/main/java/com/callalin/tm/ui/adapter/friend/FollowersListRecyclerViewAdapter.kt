/*
 * Shows a list of followers, each row with names, a comment, a character preview and an optional
 * follow-back button. submitList swaps in a whole new list and redraws every row.
 * onCreateViewHolder always makes a FollowerViewHolder, which onBindViewHolder fills from friends
 * at the same position. Row taps and preview taps both go to onSelectProfile, while the add button
 * goes to addFriendClickListener. Row ids come from friendNo, so they must be distinct within a
 * list.
 */
package com.callalin.tm.ui.adapter.friend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.Profile
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.databinding.ItemFollowerListBinding
import com.callalin.tm.util.BaseViewHolder

open class FollowersListRecyclerViewAdapter (
    private val addFriendClickListener: (friend: Friend) -> Unit,
    private val onSelectProfile: (friend: Friend) -> Unit

) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Replaced only through submitList, so every change is followed by a full refresh;
     * getItemCount and getItemId read it directly.
     */
    protected var friends: List<Friend> = listOf()

    init {
        setHasStableIds(true)
    }

    open inner class FollowerViewHolder(private val itemBinding: ItemFollowerListBinding) :
        BaseViewHolder<Friend>(itemBinding.root) {
        override fun bind(item: Friend) {
            with(itemBinding) {
                friendThemenickTv.text = item.themenick
                friendThemeidTv.text = item.name_ko
                friendMsgTv.text = item.comment_ko
                // When the friend has no outfit item, or that item has no profile, a Profile built
                // from three fixed codes is used so the preview always receives one.
                val profile = item.codiItem?.profile ?: Profile(
                    "10001001",
                    "11001001",
                    "12001001"
                )

                // Initialises the preview before drawing it; tapping the preview opens the
                // friend's profile, just like tapping the row.
                friendIconIv.initCharacterPreview()
                friendIconIv.preview(
                    item.imageUrl,
                    profile,
                    item.profileBackground,
                    item.profileOutline
                ) { onSelectProfile.invoke(item) }

                // First pass on the add button: it is hidden for FollowerBack and Following
                // friends and shown with a listener for every other non-Block type. Block leaves
                // it untouched here because the block check further down hides it anyway.
                if (item.relationtype == FriendRelationType.FollowerBack || item.relationtype == FriendRelationType.Following) {
                    addFriendBtn.visibility = View.GONE
                    addFriendIv.visibility = View.GONE
                } else if (item.relationtype == FriendRelationType.Block) {
                    //DO NOTHING
                } else {
                    addFriendBtn.visibility = View.VISIBLE
                    addFriendIv.visibility = View.VISIBLE
                    addFriendBtn.setOnClickListener {
                        addFriendClickListener.invoke(item)
                    }
                }
                // The friend icon marks Following and FollowerBack rows; the block check below can
                // still hide it.
                if(item.relationtype == FriendRelationType.Following || item.relationtype == FriendRelationType.FollowerBack){
                    friendIv.visibility = View.VISIBLE
                }else{
                    friendIv.visibility = View.GONE
                }
                // A null isblockuser counts as not blocked. A row is treated as blocked if either
                // this flag or the Block relation is set, so a blocked Following row still ends
                // with its icon and buttons hidden.
                val isBlockUser = item.isblockuser ?: false
                if (item.relationtype == FriendRelationType.Block || isBlockUser) {
                    friendMsgTv.text = friendMsgTv.context.getString(R.string.hide_block_profile_block_user_msg)
                    friendMsgTv.setTextColor(
                        ContextCompat.getColor(
                            friendMsgTv.context,
                            R.color.RED2
                        )
                    )
                    friendMsgTv.visibility = View.VISIBLE
                    friendIv.visibility = View.GONE
                    addFriendBtn.visibility = View.GONE
                    addFriendIv.visibility = View.GONE
                } else {
                    // The colour is reset on every non-blocked bind because a recycled holder may
                    // still carry the red colour from a blocked row.
                    friendMsgTv.setTextColor(
                        ContextCompat.getColor(
                            friendMsgTv.context,
                            R.color.TEXT3
                        )
                    )
                    // Null and empty comments both hide the message line.
                    if (item.comment_ko == "" || item.comment_ko == null) {
                        friendMsgTv.visibility = View.GONE
                    } else {
                        friendMsgTv.visibility = View.VISIBLE
                    }
                }
                itemBtn.setOnClickListener{
                    onSelectProfile.invoke(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is FollowerViewHolder -> holder.bind(friends[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemFollowerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowerViewHolder(binding)
    }

    override fun getItemCount(): Int = friends.size

    /**
     * Stable ids require friendNo to be unique; two friends with the same number would confuse
     * RecyclerView's item tracking and animations.
     */
    override fun getItemId(position: Int): Long = friends[position].friendNo

    /**
     * Reassigns the reference rather than diffing, then notifies a full data change, so every
     * visible row is rebound.
     */
    fun submitList(newItems : List<Friend>) {
        friends = newItems
        notifyDataSetChanged()
    }
}
