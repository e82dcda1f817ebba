/*
 * Supplies one search header row that can be toggled off and on. getItemCount returns 1 or 0 from
 * isVisible, and hide and show flip that flag and call notifyDataSetChanged so the list redraws.
 * The holder binds no data, so the header shows its inflated layout unchanged.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.Recommendee
import com.callalin.tm.databinding.ItemSearchHeaderBinding
import com.callalin.tm.util.BaseViewHolder

class RecommendeeHeaderRecyclerViewAdapter(
): RecyclerView.Adapter<BaseViewHolder<*>>() {
    private var isVisible: Boolean = true

    /**
     * Nothing to bind; all header content comes from the layout.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemSearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if(isVisible) 1 else 0
    }

    fun hide() {
        isVisible = false
        notifyDataSetChanged()
    }

    fun show() {
        isVisible = true
        notifyDataSetChanged()
    }

    private inner class ViewHolder(private val itemBinding: ItemSearchHeaderBinding):
        BaseViewHolder<Recommendee>(itemBinding.root) {
        override fun bind(item: Recommendee) {
        }
    }
}
