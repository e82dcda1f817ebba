/*
 * Draws stroke lines around each visible cell of a grid RecyclerView, on top of the items, so that
 * neighbouring cells share one line instead of doubling it. It reads the span count from
 * GridLayoutManager and works out each child's row and column from its adapter position. Every
 * cell draws its right and bottom edges, while left and top edges are drawn only for the first
 * column and the first row. With any other layout manager nothing is drawn.
 */
package com.callalin.platform.ui.plate.view

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 그리드 형태에 적용할 수 있는 border 를 지원하기 위한 데코레이션
 *
 * ---
 * 현재는 stroke 형태만 지원
 */
class NUIPlateDecoration(private val border: Border) : RecyclerView.ItemDecoration() {

    /**
     * The colour and the stroke width, in pixels, used for every line drawn.
     */
    data class Border(
        @ColorInt
        val color: Int,
        @Px
        val thickness: Float
    )

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(canvas, parent, state)
        /**
         * Row and column math needs the span count, so the decoration skips drawing when the
         * layout manager is not a grid.
         */
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val column = layoutManager.spanCount

        /**
         * A new Paint is built from the border settings on each draw pass.
         */
        val paint = Paint()
        paint.color = border.color
        paint.strokeWidth = border.thickness
        paint.style = Paint.Style.STROKE

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i).apply {
                layoutParams as RecyclerView.LayoutParams
            }

            // Each edge is pushed outward by the child's margin, so lines sit on the outer edge of
            // the margin box rather than on the view bounds.
            val childWithMarginStart =
                (child.left - (child.layoutParams as RecyclerView.LayoutParams).leftMargin).toFloat()
            val childWithMarginEnd =
                (child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin).toFloat()

            val childWithMarginTop =
                (child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin).toFloat()
            val childWithMarginBottom =
                (child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin).toFloat()

            // Get the position of the child in the RecyclerView
            val position = parent.getChildAdapterPosition(child)

            // Calculate the row and column of the child
            val row = position / column
            // With 3 columns, position 7 gives row 2 and column 1, so that cell draws only its
            // right and bottom lines.
            val currentCol = position % column

            // 좌측 border
            if (currentCol == 0) {
                // Only first-column cells draw a left line; the other cells rely on the right line
                // of the cell before them.
                canvas.drawLine(
                    childWithMarginStart,
                    childWithMarginTop,
                    childWithMarginStart,
                    childWithMarginBottom,
                    paint
                )
            }

            // 상단 border
            if (row == 0) {
                // Only first-row cells draw a top line; lower rows rely on the bottom line of the
                // cell above.
                canvas.drawLine(
                    childWithMarginStart,
                    childWithMarginTop,
                    childWithMarginEnd,
                    childWithMarginTop,
                    paint
                )
            }

            // 우측 border
            canvas.drawLine(
                childWithMarginEnd,
                childWithMarginTop,
                childWithMarginEnd,
                childWithMarginBottom,
                paint
            )
            // 하단 border
            canvas.drawLine(
                childWithMarginStart,
                childWithMarginBottom,
                childWithMarginEnd,
                childWithMarginBottom,
                paint
            )
        }
    }
}
