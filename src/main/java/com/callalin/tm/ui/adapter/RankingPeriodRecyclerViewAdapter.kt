/*
 * Lists selectable weeks or months in a period picker, with one row per PeriodItem in periodItems.
 * The fixed rankingPeriodType decides whether each row is compared with the view model's
 * selectedWeek2 or selectedMonth2, and whether its title uses the week or month string. A tap only
 * reports the item through onPeriodItemClick. The adapter keeps no selection of its own, so the
 * checked row changes only when rows are rebound after the view model's selection changes.
 */
package com.callalin.tm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.PeriodItem
import com.callalin.tm.databinding.ItemRankingPeriodBinding
import com.callalin.tm.ui.dialog.RankingPeriodBottomSheet
import com.callalin.tm.ui.viewmodel.RankingViewModel
import com.callalin.tm.util.BaseViewHolder

/**
 * periodItems is read directly for the item count and each bind, so a caller that replaces it must
 * notify the adapter.
 */
class RankingPeriodRecyclerViewAdapter(
    private val rankingPeriodType: RankingPeriodBottomSheet.Companion.RankingPeriodType,
    private val rankingViewModel : RankingViewModel,
    var periodItems : List<PeriodItem>,
    private val onPeriodItemClick: (periodItem: PeriodItem) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private inner class RankingPeriodHolder(private val itemBinding : ItemRankingPeriodBinding) : BaseViewHolder<PeriodItem>(itemBinding.root) {
        @SuppressLint("SetTextI18n")
        override fun bind(item: PeriodItem){
            when(rankingPeriodType){
                RankingPeriodBottomSheet.Companion.RankingPeriodType.WEEK -> {
                    // Selection is matched by PeriodItem equality rather than by position, so a
                    // row stays checked after the list is rebuilt with equal items.
                    if(rankingViewModel.selectedWeek2 == item){
                        itemBinding.radioBtn.isChecked = true

                        itemBinding.root.setBackgroundResource(R.drawable.ic_import_icon_2)
                    } else {
                        itemBinding.radioBtn.isChecked = false

                        itemBinding.root.setBackgroundResource(R.drawable.item_ranking)
                    }

                    itemBinding.titleTv.text = "${itemBinding.titleTv.context.getString(R.string.year_value, item.year)}" +
                            " ${itemBinding.titleTv.context.getString(R.string.week_value, item.ordinal)}"
                }
                RankingPeriodBottomSheet.Companion.RankingPeriodType.MONTH -> {
                    if(rankingViewModel.selectedMonth2 == item){
                        itemBinding.radioBtn.isChecked = true

                        itemBinding.root.setBackgroundResource(R.drawable.ic_import_icon_2)
                    } else {
                        itemBinding.radioBtn.isChecked = false

                        itemBinding.root.setBackgroundResource(R.drawable.item_ranking)
                    }

                    itemBinding.titleTv.text = "${itemBinding.titleTv.context.getString(R.string.year_value, item.year)}" +
                            " ${itemBinding.titleTv.context.getString(R.string.month_value, item.ordinal)}"
                }
            }

            // The listener is rewired on each bind so that a recycled row reports the item it now
            // shows.
            itemBinding.itemBtn.setOnClickListener {
                onPeriodItemClick.invoke(item)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is RankingPeriodHolder -> {
                // The position comes from RecyclerView and stays below periodItems.size only while
                // list replacements are followed by a notify call.
                holder.bind(periodItems[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = ItemRankingPeriodBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RankingPeriodHolder(view)
    }

    override fun getItemCount(): Int {
        return periodItems.size
    }
}
