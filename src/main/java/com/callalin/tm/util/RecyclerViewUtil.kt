/*
 * Makes a RecyclerView a grid by giving it a fresh GridLayoutManager and exactly one spacing
 * decoration, either general grid spacing or emoji-grid spacing. It returns the manager so callers
 * can adjust it further.
 */
package com.callalin.tm.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.ui.adapter.decoration.EmojiGridItemDecoration
import com.callalin.tm.ui.adapter.decoration.GridItemDecoration

object RecyclerViewUtil {

    /**
     * 그리드 레이아웃을 지정할 수 있습니다.
     * spanCount와 gapDP 변수를 지정할 수 있습니다.
     *
     * */
    fun setRecyclerViewSpanAndDecoration(
        recyclerView: RecyclerView,
        spanCount: Int,
        gapDP: Float = 14f,
    ): GridLayoutManager {
        // All existing decorations are removed first, so a repeat call, say changing spanCount
        // from 3 to 4, does not stack the old gaps on the new ones.
        while(recyclerView.itemDecorationCount > 0){
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(GridItemDecoration(spanCount, gapDP))
        // Setting a new manager lays the items out again with the new span count, and the return
        // casts back the manager just set.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        return recyclerView.layoutManager as GridLayoutManager;
    }

    /**
     * 그리드 레이아웃을 지정할 수 있습니다.
     * spanCount 변수를 지정할 수 있습니다.
     *
     * */
    fun setEmojiRecyclerViewSpanAndDecoration(
        recyclerView: RecyclerView,
        spanCount: Int,
    ): GridLayoutManager {
        while(recyclerView.itemDecorationCount > 0){
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(EmojiGridItemDecoration(spanCount))
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        return recyclerView.layoutManager as GridLayoutManager;
    }
}
