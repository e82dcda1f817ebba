/*
 * Lists blocked friends, showing each one's nickname, name, comment and decorated profile icon.
 * When a friend's remove-block button is tapped, that friend is passed to itemClickListener. The
 * adapter only displays the friends list, and removing an entry and notifying the adapter is left
 * to the listener's owner.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.databinding.ItemFriendsBlockListThemeBinding
import com.callalin.tm.util.BaseViewHolder

class BlockUserListRecyclerViewAdapter(var friends: List<Friend>,
                                       internal val itemClickListener: (Friend) -> Unit) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {
    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is ItemViewHolder ->{
                holder.bind(friends[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemFriendsBlockListThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return friends.size
    }


    /**
     * friendNo serves as the stable id, so two entries with the same friendNo would be treated as
     * one row by RecyclerView.
     */
    override fun getItemId(position: Int): Long {
        return friends[position].friendNo
    }

    internal inner class ItemViewHolder(private val itemBinding: ItemFriendsBlockListThemeBinding) :
        BaseViewHolder<Friend>(itemBinding.root) {
        override fun bind(item: Friend) {
            itemBinding.apply {
                friendThemenickTv.text = item.themenick
                friendThemeidTv.text = item.name_ko
                friendMsgTv.text = item.comment_ko
                // The icon combines the image URL with the profile codi item, the background and
                // the outline, and the trailing lambda does nothing.
                friendIconIv.preview(item.imageUrl,item.codiItem?.profile, item.profileBackground,item.profileOutline){}

                // An empty or null comment collapses the text view instead of leaving a blank line
                // under the name.
                if(item.comment_ko.equals("") || item.comment_ko == null) {
                    itemBinding.friendMsgTv.visibility = View.GONE
                }else{
                    itemBinding.friendMsgTv.visibility = View.VISIBLE
                }


                itemBinding.removeBlockBtn
                    .setOnClickListener {
                        itemClickListener(item)
                    }
            }
        }

    }
}
