/*
 * Displays a localized terms and privacy policy sentence in which two link texts become underlined
 * clickable spans. The caller sets a click listener and a color, then calls show, which builds the
 * spans and makes the view visible. A link click stores that link's text in the clicked view's tag
 * before calling the listener, so one listener can tell the two links apart.
 */
package com.callalin.platform.ui.auth.loginselector.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIRelativeLayout
import com.callalin.platform.ui.util.NUILocaleManager

import java.util.ArrayList

/**
 *  Terms and Privacy Policy
 */
class NUITermsPrivacyPolicyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NUIRelativeLayout(context, attrs, defStyleAttr) {

    private var termsAndPrivacyPolicyTextView: TextView? = null
    private var linkClickListener: View.OnClickListener? = null

    override fun initView() {
        termsAndPrivacyPolicyTextView = findViewById(R.id.tvTermsAndPrivacyPolicyLink)
    }

    fun setButtonClickListener(listener: OnClickListener?) {
        linkClickListener = listener
    }

    /**
     * Links use the same color as the plain text, so only their underline sets them apart.
     */
    fun setTextColor(@ColorInt textColor: Int) {
        termsAndPrivacyPolicyTextView?.run {
            setTextColor(textColor)
            setLinkTextColor(textColor)
        }
    }

    /**
     * Picks the onSurface color from the light or the dark theme palette.
     */
    fun setTextColorByUI(isLightUI: Boolean) {
        setTextColor(
            if (isLightUI) {
                resources.getColor(R.color.toy_theme_light_onSurface)
            } else {
                resources.getColor(R.color.toy_theme_dark_onSurface)
            }
        )
    }

    fun show() {
        // isShown is true only when this view and all its ancestors are visible and attached, so a
        // view already on screen is not rebuilt.
        if (isShown) return

        val linkList = ArrayList<NXClickableSpan>()
        // Each link string is read from the localized context so it matches the substring inside
        // the localized sentence set below.
        val termsOfUseUrl =
            NUILocaleManager.localizedContext(context)
                .getString(R.string.npres_auth_arena_terms_of_use_link)
        val privacyPolicyUrl =
            NUILocaleManager.localizedContext(context)
                .getString(R.string.npres_auth_arena_privacy_policy_link)

        linkList.add(NXClickableSpan(termsOfUseUrl, object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.tag = termsOfUseUrl
                linkClickListener?.onClick(widget)
            }
        }))

        linkList.add(NXClickableSpan(privacyPolicyUrl, object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.tag = privacyPolicyUrl
                linkClickListener?.onClick(widget)
            }
        }))

        termsAndPrivacyPolicyTextView?.apply {
            isClickable = true
            // A transparent highlight removes the background drawn behind a pressed link.
            // LinkMovementMethod is what routes taps to the ClickableSpans.
            highlightColor = Color.TRANSPARENT
            text = NUILocaleManager.localizedContext(context)
                .getString(R.string.npres_auth_arena_terms_privacy_policy_text)
                .let { makeSpannable(it, linkList) }
            movementMethod = LinkMovementMethod.getInstance()
        }

        visibility = VISIBLE
    }

    private fun makeSpannable(
        originalString: String,
        clickableSpans: List<NXClickableSpan>
    ): Spannable {
        val spannable: Spannable = SpannableString(originalString)

        for (span in clickableSpans) {
            val text = span.content
            // Only the first occurrence of each link text is marked, and the text must appear in
            // the sentence for the indices to be valid. For example, a link of length 5 found at
            // index 10 covers 10 up to 15, end exclusive.
            val startIndex = originalString.indexOf(text)
            val endIndex = startIndex + text.length

            spannable.setSpan(
                span.clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                Color.parseColor("#000000"), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * Pairs the substring to find with the click handler to attach to it.
     */
    class NXClickableSpan(var content: String, var clickableSpan: ClickableSpan)
}
