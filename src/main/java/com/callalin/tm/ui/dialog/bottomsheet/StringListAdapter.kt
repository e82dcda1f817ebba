/*
 * Shows a list of strings, one row each, and passes the text of a tapped row to onItemClick. The
 * list is fixed at construction and never changed here.
 */
package com.callalin.tm.ui.dialog.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.databinding.ItemSimpleTextBinding

/**
 * Rows of DefaultListBottomSheet: one text per item; tapping a row hands its text to
 * onItemClick.
 */
class StringListAdapter(
    private val items: List<String>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<StringListAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val itemBinding: ItemSimpleTextBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {
            itemBinding.textview.text = item
            // The listener is set again on every bind, so a recycled row reports its current text,
            // not the one it showed before.
            itemBinding.button.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return ItemViewHolder(
            ItemSimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
