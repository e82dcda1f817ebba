/*
 * Shows a row of friend slots, each either a filled character or an empty placeholder the user can
 * tap to add a friend. bind chooses what to draw from isEmpty and friendType: General friends load
 * a cropped character image, the three random types show a fixed icon, and empty slots show the
 * default image. Taps on empty slots go to onAddItem, while lifting a finger on a filled slot
 * reports the friend, its position and the raw screen coordinates to onItemClick. friends is a
 * public var and nothing here notifies on change, so callers that reassign it must notify the
 * adapter themselves.
 */
package com.callalin.tm.ui.adapter.friend

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.databinding.ItemFriendCharacterWidgetBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class FriendCharacterWidgetAdapter(
    var friends: List<Friend>,
    private val onItemClick: (Friend, Int, x: Float, y:Float) -> Unit,
    private val onAddItem: (Friend, Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    init {
        setHasStableIds(true)
    }

    inner class FriendCharacterWidgetViewHolder(private val itemBinding: ItemFriendCharacterWidgetBinding) :
        BaseViewHolder<Friend>(itemBinding.root) {
        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: Friend) {
            with(itemBinding) {
                if (!item.isEmpty) {
                    item.run {
                        // Any other friend type draws nothing, so a recycled holder keeps the
                        // visibility and image left by its previous item.
                        when (item.friendType) {
                            FriendType.General -> generalFriend(item)
                            FriendType.RandomThemeFriend -> randomFriend(item)
                            FriendType.RandomFollower -> randomFriend(item)
                            FriendType.RandomRecommendationFriend -> randomFriend(item)
                            else -> {}
                         }
                    }
                } else {
                    characterIv.visibility = View.GONE
                    defaultIv.visibility = View.VISIBLE
                }
                // Only empty slots react to this click; filled slots are handled by the touch
                // listener below. adapterPosition is read when the tap happens, so it reflects the
                // slot's current position rather than the one at bind time.
                itemBtn.setOnClickListener {
                    if (item.isEmpty) {
                        onAddItem(item, adapterPosition)
                    }
                }

                // Returning false leaves the event unconsumed, so the view still does its normal
                // click handling and the click listener above still runs after ACTION_UP.
                itemBtn.setOnTouchListener { view, motionEvent ->
                    if ( motionEvent.action == MotionEvent.ACTION_UP) {
                        // rawX and rawY are screen coordinates, not coordinates relative to the
                        // item, so the caller receives the touch point on the whole screen.
                        val x = motionEvent.rawX
                        val y = motionEvent.rawY
                        if (!item.isEmpty) {
                            onItemClick(item, adapterPosition, x, y)
                        }
                    }
                    false
                }

            }
        }

        private fun generalFriend(item: Friend) = with(itemBinding) {
                if(item.isEmpty){
                    characterIv.visibility = View.GONE
                    defaultIv.visibility = View.VISIBLE
                }else{
                    characterIv.visibility = View.VISIBLE
                    defaultIv.visibility = View.GONE
                    // isLeft decides whether the extra true argument is passed to setCropImage;
                    // otherwise both calls load the same URL with the character placeholder.
                    if (item.isLeft) {
                        ImageManager.setCropImage(
                            root.context,
                            item.imageUrl,
                            characterIv,
                            ImageManager.PlaceHolderType.CHARACTER,
                        )
                    } else {
                        ImageManager.setCropImage(
                            root.context,
                            item.imageUrl,
                            characterIv,
                            ImageManager.PlaceHolderType.CHARACTER,
                            true,
                        )
                    }
                }

        }


        private fun randomFriend(item: Friend) = with(itemBinding) {
            // Clearing the image first drops whatever a recycled holder showed before the type
            // icon is set.
            characterIv.setImageResource(0)
            characterIv.visibility = View.VISIBLE
            defaultIv.visibility = View.GONE
            when (item.friendType) {
                FriendType.RandomThemeFriend -> characterIv.setImageResource(R.drawable.ic_select_friend_theme)
                FriendType.RandomFollower -> characterIv.setImageResource(R.drawable.ic_select_friend_follow)
                else -> {
                    characterIv.setImageResource(R.drawable.ic_select_friend_recommend)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is FriendCharacterWidgetViewHolder -> holder.bind(friends[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemFriendCharacterWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FriendCharacterWidgetViewHolder(binding)
    }

    override fun getItemCount(): Int = friends.size

    /**
     * friendNo doubles as the stable id, so each friend in the list needs a distinct number,
     * including empty slots.
     */
    override fun getItemId(position: Int): Long = friends[position].friendNo
}
