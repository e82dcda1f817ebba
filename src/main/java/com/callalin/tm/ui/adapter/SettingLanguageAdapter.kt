/*
 * Shows the available languages as a list in which each row's name and info text come from the
 * string resource ids on its localeType. The row whose localeType equals localeManager.getLocale()
 * is drawn as selected, with its info text hidden. A tap marks the tapped row at once and passes
 * the item to onItemClick.
 */
package com.callalin.tm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.TMLanguage
import com.callalin.tm.databinding.ItemLanguageSettingBinding
import com.callalin.tm.util.BaseViewHolder

class SettingLanguageAdapter(
    var list: MutableList<TMLanguage>,
    private val localeManager: LocaleManager,
    private val onItemClick: (TMLanguage?) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    init {
        setHasStableIds(true) // 안정적인 ID 사용
    }

    /**
     * Only LanguageViewHolder rows are bound, and onCreateViewHolder creates no other kind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is LanguageViewHolder) {
            holder.bind(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemLanguageSettingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Stable ids are enabled in init, so RecyclerView expects each language id in the list to be
     * distinct.
     */
    override fun getItemId(position: Int): Long {
        return list[position].id.toLong()
    }

    inner class LanguageViewHolder(private val itemBinding: ItemLanguageSettingBinding) : BaseViewHolder<TMLanguage>(
        itemBinding.root
    ) {
        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: TMLanguage) {
            itemBinding.apply {
                item.localeType?.let { localeType ->
                    languageNameTv.text = root.context.getString(localeType.localeName)
                    languageInfoTv.text = root.context.getString(localeType.infoName)
                }
                // Both branches set all three views, so a recycled row never keeps the selected
                // look of the row it showed before.
                if(localeManager.getLocale() == item.localeType) {
                    languageItem.isSelected = true
                    checkIv.isEnabled = true
                    languageInfoTv.visibility = View.GONE
                } else {
                    languageItem.isSelected = false
                    checkIv.isEnabled = false
                    languageInfoTv.visibility = View.VISIBLE
                }
                // Only this row's views change here, and the row that was selected before stays
                // highlighted until it is bound again.
                itemBtn.setOnClickListener {
                    languageItem.isSelected = true
                    checkIv.isEnabled = true
                    onItemClick.invoke(item)
                }
            }
        }
    }
}
