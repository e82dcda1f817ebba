/*
 * Lists phone-number contacts by name and calls itemClickListener with the tapped entry. There is
 * only one row type, so onCreateViewHolder ignores viewType and the when in onBindViewHolder has a
 * single branch. friendsList is a plain var, so after a new list is assigned the caller must call
 * a notify method before the rows change.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.PhoneNumber
import com.callalin.tm.databinding.ItemPhoneNumberFriendBinding
import com.callalin.tm.util.BaseViewHolder

class PhoneNumberFriendsListRecyclerViewAdapter(
    var friendsList: List<PhoneNumber>,
    private val itemClickListener: (item: PhoneNumber) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(friendsList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ItemViewHolder(ItemPhoneNumberFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = friendsList.size

    private inner class ItemViewHolder(private val itemBinding: ItemPhoneNumberFriendBinding) : BaseViewHolder<PhoneNumber>(itemBinding.root) {
        override fun bind(item: PhoneNumber) {
            // Only the name is shown; the number itself is not bound to the row.
            itemBinding.friendThemenickTv.text = item.name
            itemBinding.itemBtn.setOnClickListener {
                itemClickListener(item)
            }
        }
    }
}
