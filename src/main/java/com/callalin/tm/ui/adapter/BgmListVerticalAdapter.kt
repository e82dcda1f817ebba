/*
 * Lays out tag sections from a BGMContainer vertically, each with a localized tag title above a
 * nested horizontal RecyclerView of that tag's BgmInfo entries. Row count and stable ids come from
 * bgmTagId, and each row's entries come from getBgmInfoList called with that row's tagId. One view
 * type, taken from the first tag, is used for every row: TYPE_1 builds a single-row linear
 * BgmListAdapter, and TYPE_2 builds a four-row horizontal grid of BgmTypeAdapter. Clicks in either
 * nested adapter go unchanged to itemClickListener.
 */
package com.callalin.tm.ui.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.bgm.BGMContainer
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.type.BgmViewType
import com.callalin.tm.databinding.ItemBgmListBinding
import com.callalin.tm.ui.adapter.decoration.LinearHorizontalItemDecoration

class BgmListVerticalAdapter(
    var bgmContainer: BGMContainer,
    private val localeManager: LocaleManager,
    val itemClickListener: (BgmInfo, List<BgmInfo>, Int) -> Unit
) : RecyclerView.Adapter<com.callalin.tm.util.BaseViewHolder<*>>() {

    companion object {
        /**
         * Adapter view-type ints mapped from BgmViewType; any other viewType falls back to 0, the
         * same as TYPE_1.
         */
        const val TYPE_1 = 0
        const val TYPE_2 = 1
    }

    init {
        // Ids come from tagId, so each tagId in bgmTagId must be unique for stable ids to hold.
        setHasStableIds(true)
    }

    override fun getItemCount() = bgmContainer.bgmTagId.size

    override fun getItemId(position: Int): Long = bgmContainer.bgmTagId[position].tagId.toLong()

    /**
     * Every row gets the type of bgmTagId[0], not its own; for example, if the first tag is
     * TYPE_2, all rows use the grid holder. Index 0 is only read when getItemCount is above zero,
     * so the list is not empty here.
     */
    override fun getItemViewType(position: Int) = when (bgmContainer.bgmTagId[0].viewType) {
        BgmViewType.TYPE_1 -> TYPE_1
        BgmViewType.TYPE_2 -> TYPE_2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.callalin.tm.util.BaseViewHolder<*> {
        return when (viewType) {
            TYPE_1 -> {
                val binding = ItemBgmListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }

            TYPE_2 -> {
                val binding = ItemBgmListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemType2ViewHolder(binding)
            }

            else -> {
                // Any other view type is built the same way as TYPE_1.
                val binding = ItemBgmListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: com.callalin.tm.util.BaseViewHolder<*>,
        position: Int
    ) {
        when (holder) {
            is ItemViewHolder -> holder.bind(position, getBGMInfoList(position))
            is ItemType2ViewHolder -> holder.bind(getBGMInfoList(position))
        }
    }

    /**
     * Maps the row's tag to its entries by calling the container's lookup with that tag's tagId.
     */
    private fun getBGMInfoList(position: Int) = bgmContainer.getBgmInfoList(bgmContainer.bgmTagId[position].tagId)

    inner class ItemViewHolder(private val itemBinding: ItemBgmListBinding) :
        com.callalin.tm.util.BaseViewHolder<List<BgmInfo>>(itemBinding.root) {

        init {
            itemBinding.recyclerView.apply {
                // Added once, in the holder's init, so rebinding the holder never stacks extra
                // spacing.
                if (itemDecorationCount == 0) addItemDecoration(LinearHorizontalItemDecoration(16f, 10f))
            }
        }

        override fun bind(item: List<BgmInfo>) {
            // do nothing
        }

        fun bind(position: Int, item: List<BgmInfo>) {
            // A failing title lookup is caught and ignored, leaving whatever text the view held
            // before, and binding of the nested list still goes ahead.
            try {
                itemBinding.titleTv.text = bgmContainer.bgmTagId[position].getTagTitle(localeManager.getLocale())

            } catch (e: Exception) {
            }

            itemBinding.recyclerView.apply {
                // A new layout manager and BgmListAdapter are made on every bind, so the nested
                // list always shows the current entries and its scroll position starts over.
                val mLayoutManager = LinearLayoutManager(context)
                mLayoutManager.orientation = RecyclerView.HORIZONTAL
                layoutManager = mLayoutManager
                adapter = BgmListAdapter(item) { bgmInfo: BgmInfo, list: List<BgmInfo>, pos: Int ->
                    itemClickListener(
                        bgmInfo,
                        list,
                        pos
                    )
                }
            }
        }
    }

    inner class ItemType2ViewHolder(private val itemBinding: ItemBgmListBinding) :
        com.callalin.tm.util.BaseViewHolder<List<BgmInfo>>(itemBinding.root) {

        override fun bind(item: List<BgmInfo>) {
            try {
                // Takes the first tag's title, not the row's, matching the view-type choice made
                // from bgmTagId[0].
                itemBinding.titleTv.text = bgmContainer.bgmTagId[0].getTagTitle(localeManager.getLocale())
            } catch (e: Exception) {
            }
            setRecyclerviewAdapter(item)
        }

        private fun setRecyclerviewAdapter(item: List<BgmInfo>) {
            // A recycled holder keeps its adapter: the existing BgmTypeAdapter gets the new list
            // and a full refresh, so the layout manager and decoration are set up only once.
            if (itemBinding.recyclerView.adapter != null) {
                val adapter = itemBinding.recyclerView.adapter
                if (adapter is BgmTypeAdapter) {
                    adapter.bgmInfos = item
                    adapter.notifyDataSetChanged()
                }

            } else {
                itemBinding.recyclerView.apply {
                    // Four rows scrolling sideways, with entries filling column by column; for
                    // example, 10 entries take three columns holding 4, 4 and 2.
                    layoutManager = GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false)
                    adapter = BgmTypeAdapter(item) { bgmInfo: BgmInfo, list: List<BgmInfo>, position: Int ->
                        itemClickListener(
                            bgmInfo,
                            list,
                            position
                        )
                    }

                    // 9 dp converted to pixels, for example 27 px at density 3.0, is applied to
                    // both sides of each item, so neighbours sit 18 dp apart.
                    val margin: Int = (9 * context.resources.displayMetrics.density).toInt()
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            outRect.left = margin
                            outRect.right = margin
                        }
                    })
                }
            }
        }
    }
}
