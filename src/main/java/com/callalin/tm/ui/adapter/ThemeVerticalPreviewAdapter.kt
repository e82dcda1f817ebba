/*
 * Binds a list of PackageContent into vertical preview cards. Each card loads url01 as its image,
 * may show a "new" badge, takes its title from the locale given by LocaleManager, and passes the
 * tapped item to onItemClickListener. items is a public var, and nothing here calls a notify
 * method, so whoever replaces it must notify the adapter.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.content.PackageContent
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ItemCatalogThemePreviewVerticalBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class ThemeVerticalPreviewAdapter(
    var items: List<PackageContent>,
    private val localeManager: LocaleManager,
    private val onItemClickListener: (PackageContent) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemCatalogThemePreviewVerticalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is AppViewHolder -> {
                // The modulo keeps the index inside items. Because getItemCount returns
                // items.size, the position is always below the size, so it maps to itself; for
                // example, position 3 of 5 items reads index 3.
                val infiniteItem = items[position % items.size]
                holder.bind(infiniteItem)
            }
        }
    }

    override fun getItemCount(): Int {
        // Both branches equal items.size. An empty list gives 0 rows, so onBindViewHolder never
        // runs its modulo by zero.
        return if (items.isNotEmpty()) {
            items.size
        } else {
            0
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
    }

    inner class AppViewHolder(private val itemBinding: ItemCatalogThemePreviewVerticalBinding) :
        BaseViewHolder<PackageContent>(itemBinding.root) {
        override fun bind(item: PackageContent) {
            // When url01 is null, no image load is started for this card.
            item.url01?.let {
                ImageManager.setImage(
                    itemBinding.root.context, it, itemBinding.previewIv,
                    ImageManager.PlaceHolderType.BG_GRADATION
                )
            }

            // Resets the badge first because holders are recycled. The badge is shown only when
            // badgeOn and badgeOff are both non-null and badge is 1L, so a badge of 0L or 2L stays
            // hidden. INVISIBLE keeps the badge's space in the layout.
            itemBinding.newIv.visibility = View.INVISIBLE
            if(item.badgeOn != null && item.badgeOff != null) {
                val isShow = when (item.badge) {
                    1L -> true
                    else -> false
                }
                itemBinding.newIv.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
            }

            // The title is picked per locale, and a null locale falls back to the English name.
            itemBinding.titleTv.text = when (localeManager.getLocale()) {
                LocaleType.Korea -> item.nameKo
                LocaleType.China -> item.nameZhHans
                LocaleType.Taiwan -> item.nameZhHant
                LocaleType.Japan -> item.nameJa
                LocaleType.UnitedStatesOfAmerica -> item.nameEn
                null -> item.nameEn
            }

            itemBinding.itemBtn.setOnClickListener {
                onItemClickListener(item)
            }
        }
    }

}
