/*
 * Holds the state behind the type-4 community home and answers each position-based question its
 * list asks: which banner or thread sits at a slot, how many rows the page has, and whether a
 * section is empty. A subBoardId of 0 pages home threads from communityHome.place3 four at a time,
 * and a positive id shows the loaded subBoardThreads on one page. setListWithCommunityHome must
 * run before any member that reads the lateinit communityHome, or that read throws. Clicks come in
 * through the on... methods and go out to the optional listeners or link handler.
 */
package com.callalin.platform.ui.community

import android.content.res.Configuration
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.callalin.core_ktx.core.extensions.dpToPx
import com.callalin.platform.ui.community.interfaces.NUICommunityLinkHandler
import com.callalin.platform.ui.community.models.NUICommunityBanner
import com.callalin.platform.ui.community.models.NUICommunityHome
import com.callalin.platform.ui.community.models.NUICommunityThread
import java.util.HashMap
import kotlin.math.min
import kotlin.math.roundToInt

class NUICommunityHomeType4ViewModel {
    lateinit var communityHome: NUICommunityHome
    var linkHandler: NUICommunityLinkHandler? = null
    var onBannerClickListener: ((NUICommunityBanner) -> Unit)? = null
    var onThreadClickListener: ((NUICommunityThread) -> Unit)? = null
    /**
     * Reads never return null, because an unset or null title comes back as an empty string.
     */
    var subBoardTitle: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }
    val subBoardId = ObservableInt(0)
    val subBoardThreads: ObservableList<NUICommunityThread> = ObservableArrayList()
    val orientation = ObservableInt(Configuration.ORIENTATION_UNDEFINED)
    val mainBannerWidth = ObservableInt(330f.dpToPx().roundToInt())
    val currentPage = ObservableInt(1)

    val currentPageThreadSize: Int
        get() = if (subBoardId.get() > 0) subBoardThreads.size
        else {
            // Remaining threads from the page start, capped at four: with 10 threads, page 3 gives
            // min(4, 10 - 8) = 2 and page 1 gives min(4, 10) = 4.
            min(THREAD_COUNT_PER_PAGE, ((communityHome.place3?.threads?.size ?: 0) - (currentPage.get() - 1) * THREAD_COUNT_PER_PAGE))
        }

    // A sub board is shown on a single page; home threads are paged, rounding up.
    val lastPage: Int
        get() = if (subBoardId.get() > 0) 1
        else (communityHome.place3?.threads?.size ?: 0).let {
            // For 10 threads, 10 / 4 = 2 plus 1 for the remainder of 2 gives 3 pages, while 8
            // threads give exactly 2.
            it / THREAD_COUNT_PER_PAGE + if (it % THREAD_COUNT_PER_PAGE > 0) 1 else 0
        }

    // Wraps around so the banner list can be scrolled endlessly.
    fun getMainBanner(position: Int): NUICommunityBanner? = communityHome.place1?.banners
        .let { banners ->
            if(banners.isNullOrEmpty()) null
            else banners[position % banners.size]
        }

    /**
     * Any orientation other than portrait, including the undefined starting value, shows two main
     * banners.
     */
    val mainBannerCount: Int
        get() = if(orientation.get() != Configuration.ORIENTATION_PORTRAIT) MAIN_BANNER_LANDSCAPE_COUNT
        else MAIN_BANNER_PORTRAIT_COUNT

    /**
     * An out-of-range index gives null, so the fixed four sub banner slots can outnumber the
     * banners present.
     */
    fun getSubBanner(index: Int): NUICommunityBanner? = communityHome.place2?.banners?.getOrNull(index)

    val subBannerCount: Int
        get() = SUB_BANNER_COUNT

    val subBannerSpanCount: Int
        get() = if(orientation.get() == Configuration.ORIENTATION_LANDSCAPE) 4
        else 2

    // Home threads are offset by the current page.
    fun getThread(position: Int): NUICommunityThread = if(subBoardThreads.size > 0) {
        // The sub board branch is chosen by the list being non-empty, not by subBoardId.
        subBoardThreads[position]
    } else {
        // Throws if place3 or its threads are null; on page 2, position 1 maps to index 1 + 4 = 5.
        communityHome.place3!!.threads!![position + (currentPage.get() - 1) * THREAD_COUNT_PER_PAGE]
    }

    val isMainBannerEmpty: Boolean
        get() = communityHome.place1?.banners.let { it != null && it.isEmpty() }

    val isThreadEmpty: Boolean
        get() = if(subBoardId.get() > 0) subBoardThreads.isEmpty()
        else communityHome.place3?.threads.let { it != null && it.isEmpty() }

    fun goBoard() {
        linkHandler?.handlePage("/sdk/board_list?",
            HashMap<String, Any>().apply { put("board", subBoardId.get()) }
        )
    }

    fun onBannerClick(banner: NUICommunityBanner) {
        onBannerClickListener?.let { it(banner) }
    }

    fun onNextPageButtonClick() {
        if(currentPage.get() != lastPage) currentPage.set(currentPage.get() + 1)
    }

    fun onPreviousPageButtonClick() {
        if(currentPage.get() != 1) currentPage.set(currentPage.get() - 1)
    }

    fun onThreadClick(thread: NUICommunityThread) {
        onThreadClickListener?.let { it(thread) }
    }

    fun resetSubBoard() {
        // Returns to home mode on the first page with no sub board title or threads.
        currentPage.set(1)
        subBoardTitle = ""
        subBoardId.set(0)
        subBoardThreads.clear()
    }

    fun setListWithCommunityHome(communityHome: NUICommunityHome) {
        this.communityHome = communityHome
    }

    companion object {
        const val MAIN_BANNER_LANDSCAPE_COUNT = 2
        const val MAIN_BANNER_PORTRAIT_COUNT = 1
        const val SUB_BANNER_COUNT = 4
        const val THREAD_COUNT_PER_PAGE = 4
    }
}
