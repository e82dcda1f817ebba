/*
 * Shows a list of NUIRecipe items as clickable rows, each with an icon and a title, and reports
 * taps through a single callback. The adapter inflates one binding per view holder and passes
 * every holder the same onClick lambda. It binds the item at each position, and DiffCallback lets
 * list updates match rows by id and compare them by full equality.
 */
package com.callalin.platform.ui.plate.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callalin.platform.ui.base.setOnSwallowClickListener
import com.callalin.platform.ui.databinding.NuiBasePlateRecipeItemBinding
import com.callalin.platform.ui.plate.model.NUIRecipe

class NUIPlateAdapter(
    private val onClick: (NUIRecipe) -> Unit
) : ListAdapter<NUIRecipe, NUIPlateAdapter.PlateViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlateViewHolder {
        val binding = NuiBasePlateRecipeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PlateViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: PlateViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class PlateViewHolder(
        private val binding: NuiBasePlateRecipeItemBinding,
        private val onClick: (NUIRecipe) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * bind sets this before the row is shown, so the click listener from init reads the item
         * currently bound rather than one captured when the holder was created; a click before any
         * bind would throw, because the lateinit is still unset.
         */
        private lateinit var recipe: NUIRecipe

        init {
            // The listener is registered once per holder, since holders are recycled and rebound
            // many times.
            binding.root.setOnSwallowClickListener {
                onClick(recipe)
            }
        }

        fun bind(recipe: NUIRecipe) {
            this.recipe = recipe

            binding.icon.setImageResource(recipe.icon)
            binding.title.setText(recipe.title)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<NUIRecipe>() {

        /**
         * Rows with the same id count as the same item, so a changed title or icon updates that
         * row in place instead of removing it and inserting a new one.
         */
        override fun areItemsTheSame(oldItem: NUIRecipe, newItem: NUIRecipe): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NUIRecipe, newItem: NUIRecipe): Boolean {
            return oldItem == newItem
        }
    }

}
