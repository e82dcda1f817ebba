/*
 * Shows a list of CharSequence values as header rows in a RecyclerView. A list given to submitList
 * is diffed with the companion callback. onCreateViewHolder inflates one row binding per holder,
 * and onBindViewHolder passes each item to the holder, which writes it into the description view.
 */
package com.callalin.platform.ui.auth.terms.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.databinding.NuiSimpleListHeaderItemBinding

internal class NUISimpleListHeaderAdapter :
    ListAdapter<CharSequence, NUISimpleListHeaderAdapter.NUISimpleHeaderViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<CharSequence>() {
            override fun areItemsTheSame(oldItem: CharSequence, newItem: CharSequence): Boolean {
                // Items are compared by reference, so an equal but separately created CharSequence
                // counts as one removal plus one insertion.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: CharSequence, newItem: CharSequence): Boolean {
                // This is only asked about pairs that passed the reference check, so it compares
                // the text with equals.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: NUISimpleHeaderViewHolder, position: Int) {
        getItem(position)
            .let { item -> holder.updateView(text = item) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NUISimpleHeaderViewHolder {
        return NUISimpleHeaderViewHolder(
            NuiSimpleListHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    internal class NUISimpleHeaderViewHolder(val binding: NuiSimpleListHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateView(text: CharSequence) {
            // Logs the text on every bind, including when a recycled holder is reused.
            ToyLog.dd("updateView:$text")
            binding.description.text = text
        }
    }
}
