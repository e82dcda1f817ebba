/*
 * Shows a list of reactions as wrapped rows of emoji-and-count chips, built on the Material
 * library's FlowLayout. The public addEmoji sets the line and item spacing, then inflates one chip
 * per Reaction through the private overload and appends it. Existing children are not removed, so
 * each call adds to what is already shown. Click callbacks receive the reaction's contentId, the
 * same value codePointToEmoji turns into the displayed emoji.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.internal.FlowLayout
import com.callalin.tm.R
import com.callalin.tm.data.model.comment.Reaction
import com.callalin.tm.databinding.CustomEmojiTextviewBinding
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.codePointToEmoji

/**
 * FlowLayout sits in an internal Material package, so using it is flagged as restricted API.
 */
@SuppressLint("RestrictedApi")
class EmojiStateLayout(context: Context, attrs: AttributeSet) :
    FlowLayout(context, attrs, 0) {

    fun addEmoji(
        reactions: List<Reaction>,
        onClickListener: ((Int) -> Unit)? = null,
        onLongClickListener: (() -> Unit)? = null,
        onClickMoreListener: (() -> Unit)? = null
    ) {
        // Sets 3dp between wrapped lines and 6dp between chips, each converted to pixels and
        // truncated to a whole number.
        setLineSpacing(UnitUtil.dpToPx(context, 3f).toInt())
        setItemSpacing(UnitUtil.dpToPx(context, 6f).toInt())

        for (i in 0 until reactions.size) {
            addEmoji(reactions[i], onClickListener, onLongClickListener)
        }
    }

    /**
     * Adds a plus icon that calls onClickMoreListener when tapped; with a null listener the icon
     * gets no click handler.
     */
    private fun moreEmoji(onClickMoreListener: (() -> Unit)? = null) {
        val iv = ImageView(context)
        iv.visibility = View.VISIBLE
        iv.setImageResource(R.drawable.emoji_plus)
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        param.width = UnitUtil.dpToPx(iv.context, 25f).toInt()
        param.height = UnitUtil.dpToPx(iv.context, 25f).toInt()
        if (onClickMoreListener != null) {
            iv.setOnClickListener {
                onClickMoreListener.invoke()
            }
        }
        addView(iv)
    }

    private fun addEmoji(react: Reaction, onClickListener: ((Int) -> Unit)? = null, onLongClickListener: (() -> Unit)? = null) {
        val binding = CustomEmojiTextviewBinding.inflate(LayoutInflater.from(context))
        // Counts above 9 are capped: 12 shows "9+", while 9 shows "9".
        val countStr = if (react.count > 9L) "9+" else react.count.toString()
        binding.emojiTv.text = "${codePointToEmoji(react.contentId)} $countStr"
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An includedIn of 1 gives the chip the bg_emoji_my_click background; any other value
        // keeps the inflated default.
        if (react.includedIn == 1L) {
            binding.emojiTv.setBackgroundResource(R.drawable.bg_emoji_my_click)
        }
        binding.emojiTv.layoutParams = param
        if (onClickListener != null) {
            binding.emojiBtn.setOnClickListener {
                onClickListener.invoke(react.contentId)
            }
        }
        // Returns true even when onLongClickListener is null, so a long press is always consumed
        // and does not also fire the click.
        binding.emojiBtn.setOnLongClickListener {
            onLongClickListener?.invoke()
            true
        }
        this.addView(binding.root)
    }
}
