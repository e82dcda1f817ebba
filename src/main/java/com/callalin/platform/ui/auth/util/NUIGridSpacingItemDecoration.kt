package com.callalin.platform.ui.auth.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.platform.ui.R

/**
 * GridLayoutManager의 아이템 간 여백 설정
 */
class NUIGridSpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Span count, top gap and left gap all follow the orientation from getOrientation, which
     * reports portrait on screens too narrow for two buttons even when the device is landscape.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val orientation = getOrientation(context)

        // 세로 모드일 경우 1열, 가로 모드일 경우 2열
        val scrollDirection = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            PORTRAIT_SPAN_COUNT
        } else {
            LANDSCAPE_SPAN_COUNT
        }

        val spacing = context.resources.getDimensionPixelOffset(R.dimen.login_selector_item_margin)

        val position = parent.getChildAdapterPosition(view)

        // 첫 줄 항목을 제외한 모든 아이템의 상단에 공간 추가
        if (position >= scrollDirection) { // 1열이거나 2열일 경우 첫 번째 줄 이후에 만 적용
            // Each row after the first gets half the spacing on top. With a spacing of 16px, rows
            // after the first start 8px lower.
            outRect.top = spacing / 2
        }

        // 가로 모드일 경우 빈칸없이 오른쪽에 가로 정렬
        // 가로 왼쪽 오른쪽으로 2열일때만 처리
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 해당 if문은 짝수일때만 적용 Span이 2로 고정이 됐을 때만 적용
            if ((position + 1) % 2 == 0 )
                outRect.left = spacing
        }
    }

    companion object {
        const val PORTRAIT_SPAN_COUNT = 1
        const val LANDSCAPE_SPAN_COUNT = 2
    }
}
