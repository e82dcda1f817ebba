/*
 * Binds each Friend in friends to one row: onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes the friend at that position to ItemViewHolder.bind. bind fills in the
 * texts and icon, sends row taps to onGotoUserRoom, and sends block-button releases to
 * itemClickListener along with a screen point. friends is a public var, so a caller that replaces
 * it must also notify the adapter.
 */
package com.callalin.tm.ui.adapter.friend

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.databinding.ItemFriendsListThemeBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.UnitUtil

class FriendsListRecyclerViewAdapter(
    var friends: List<Friend>,
    private val itemClickListener: (Friend, Float, Float) -> Unit,
    private val onGotoUserRoom: (Friend) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(friends[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemFriendsListThemeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ItemViewHolder(binding)
    }

    override fun getItemCount() = friends.size

    init {
        // getItemId returns friendNo, so each friend needs a distinct friendNo for rows to stay
        // matched to their data.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return friends[position].friendNo
    }

    inner class ItemViewHolder(private val itemBinding: ItemFriendsListThemeBinding) :
        BaseViewHolder<Friend>(itemBinding.root) {
        override fun bind(item: Friend) {
            itemBinding.apply {
                friendThemenickTv.text = item.themenick
                friendThemeidTv.text = item.name_ko
                friendMsgTv.text = item.comment_ko

                friendIconIv.preview(item.imageUrl, item.codiItem?.profile, "#000000", "#000000") { }
                // A null or empty comment hides the line rather than leaving a blank gap.
                if (item.comment_ko != "" && item.comment_ko != null) {
                    friendMsgTv.visibility = View.VISIBLE
                } else {
                    friendMsgTv.visibility = View.GONE
                }

                itemBtn.setOnClickListener {
                    onGotoUserRoom(item)
                }

                // Only the Following and FollowerBack relations show the mark.
                if (item.relationtype == FriendRelationType.Following
                    || item.relationtype == FriendRelationType.FollowerBack) {
                    friendIv.visibility = View.VISIBLE
                } else {
                    friendIv.visibility = View.GONE
                }

                blockBtn.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Anchor point: 125dp from the right screen edge, 40dp above the touch
                        val x = DeviceScreenSizeUtil.getScreenWidth(v.context).toFloat() - UnitUtil.dpToPx(v.context, 125f)
                        // For example, on a 1080 px wide screen where dpToPx gives 375 for 125f
                        // and 120 for 40f, a release at rawY 900 yields x = 705 and y = 780.
                        val y = event.rawY - UnitUtil.dpToPx(v.context, 40f)
                        // Empty friends send no callback.
                        if (!item.isEmpty) {
                            itemClickListener(item, x, y)
                        }
                    }
                    // Returning false leaves the event unconsumed, so the button's own touch
                    // handling still runs.
                    false
                }
            }
        }
    }
}
