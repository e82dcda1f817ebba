/*
 * Shows three fixed ranking rows, each with a header, a horizontally scrolling list of rankings
 * and left/right arrow hints. onBindViewHolder picks the bundle list for the row position and
 * passes it, with the position, to RankingListHolder.bind. That method sets the header, swaps the
 * list into the row's nested RankingRecyclerViewAdapter and wires the filter button. Rows 1 and 2
 * observe the view model's selected week or month on the activity's lifecycle to keep their filter
 * title current. Nested item clicks and filter clicks leave through the two constructor callbacks,
 * and filter clicks carry the row position.
 */
package com.callalin.tm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.PeriodItem
import com.callalin.tm.data.model.Ranking
import com.callalin.tm.data.model.RankingBundle
import com.callalin.tm.databinding.ItemRankingListBinding
import com.callalin.tm.ui.activity.RankingActivity
import com.callalin.tm.ui.adapter.decoration.RankingHorizontalDecoration
import com.callalin.tm.ui.viewmodel.RankingViewModel
import com.callalin.tm.util.BaseViewHolder

/**
 * rankingBundle is read on every bind, and assigning a new bundle does not refresh the rows by
 * itself, so the caller has to notify the adapter afterwards.
 */
class RankingBundleRecyclerViewAdapter(
    private val rankingActivity: RankingActivity,
    private val rankingViewModel: RankingViewModel,
    var rankingBundle: RankingBundle,
    private val onFilterClick : (position: Int) -> Unit,
    private val onItemClick : (ranking: Ranking, xPos: Float, yPos: Float) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    internal inner class RankingListHolder(private val itemBinding: ItemRankingListBinding) :
        BaseViewHolder<List<Ranking>>(itemBinding.root) {

        override fun bind(item: List<Ranking>) {
        }

        // One observer per row type, so a rebind re-observes the same one and a reused holder
        // follows only the row it is bound to now.
        @SuppressLint("SetTextI18n")
        private val weekObserver = Observer<PeriodItem> { periodItem ->
            itemBinding.filterTitleTv.text = "${itemBinding.filterTitleTv.context.getString(R.string.year_value, periodItem.year)}" +
                    " ${itemBinding.filterTitleTv.context.getString(R.string.week_value, periodItem.ordinal)}"
        }

        @SuppressLint("SetTextI18n")
        private val monthObserver = Observer<PeriodItem> { periodItem ->
            itemBinding.filterTitleTv.text = "${itemBinding.filterTitleTv.context.getString(R.string.year_value, periodItem.year)}" +
                    " ${itemBinding.filterTitleTv.context.getString(R.string.month_value, periodItem.ordinal)}"
        }

        /**
         * Binding order matters: observers are detached first, then the header for the position is
         * set (possibly re-attaching one observer), then the list or empty state is shown, and
         * finally the filter click is rewired.
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: List<Ranking>?,position : Int){
            // Position 0 re-attaches neither observer, so a holder reused for the first row stops
            // receiving week and month updates.
            rankingViewModel.selectedWeek.removeObserver(weekObserver)
            rankingViewModel.selectedMonth.removeObserver(monthObserver)
            when(position){
                0 -> {
                    itemBinding.thisWeekTitleLayout.visibility = View.VISIBLE
                    itemBinding.defaultTitleLayout.visibility = View.GONE
                }
                1 -> {
                    itemBinding.thisWeekTitleLayout.visibility = View.GONE
                    itemBinding.defaultTitleLayout.visibility = View.VISIBLE

                    itemBinding.titleTv.text = itemBinding.titleTv.context.getString(R.string.this_month)
                    // LiveData delivers its current value to a newly attached observer once the
                    // activity is at least started, so the filter title fills in right away if a
                    // week is already selected.
                    rankingViewModel.selectedWeek.observe(rankingActivity, weekObserver)
                }
                2 -> {
                    itemBinding.thisWeekTitleLayout.visibility = View.GONE
                    itemBinding.defaultTitleLayout.visibility = View.VISIBLE

                    itemBinding.titleTv.text = itemBinding.titleTv.context.getString(R.string.this_year)
                    rankingViewModel.selectedMonth.observe(rankingActivity, monthObserver)
                }
            }

            // For null or an empty list the nested list is only hidden, and its adapter keeps the
            // previous rankings until a non-empty list arrives.
            if(item.isNullOrEmpty()){
                itemBinding.noItemLayout.visibility = View.VISIBLE
                itemBinding.recyclerView.visibility = View.GONE
                itemBinding.leftArrowIv.visibility = View.GONE
                itemBinding.rightArrowIv.visibility = View.GONE
            } else {
                itemBinding.noItemLayout.visibility = View.GONE
                itemBinding.recyclerView.visibility = View.VISIBLE
                // Both arrows start visible here; controlArrow narrows them when it runs from the
                // scroll listener or from the reuse path in setRecyclerViewAdapter.
                itemBinding.leftArrowIv.visibility = View.VISIBLE
                itemBinding.rightArrowIv.visibility = View.VISIBLE

                setRecyclerViewAdapter(item)
            }

            // The listener is replaced on each bind so that it reports the position the holder is
            // bound to now.
            itemBinding.filterBtn.setOnClickListener {
                onFilterClick.invoke(position)
            }
        }

        /**
         * Chooses arrow visibility from where the horizontal list is scrolled: left hidden at the
         * start, right hidden at the end, both hidden when every item is attached.
         */
        private fun controlArrow(layoutManager: LinearLayoutManager){
            val totalItemCount = layoutManager.itemCount
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemCount = layoutManager.childCount
            // childCount counts attached child views, including partly visible ones. Example: 10
            // rankings with 3 attached children gives hasMoreItem true; then first 0 hides only
            // the left arrow, and last 9 hides only the right one.
            val hasMoreItem = totalItemCount > lastCompletelyVisibleItemCount
            val isAtFirst = first == 0
            val isAtLast = last == totalItemCount-1
            // Branches are checked in order, so isAtFirst wins if both ends are completely
            // visible. When no item is completely visible, first and last are
            // RecyclerView.NO_POSITION and both arrows show.
            when {
                !hasMoreItem -> {
                    itemBinding.leftArrowIv.visibility = View.GONE
                    itemBinding.rightArrowIv.visibility = View.GONE
                }
                isAtFirst -> {
                    itemBinding.leftArrowIv.visibility = View.GONE
                    itemBinding.rightArrowIv.visibility = View.VISIBLE
                }
                isAtLast -> {
                    itemBinding.leftArrowIv.visibility = View.VISIBLE
                    itemBinding.rightArrowIv.visibility = View.GONE
                }
                else -> {
                    itemBinding.leftArrowIv.visibility = View.VISIBLE
                    itemBinding.rightArrowIv.visibility = View.VISIBLE
                }
            }
        }

        /**
         * The nested RecyclerView is set up only on the holder's first bind, while its adapter is
         * still null. Later binds reuse that adapter, so the decoration and scroll listener are
         * added once per holder and do not stack up.
         */
        private fun setRecyclerViewAdapter(items : List<Ranking>){
            when(itemBinding.recyclerView.adapter){
                null -> {
                    itemBinding.recyclerView.layoutManager = LinearLayoutManager(itemBinding.recyclerView.context,LinearLayoutManager.HORIZONTAL,false)
                    itemBinding.recyclerView.adapter = RankingRecyclerViewAdapter(items,
                        onItemClick = { ranking : Ranking, xPos : Float, yPos : Float ->
                            onItemClick.invoke(ranking,xPos,yPos)
                        })
                    itemBinding.recyclerView.addItemDecoration(RankingHorizontalDecoration())
                    itemBinding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
                        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout
                        // changes the visible range, so the arrows update without the user
                        // scrolling.
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            val layoutManager = itemBinding.recyclerView.layoutManager as LinearLayoutManager
                            controlArrow(layoutManager)
                        }
                    })
                }
                else -> {
                    val adapter = itemBinding.recyclerView.adapter
                    // Any other adapter type is left untouched, so neither the list nor the arrows
                    // change.
                    if(adapter is RankingRecyclerViewAdapter){
                        adapter.rankings = items
                        adapter.notifyDataSetChanged()

                        val layoutManager = itemBinding.recyclerView.layoutManager as LinearLayoutManager
                        // The layout has not been redone for the new list yet, so the child count
                        // and visible positions still describe the previous rankings until the
                        // scroll listener runs again.
                        controlArrow(layoutManager)
                    }
                }
            }
        }
    }

    /**
     * Row 0 gets thisWeek, row 1 gets lastWeek and row 2 gets lastMonth; the position is passed
     * along so bind can choose the matching header and observer.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder) {
            is RankingListHolder -> {
                when (position) {
                    0 -> holder.bind(rankingBundle.thisWeek,position)
                    1 -> holder.bind(rankingBundle.lastWeek,position)
                    2 -> holder.bind(rankingBundle.lastMonth,position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = ItemRankingListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RankingListHolder(view)
    }

    /**
     * The row count is fixed at three to match the positions handled in onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
