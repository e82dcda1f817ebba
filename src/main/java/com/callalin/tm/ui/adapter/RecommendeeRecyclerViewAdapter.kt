/*
 * Lists recommended users with avatar preview, nickname, public id and message, and forwards row
 * taps to onSelectProfile and add-friend taps to onAddFriend. submitList replaces the list and
 * redraws every row, and getItemCount reports zero while hidden. hide and show only flip the flag
 * without notifying, so the change appears at the next refresh, such as the next submitList.
 */
package com.callalin.tm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.Recommendee
import com.callalin.tm.databinding.ItemSearchUserBinding
import com.callalin.tm.util.BaseViewHolder

class RecommendeeRecyclerViewAdapter(
    private val onSelectProfile: (Recommendee) -> Unit,
    private val onAddFriend: (Recommendee, Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var isVisible: Boolean = true
    private var recommendees: List<Recommendee> = emptyList()

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder) {
            is RecommendeeViewHolder -> {
                holder.bind(recommendees[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemSearchUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendeeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if(isVisible) recommendees.size else 0
    }

    fun hide() {
        isVisible = false
    }

    fun show() {
        isVisible = true
    }

    fun submitList(newItems: List<Recommendee>) {
        recommendees = newItems
        notifyDataSetChanged()
    }

    inner class RecommendeeViewHolder(private val itemBinding: ItemSearchUserBinding) : BaseViewHolder<Recommendee>(itemBinding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(item: Recommendee) {
            // A missing equipments object or avatar URL becomes an empty URL; the trailing lambda
            // does nothing.
            itemBinding.userIconIv.preview(
                item.codiInfo?.equipments?.avatarImageUrl?: "",
                item.codiInfo?.profile,
                item.profileBackground,
                item.profileOutline
            ) { }
            itemBinding.userThemenickTv.text = item.themeNick
            itemBinding.userThemeidTv.text = item.publicId
            itemBinding.userMsgTv.text = item.codiInfo?.texts

            // An empty message collapses the view; the else branch matters because a recycled row
            // may have been hidden by an earlier item.
            if(itemBinding.userMsgTv.text == ""){
                itemBinding.userMsgTv.visibility = View.GONE
            }
            else{
                itemBinding.userMsgTv.visibility = View.VISIBLE
            }

            itemBinding.addFriendBtn.setOnClickListener {
                // adapterPosition is read at click time, so onAddFriend receives the row's current
                // index, which is NO_POSITION (-1) while the row is being removed.
                onAddFriend(item, adapterPosition)
            }

            itemBinding.itemBtn.setOnClickListener {
                onSelectProfile(item)
            }
        }
    }
}
