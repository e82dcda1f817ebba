/*
 * Data-binding adapters for the community screens resize views through their layout params, load
 * images with Glide, bold a thread's headline prefix and show epoch-second timestamps as a time or
 * a date. They are static so generated binding code can call them from layout attributes.
 */
package com.callalin.platform.ui.community

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.callalin.core.util.NXDateUtil
import com.callalin.platform.ui.community.models.NUICommunityThread
import java.util.Calendar
import kotlin.jvm.JvmStatic

internal object NUICommunityBindingAdapter {

    @JvmStatic
    @BindingAdapter("layout_constraintDimensionRatio")
    fun setConstraintDimensionRatio(view: View, ratio: String) {
        (view.parent as? ConstraintLayout)?.run {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            view.layoutParams = params
        }
    }

    @JvmStatic
    @BindingAdapter("android:layout_width")
    fun setWidth(view: View, width: Number) {
        val params = view.layoutParams
        // Fractional values are truncated, so 12.7 becomes 12; reassigning the params requests a
        // new layout.
        params.width = width.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("android:layout_height")
    fun setHeight(view: View, height: Number) {
        val params = view.layoutParams
        params.height = height.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("imageUrl", "empty", "placeholder")
    fun setImageUrl(imageView: ImageView, imageUrl: String?, empty: Drawable?, placeholder: Drawable?) {
        // A null or blank URL shows the empty drawable, falling back to placeholder; placeholder
        // is never passed to Glide.
        if (imageUrl.isNullOrBlank()) {
            imageView.setImageDrawable(empty ?: placeholder)
        } else {
            // Clearing first keeps a reused ImageView from showing its previous image while the
            // new one loads.
            imageView.setImageDrawable(null)
            Glide.with(imageView).load(imageUrl).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("threadWithHeadLineIfExist")
    fun setThreadWithHeadline(view: TextView, thread: NUICommunityThread) {
        val threadTitle = thread.title
        val headline = thread.headlineName

        if (!headline.isNullOrEmpty()) {
            val text = "[${thread.headlineName}]"
            // For headline News and title Hello this yields "[News] Hello", with the first six
            // characters bold.
            val spannable = SpannableString("$text $threadTitle")
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = spannable
        } else {
            view.text = threadTitle
        }
    }

    @JvmStatic
    @BindingAdapter("dateText")
    fun setDateText(view: TextView, dateText: String) {
        // Zeroing the time fields gives local midnight today; a timestamp at or after it shows
        // HH:mm, and earlier ones show yyyy.MM.dd.
        val thirdParser = Calendar.getInstance()
        thirdParser[Calendar.HOUR_OF_DAY] = 0
        thirdParser[Calendar.MINUTE] = 0
        thirdParser[Calendar.SECOND] = 0
        thirdParser[Calendar.MILLISECOND] = 0
        val current = thirdParser.timeInMillis
        // dateText holds epoch seconds
        val date = dateText.toLong() * 1000L
        // toLong throws on non-numeric text; 1700000000 becomes 1700000000000 ms, and the same
        // Calendar is reused to format it.
        thirdParser.timeInMillis = date
        view.text = if (date >= current) {
            NXDateUtil.formattedDate(thirdParser.time, "HH:mm")
        } else {
            NXDateUtil.formattedDate(thirdParser.time, "yyyy.MM.dd")
        }
    }
}
