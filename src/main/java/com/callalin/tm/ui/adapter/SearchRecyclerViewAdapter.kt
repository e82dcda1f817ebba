/*
 * Lists user search results, each row with an avatar, nickname, id, an optional message and a
 * friend-action area chosen from the relation type, and can append one trailing "more" row.
 * submitList replaces both the list and the hasMore flag and redraws everything; clear empties
 * both. When hasMore is true the row count grows by one, and the index equal to the list size
 * becomes the more row, which calls moreClickListener. Every other index binds a user row: a tap
 * on the row goes to onSelectProfile, and a tap on the add button goes to addFriendClickListener
 * along with the row index. successFriend then rewrites that user's relation and redraws the row.
 */
package com.callalin.tm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.R
import com.callalin.tm.data.model.SearchUser
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.databinding.ItemSearchUserBinding
import com.callalin.tm.databinding.ItemSearchUserMoreBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.EtcUtil

class SearchRecyclerViewAdapter(
    private val onSelectProfile: (SearchUser) -> Unit,
    private val addFriendClickListener: (SearchUser, Int) -> Unit,
    val moreClickListener: () -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The value -1 cannot collide with user view types, because getItemViewType returns the
     * position itself (0 and up) for user rows.
     */
    private val VIEW_TYPE_MORE = -1
    private val VIEW_TYPE_USER = 1

    /**
     * Adds one row after the users. It is set only by submitList and reset by clear.
     */
    private var hasMore =  false
    private var searchUserList: List<SearchUser> = listOf()

    init {
        setHasStableIds(false)
    }

    inner class ItemSearchUserHolder(private val itemBinding: ItemSearchUserBinding) : BaseViewHolder<SearchUser>(itemBinding.root) {
        private var position: Int = 0

        /**
         * Stores the index first. The add-friend listener reads this field when tapped, so it
         * reports the most recently bound index.
         */
        fun bind(item: SearchUser, position: Int) {
            this.position = position
            this.bind(item)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(item: SearchUser) {
            // Resets visibility and background on every bind, so a reused holder looks the same
            // whatever row it showed before.
            itemBinding.root.visibility = View.VISIBLE
            itemBinding.root.background = itemBinding.root.context.getDrawable(R.drawable.drawable_list_background)

            val user = item.searchUserInfo
            // With a codiitem, the avatar is previewed only when an avatar image URL exists, and
            // the background and outline colors fall back to white. Without a codiitem, a default
            // icon background is set instead.
            if(user.codiitem != null) {
                user.codiitem?.equipments?.avatarImageUrl?.let {
                    itemBinding.userIconIv.preview(
                        it,
                        user.codiitem?.profile,
                        item.searchUserInfo?.profileBackground
                            ?: "#ffffff",
                        item.searchUserInfo?.profileOutline
                            ?: "#ffffff"){
                    }
                }
            } else {
                itemBinding.userIconIv.setBackgroundResource(R.drawable.user_iocn_background)
            }

            itemBinding.userThemenickTv.text = user.themenick
            itemBinding.userThemeidTv.text = user.themeid
            // The message is shown only when its text is non-empty, and any exception while
            // setting it hides the field.
            try{
                itemBinding.userMsgTv.text = user.codiitem?.texts
                if(itemBinding.userMsgTv.text != "" ) {
                    itemBinding.userMsgTv.visibility = View.VISIBLE
                } else {
                    itemBinding.userMsgTv.visibility = View.GONE
                }
            } catch (e: Exception) {
                itemBinding.userMsgTv.visibility = View.GONE
            }

            // Re-enabled on every bind, because the Block case disables it and holders are reused.
            itemBinding.itemBtn.isEnabled = true
            // Block hides all friend controls, replaces the message with the search_msg string and
            // disables the row tap. Following and FollowerBack show only the friend icon. Any
            // other relation shows the add-friend icon and button.
            when(user.friendRelationType) {
                FriendRelationType.Block -> {
                    itemBinding.friendIcon.visibility = View.GONE
                    itemBinding.addFriendIv.visibility = View.GONE
                    itemBinding.addFriendBtn.visibility = View.GONE
                    itemBinding.userMsgTv.text = itemBinding.userMsgTv.context.getString(R.string.search_msg)
                    itemBinding.itemBtn.isEnabled = false
                }
                FriendRelationType.Following, FriendRelationType.FollowerBack-> {
                    itemBinding.friendIcon.visibility = View.VISIBLE
                    itemBinding.addFriendIv.visibility = View.GONE
                    itemBinding.addFriendBtn.visibility = View.GONE
                }
                else -> {
                    itemBinding.friendIcon.visibility = View.GONE
                    itemBinding.addFriendIv.visibility = View.VISIBLE
                    itemBinding.addFriendBtn.visibility = View.VISIBLE
                }
            }

            itemBinding.addFriendBtn.setOnClickListener {
                addFriendClickListener(item, position)
            }

            itemBinding.itemBtn.setOnClickListener {
                onSelectProfile(item)
            }
        }
    }

    inner class ItemMoreHolder(private val itemBinding: ItemSearchUserMoreBinding) : BaseViewHolder<Any>(itemBinding.root) {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(any: Any) {
            itemBinding.root.visibility = View.VISIBLE

            itemBinding.moreBtn.setOnClickListener {
                moreClickListener()
            }
        }
    }

    /**
     * Returns -1 for the index just after the last user when hasMore is true, and otherwise the
     * position itself. For example, 3 users with hasMore give positions 0, 1 and 2 the types 0, 1
     * and 2, and position 3 gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        if(hasMore && searchUserList.size == position)
            return VIEW_TYPE_MORE
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Any view type other than -1 creates a user holder.
        return if(viewType == VIEW_TYPE_MORE) {
            val itemBinding = ItemSearchUserMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemMoreHolder(itemBinding)
        } else {
            val itemBinding = ItemSearchUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemSearchUserHolder(itemBinding)
        }
    }

    /**
     * Dispatches by holder class rather than by view type. The more row binds a throwaway object
     * because it has no data.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if(holder is ItemSearchUserHolder)
            holder.bind(searchUserList[position], position)
        else if(holder is ItemMoreHolder)
            holder.bind(Any())
    }

    fun clear() {
        searchUserList = listOf()
        hasMore = false
        notifyDataSetChanged()
    }

    /**
     * For example, 10 users with hasMore give 11 rows.
     */
    override fun getItemCount(): Int {
        if(hasMore)
            return searchUserList.size + 1
        return searchUserList.size
    }

    /**
     * RecyclerView asks for ids only when stable ids are on, and init turns them off. User rows
     * return uniqueNo, and the more row gets a value from EtcUtil.generateUniqueLong.
     */
    override fun getItemId(position: Int): Long {
        if(hasMore && searchUserList.size == position)
            return EtcUtil.generateUniqueLong()
        return searchUserList[position].uniqueNo
    }

    /**
     * Replaces the list instead of appending to it, so after this call only the items passed here
     * are shown.
     */
    fun submitList(hasMore: Boolean, newItems: List<SearchUser>) {
        this.hasMore = hasMore
        this.searchUserList = newItems
        notifyDataSetChanged()
    }


    /**
     * Sets the stored relation of the user at this position to the FollowerBack type code and
     * rebinds only that row.
     */
    fun successFriend(position: Int) {

        searchUserList[position].searchUserInfo.relation = FriendRelationType.FollowerBack.type
        notifyItemChanged(position)
    }
}
