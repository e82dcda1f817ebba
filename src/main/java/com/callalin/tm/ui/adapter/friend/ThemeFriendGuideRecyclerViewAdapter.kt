/*
 * Shows either one guide row with an add-friend button or nothing at all. getItemCount returns 1
 * while isVisible is true and 0 after hide, and show brings the row back. Tapping the button calls
 * addFriendClickListener.
 */
package com.callalin.tm.ui.adapter.friend

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.databinding.ItemEmptyThemeFriendGuideBinding
import com.callalin.tm.util.BaseViewHolder

class ThemeFriendGuideRecyclerViewAdapter(
    private val addFriendClickListener: () -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private var isVisible: Boolean = true;

    /**
     * The row carries no data, so a throwaway Any() is bound; the cast holds because
     * onCreateViewHolder builds only ViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as ViewHolder).bind(Any())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemEmptyThemeFriendGuideBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = if(isVisible){1}else{0}

    fun hide(){
        isVisible = false;
        // The item count switches between 0 and 1, so the whole set is refreshed to add or remove
        // the row.
        notifyDataSetChanged();
    }

    fun show(){
        isVisible = true;
        notifyDataSetChanged();
    }

    inner class ViewHolder(private val itemBinding: ItemEmptyThemeFriendGuideBinding) :
        BaseViewHolder<Any>(itemBinding.root) {
        override fun bind(item: Any) {
            itemBinding.addThemeFriendBtn.setOnClickListener {
                addFriendClickListener.invoke()
            }
        }
    }
}
