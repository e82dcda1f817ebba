/*
 * On every scroll, onScrolled reads the item count and the last visible position. It resets the
 * page when the count fell, and clears the loading flag once the count has grown. If the end is
 * then near, it raises the page and calls onLoadMore before setting the flag again.
 */
package com.callalin.tm.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging for the catalog lists: calls onLoadMore with the next page number once the user scrolls
 * to within visibleThreshold items of the end. A new page is asked for only after the item count
 * has grown since the last request; a shrinking count (the list was reloaded) starts again at page 0.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
) : RecyclerView.OnScrollListener() {

    // Rows are counted in items, so a grid needs its span count times as many.
    private val visibleThreshold = 5.let {
        // With a span count of 3, the threshold is 15 items.
        if (layoutManager is GridLayoutManager) it * layoutManager.spanCount else it
    }
    private val startingPageIndex = 0
    private var currentPage = startingPageIndex
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // GridLayoutManager is a LinearLayoutManager, so grids take this branch too; any other
        // layout manager counts as position 0.
        val lastVisibleItemPosition = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }

        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            // An emptied list sets loading, so nothing is requested until items arrive and their
            // count is recorded.
            if (totalItemCount == 0) loading = true
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With 20 items and a threshold of 5, last visible position 15 gives 20, which is not
        // above 20, so nothing happens. Position 16 gives 21, so page 1 is requested.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    /** Forgets the paging state, e.g. after the list was replaced. */
    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)
}
