/*
 * Draws a horizontal bar over a half-transparent white background, filled from the left edge in
 * proportion to progress, and drives that fill with a CountDownTimer. startTimer stores the
 * callbacks, cancels any running timer and starts a new one whose ticks call setProgress.
 * setProgress clamps to 0..1 and invalidates, so onDraw repaints. onDraw reports the fill's right
 * edge in pixels on every draw, not only on timer ticks.
 */
package com.callalin.tm.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

class ProgressTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var progress = 1f // 0f ~ 1f (0% ~ 100%)
    var totalTime = 2000L // 타이머 총 시간 (ms)
    private var countDownTimer: CountDownTimer? = null

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE  // 기본 색상 (원하면 변경)
        style = Paint.Style.FILL
        alpha = 128
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFCC002C")  // 기본 색상 (원하면 변경)
        style = Paint.Style.FILL
    }

    private val arcRect = RectF()

    var onTimerFinish : Function0<Unit>? = null

    var onProgressCoordinateX : ((coordinateX: Int) -> Unit)? = null

    /**
     * Stops without calling onTimerFinish and leaves the bar at its last progress.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()

        // 배경과 진행 영역 그리기
        canvas.drawRect(0f, 0f, w, h, backgroundPaint)
        canvas.drawRect(0f, 0f, progress * w, h, progressPaint)

        // 여기서 전달해줌
        onProgressCoordinateX?.invoke((progress * w).toInt())
    }


    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    fun startTimer(totalTimeMillis: Long, tickIntervalMillis: Long = 50L, onFinish: Function0<Unit>? = null, setProgressCoordinateX: ((Int) -> Unit)? = null) {
        totalTime = totalTimeMillis
        onTimerFinish  = onFinish
        onProgressCoordinateX = setProgressCoordinateX
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(totalTime, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // The elapsed share of the total: with totalTime 2000 and 500 ms remaining, 1 -
                // 500/2000 = 0.75 of the width is filled.
                val progressValue = 1f - (millisUntilFinished.toFloat() / totalTime.toFloat())
                setProgress(progressValue)
            }

            // Empties the bar before the finish callback runs. This path is skipped when the timer
            // is stopped through cancelTimer.
            override fun onFinish() {
                setProgress(0f)
                onTimerFinish?.let{ it() }
            }
        }.start()
    }
}
