package com.callalin.platform.ui.push

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUISimpleRecyclerItem
import com.callalin.platform.ui.push.NUIAdInformationItem.Companion.ITEM_ORDER_AD_PUSH
import com.callalin.platform.ui.push.NUIAdInformationItem.Companion.ITEM_ORDER_EMAIL_COLLECTION
import com.callalin.platform.ui.push.NUIAdInformationItem.Companion.ITEM_ORDER_EXACT_ALARM
import com.callalin.platform.ui.push.NUIAdInformationItem.Companion.ITEM_ORDER_NIGHT_PUSH
import com.callalin.platform.ui.push.NUIAdInformationItem.Companion.ITEM_ORDER_PHONE_NUMBER_COLLECTION
import com.callalin.platform.ui.util.NUILocaleManager

/**
 * Adapter for displaying a list of ad information items in a RecyclerView.
 *
 * This adapter binds data from a list of `NUIAdInformationItem` objects to a RecyclerView.
 * It handles binding data to individual view holders and managing item click events.
 *
 * @property itemList The list of ad information items to be displayed.
 * @property itemClickListener Listener for item click events.
 */
class NUIAdInformationListAdapter(
    var itemList: MutableList<NUIAdInformationItem>,
    val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<NUIAdInformationListAdapter.NUIPushSettingsViewHolder>() {

    /**
     * Interface definition for a callback to be invoked when an item in the list is clicked.
     */
    interface ItemClickListener {
        /**
         * Called when an item in the list is clicked.
         *
         * @param v The clicked view.
         * @param adInformationItem The data object associated with the clicked item.
         */
        fun onClickItem(v: CompoundButton?, adInformationItem: NUIAdInformationItem)
    }

    /**
     * ViewHolder class for binding data to individual items in the RecyclerView.
     *
     * @param view The view representing the item in the RecyclerView.
     */
    inner class NUIPushSettingsViewHolder(view: View) :
        NUISimpleRecyclerItem<NUIAdInformationItem>(view) {

        /**
         * Called when data is set to the ViewHolder.
         */
        override fun bind(item: NUIAdInformationItem) {

            // The row and its switch are enabled or disabled together.
            binding.root.isEnabled = item.isEnabled

            binding.title.text = item.title

            // Visibility is set both ways because recycled holders keep whatever the previous item
            // left.
            if (item.subTitle.isNotEmpty()) {
                binding.desc.text = item.subTitle
                binding.desc.visibility = View.VISIBLE
            } else {
                binding.desc.visibility = View.GONE
            }

            binding.onOffSwitch.isChecked = item.isChecked
            binding.onOffSwitch.isEnabled = item.isEnabled

            // Every branch sets the switch and arrow visibility for the same reason: a reused
            // holder would otherwise show the last item's controls.
            when (item.adInformationViewOrder) {
                ITEM_ORDER_AD_PUSH, ITEM_ORDER_NIGHT_PUSH, ITEM_ORDER_PHONE_NUMBER_COLLECTION,
                ITEM_ORDER_EMAIL_COLLECTION
                    -> {
                    binding.onOffSwitch.visibility = View.VISIBLE
                    binding.rightArrowIcon.visibility = View.INVISIBLE

                    // Rebound on each bind in this branch, so a reused holder reports the item it
                    // shows now, not an earlier one.
                    binding.onOffSwitch.setOnClickListener { view ->
                        itemClickListener.onClickItem(view as CompoundButton, item)
                    }
                }

                ITEM_ORDER_EXACT_ALARM -> {

                    // The title gets the state appended, e.g. "Exact alarm" checked becomes "Exact
                    // alarm (ON)".
                    val switchState = if (item.isChecked) "ON" else "OFF"
                    val highlight = NUILocaleManager.getString(
                        binding.root.context.applicationContext,
                        R.string.npres_exact_alarm_permission_desc_highlight
                    )

                    val title = SpannableStringBuilder(
                        "${item.title} ($switchState)"
                    )
                    val subTitle = SpannableStringBuilder(
                        item.subTitle
                    )

                    // The subtitle must contain the highlight text. If it is absent the start is
                    // -1 and setSpan throws. Example: "Allow in Settings" with "settings" spans 9
                    // to 17, matching case-insensitively on the last occurrence.
                    subTitle.setSpan(
                        UnderlineSpan(),
                        subTitle.findLastIndexOfWord(highlight),
                        subTitle.findLastIndexOfWord(highlight) + highlight.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    subTitle.setSpan(
                        StyleSpan(Typeface.BOLD),
                        subTitle.findLastIndexOfWord(highlight),
                        subTitle.findLastIndexOfWord(highlight) + highlight.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.title.text = title
                    binding.desc.text = subTitle

                    binding.onOffSwitch.visibility = View.GONE
                    binding.rightArrowIcon.visibility = View.GONE
                }

                else -> {
                    binding.onOffSwitch.visibility = View.GONE
                    binding.rightArrowIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Inflates the view for each item in the RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NUIPushSettingsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.nui_simple_recycler_item, parent, false)
        return NUIPushSettingsViewHolder(view)
    }

    /**
     * Binds data to the ViewHolder for the item at the specified position.
     */
    override fun onBindViewHolder(holder: NUIPushSettingsViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    /**
     * Returns the number of items in the data set.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Returns the view type of the item at the specified position.
     */
    override fun getItemViewType(position: Int): Int {
        // The view type equals the order value, so each order gets its own recycle pool, though
        // onCreateViewHolder inflates the same layout for all.
        return itemList[position].adInformationViewOrder
    }

}
