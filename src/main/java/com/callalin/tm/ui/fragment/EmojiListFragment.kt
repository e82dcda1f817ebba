/*
 * Shows one tab of emoji reactions as a list and pages through it. getFragment stores the tab and
 * its target in arguments, and onCreateView reads them back. onViewCreated attaches an empty
 * adapter and observes the shared map, so every emission redraws this tab's rows. It also loads
 * the first page when the map has no entry for the tab. loadPage requests a page, and its callback
 * counts the rows that arrived to set hasMore, which gates later loads triggered by scrolling.
 */
package com.callalin.tm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.databinding.EmojiRecyclerviewBinding
import com.callalin.tm.ui.adapter.EmojiHistoryRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One tab of EmojiHistoryBottomSheet: who reacted with the emoji contentId (0 is the "all" tab)
 * to a room history or comment. The rows live in UserRoomViewModel's emojiHistoryAllListMap
 * under contentId; a tab other than 0 loads its first page itself, and scrolling to the end
 * loads the next page after the last row's toggle tick.
 */
@AndroidEntryPoint
class EmojiListFragment : Hilt_EmojiListFragment() {

    /**
     * Filled by Hilt through Hilt_EmojiListFragment during onAttach, so it is set before
     * onCreateView runs.
     */
    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Assigned in onCreateView and used by onViewCreated, the observer, the scroll listener and
     * loadPage, all of which run after it.
     */
    private lateinit var binding: EmojiRecyclerviewBinding

    /**
     * The same activity-scoped model the bottom sheet fills, so tab 0 is already loaded.
     */
    private val viewModel: UserRoomViewModel by activityViewModels()

    private var contentId: Int = 0
    private var publicId: String = ""
    private var historyNo: Long = 0L
    private var commentId: Long = 0L

    /**
     * False once a page came back shorter than PAGE_SIZE: there is nothing more to load.
     */
    private var hasMore = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = EmojiRecyclerviewBinding.inflate(inflater)

        // With no arguments the fields keep their defaults, so contentId stays 0 (the all tab) and
        // publicId stays empty.
        arguments?.let {
            contentId = it.getInt(KEY_CONTENT_ID)
            publicId = it.getString(KEY_PUBLIC_ID).orEmpty()
            historyNo = it.getLong(KEY_HISTORY_NO)
            commentId = it.getLong(KEY_COMMENT_ID)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        // Starts with no rows; rows come only from the observer below.
        binding.recyclerView.adapter = EmojiHistoryRecyclerViewAdapter(listOf())

        // When the map has no key for this tab, the current rows stay as they are. Otherwise the
        // adapter gets a fresh copy of the tab's list, and every row is redrawn.
        viewModel.emojiHistoryAllListMap.observe(viewLifecycleOwner) { map ->
            val list = map[contentId] ?: return@observe
            (binding.recyclerView.adapter as? EmojiHistoryRecyclerViewAdapter)?.let { adapter ->
                adapter.emojis = list.toList()
                adapter.notifyDataSetChanged()
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll that cannot go further asks for the next page.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadPage(isAdd = true)
                }
            }
        })

        // The sheet loaded tab 0 before building the tabs; every other tab starts empty.
        if (viewModel.emojiHistoryAllListMap.value[contentId] == null) {
            loadPage(isAdd = false)
        }
    }

    private fun loadPage(isAdd: Boolean) {
        // A first-page load ignores hasMore and always runs; a next-page load stops once a short
        // page has been seen.
        if (isAdd && !hasMore) return
        val adapter = binding.recyclerView.adapter as? EmojiHistoryRecyclerViewAdapter ?: return
        // The row count shown before the request; a first page counts from 0.
        val before = if (isAdd) adapter.emojis.size else 0
        viewModel.getEmojiReactionHistory(
            ownerPublicId = publicId,
            historyno = historyNo,
            commentid = commentId,
            lasttoggleTick = if (isAdd) adapter.lastToggleTick else 0L,
            contentId = contentId,
            pageSize = PAGE_SIZE,
            isAdd = isAdd,
        ) {
            // Example with PAGE_SIZE 50: 50 rows before and 100 after gives 50, so hasMore stays
            // true. With 50 before and 73 after the difference is 23, so it becomes false. A tab
            // still missing from the map counts as 0 rows.
            val after = viewModel.emojiHistoryAllListMap.value[contentId]?.size ?: 0
            hasMore = after - before >= PAGE_SIZE
        }
    }

    companion object {
        private const val KEY_CONTENT_ID = "contentId"
        private const val KEY_PUBLIC_ID = "publicId"
        private const val KEY_HISTORY_NO = "historyNo"
        private const val KEY_COMMENT_ID = "commentId"
        /**
         * Used both as the page size sent with each request and as the number of new rows a page
         * must reach to keep hasMore true.
         */
        private const val PAGE_SIZE = 50

        /**
         * The values travel as arguments because the system recreates a fragment through its
         * no-argument constructor and restores only its arguments bundle.
         */
        fun getFragment(contentId: Int, publicId: String, historyNo: Long, commentId: Long) =
            EmojiListFragment().apply {
                arguments = bundleOf(
                    KEY_CONTENT_ID to contentId,
                    KEY_PUBLIC_ID to publicId,
                    KEY_HISTORY_NO to historyNo,
                    KEY_COMMENT_ID to commentId,
                )
            }
    }
}
