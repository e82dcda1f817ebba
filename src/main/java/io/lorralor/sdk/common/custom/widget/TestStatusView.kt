/*
 * Fills a status card with a period line for the current day since a start time and four detail
 * rows: description, today, total and required. The pending flag swaps which of the today and
 * total rows uses the caller's color and which uses the shared primary color. It also picks the
 * title of the required row.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import io.lorralor.sdk.databinding.StatusBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources.SharedColors
import io.lorralor.sharedmodule.SharedResources.SharedStrings
import java.text.SimpleDateFormat
import java.util.Date

internal class TestStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = StatusBinding.inflate(LayoutInflater.from(context),this, true)

    fun setStatus(startTime: Long, detailColor: Int, desc: String, today: String, total: String, required: String, isPending: Boolean) {
        binding.run {
            periodText.text = formatRange(startTime)
            descItem.run {
                detail = desc
                this.detailColor = detailColor
            }
            todayItem.run{
                detail = today
                this.detailColor = resolveTodayColor(detailColor,isPending)
            }
            totalItem.run{
                detail = total
                this.detailColor = resolveTotalColor(detailColor,isPending)
            }
            requiredItem.run{
                title = context.getString(resolveTitleRes(isPending))
                detail = required
            }
        }
    }

    // Day number since start, with that day's first and last minute
    private fun formatRange(start: Long): String {
        val df = SimpleDateFormat(Util.localizeDatePattern("MMM dd hh:mm a"))
        val now = Date().time
        val elapsedMs = now - start
        // Whole-number Long division yields the full days elapsed before the conversion, so rint
        // changes nothing. For example, 36 hours ago is 129600000 ms, which becomes 1 day, giving
        // day 2 from start plus 1 day to start plus 2 days minus one minute.
        val elapsedDays = (elapsedMs / 1000 / 24 / 60 / 60).toDouble()
        val dayStart = Date(start + Math.rint(elapsedDays).toLong() * 24 * 60 * 60 * 1000)
        // The period ends one minute before the next day boundary, so consecutive periods never
        // share an end and start time.
        val dayEnd = Date(start + (Math.rint(elapsedDays).toLong() + 1) * 24 * 60 * 60 * 1000 - 1 * 60 * 1000)
        return context.getString(SharedStrings.dayPeriod, Math.rint(elapsedDays).toInt() + 1, df.format(dayStart), df.format(dayEnd))
    }

    /**
     * When pending, today keeps the caller's color and total gets primary; when not pending, the
     * reverse holds.
     */
    private fun resolveTodayColor(detailColor: Int, isPending: Boolean): Int {
        return if (isPending) detailColor else ContextCompat.getColor(context, SharedColors.primary)
    }

    private fun resolveTotalColor(detailColor: Int, isPending: Boolean): Int {
        return if (isPending) ContextCompat.getColor(context, SharedColors.primary) else detailColor
    }

    private fun resolveTitleRes(isPending: Boolean): Int {
        return if (isPending) SharedStrings.requiredTitlePending else SharedStrings.requiredTitle
    }
}
