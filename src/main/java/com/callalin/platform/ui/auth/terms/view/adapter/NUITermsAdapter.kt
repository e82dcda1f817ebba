/*
 * Shows terms entries in a RecyclerView, one row per NUIObservableTermsItem, with a checkbox and a
 * description whose links can be tapped. Lists passed to submitList are diffed with the companion
 * callback. Rows are inflated with link handling turned on. On bind, the holder stores the item in
 * the binding and also copies its state straight into the views.
 */
package com.callalin.platform.ui.auth.terms.view.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.auth.terms.viewmodel.NUIObservableTermsItem
import com.callalin.platform.ui.databinding.NuiGdprRecyclerItemBinding

class NUITermsAdapter :
    ListAdapter<NUIObservableTermsItem, NUITermsAdapter.NUITermsViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<NUIObservableTermsItem>() {
            override fun areContentsTheSame(
                oldItem: NUIObservableTermsItem,
                newItem: NUIObservableTermsItem
            ): Boolean = oldItem == newItem

            // Rows are matched by id, so an item that keeps its id but changes is redrawn in place
            // rather than removed and re-added.
            override fun areItemsTheSame(
                oldItem: NUIObservableTermsItem,
                newItem: NUIObservableTermsItem
            ): Boolean = oldItem.id == newItem.id
        }
    }


    override fun onBindViewHolder(holder: NUITermsViewHolder, position: Int) {
        getItem(position).let { item -> holder.updateView(termsData = item) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NUITermsViewHolder {
        val binding = NuiGdprRecyclerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // Link spans only respond to taps with this movement method. It is set once here
            // because holders are reused across binds.
            description.movementMethod = LinkMovementMethod.getInstance()
        }

        return NUITermsViewHolder(binding)
    }

    class NUITermsViewHolder(val binding: NuiGdprRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateView(termsData: NUIObservableTermsItem) {
            ToyLog.dd("updateView:$termsData")
            binding.apply {
                this.termsItem = termsData
                checkBox.isChecked = termsData.checked
                // get() reads each observable field once, so these direct assignments do not
                // follow later changes until the row is bound again.
                checkBox.isEnabled = termsData.enabled.get()
                description.text = termsData.description.get()
            }
        }
    }
}
