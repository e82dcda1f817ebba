/*
 * Shows a pageable set of tutorial images, one page per drawable resource id in bgRes. Each page
 * inflates the intro item layout, and its holder sets the image by looking up bgRes at the page's
 * position, so the page count always equals the list size.
 */
package com.callalin.tm.ui.adapter.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.databinding.ItemTutorialIntroBinding
import com.callalin.tm.util.BaseViewHolder

class TutorialIntroRecyclerViewAdapter(
    var bgRes : ArrayList<Int>
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is ViewHolder) {
            // Passes the adapter position rather than a resource id; bind uses it as an index into
            // bgRes.
            holder.bind(position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemTutorialIntroBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bgRes.size
    }

    private inner class ViewHolder(private val itemBinding: ItemTutorialIntroBinding) :
        BaseViewHolder<Int>(itemBinding.root) {
        override fun bind(item: Int) {
            itemBinding.itemIv.setImageResource(bgRes[item])
        }
    }
}
