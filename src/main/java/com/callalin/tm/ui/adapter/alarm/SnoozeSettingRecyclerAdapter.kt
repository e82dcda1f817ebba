/*
 * Lists fixed snooze lengths in minutes and highlights one of them. Tapping a row moves the
 * highlight and reports that row's minute value through onClickItem.
 */
package com.callalin.tm.ui.adapter.alarm

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.databinding.ItemSnoozeSettingBinding
import com.callalin.tm.util.BaseViewHolder

class SnoozeSettingRecyclerAdapter(
    minutes: Int = 10,
    private val onClickItem: (Int) -> Unit
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    private val selectableMinutes = listOf(1, 3, 5, 10, 15, 20, 25, 30, 45, 60)
    /**
     * An index into selectableMinutes, taken from the minutes passed in, so the default 10 gives
     * 3. A value not in the list, such as 7, gives -1, and then no row is highlighted until the
     * user taps one.
     */
    private var selectedMinuteIndex = selectableMinutes.indexOf(minutes)

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is ItemViewHolder)
            holder.bind(item = selectableMinutes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemSnoozeSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemViewHolder(itemBinding = binding)
    }

    override fun getItemCount(): Int = selectableMinutes.size

    inner class ItemViewHolder(private val itemBinding: ItemSnoozeSettingBinding) :
        BaseViewHolder<Int>(itemBinding.root) {
        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        override fun bind(item: Int) {
            itemBinding.itemTv.text = itemBinding.itemTv.context.getString(R.string.snooze_minute_format, item)
            // The check compares positions, not minute values, so the highlight depends on the
            // list order of selectableMinutes.
            if(selectedMinuteIndex==adapterPosition){
                // selected background color resource
                itemBinding.root.setBackgroundResource(R.color.fff8eb)
                itemBinding.itemTv.setTextColor(itemBinding.itemTv.context.getColor(R.color.white))
            }else{
                // unselected background color resource
                itemBinding.root.setBackgroundResource(R.color.white)
                itemBinding.itemTv.setTextColor(itemBinding.itemTv.context.getColor(R.color.text_black))
            }
            // Stores the tapped position and rebinds every row, so the old highlight is cleared
            // before the minute value is passed on.
            itemBinding.root.setOnClickListener {
                selectedMinuteIndex = adapterPosition
                notifyDataSetChanged()
                onClickItem(item)
            }
        }
    }
}
