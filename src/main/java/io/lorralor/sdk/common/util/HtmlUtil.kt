/*
 * Turns HTML strings into styled text for a TextView, passing them through
 * HtmlTagHandler.normalize and an HtmlTagHandler before Html.fromHtml, and makes links in that
 * text tappable.
 */
package io.lorralor.sdk.common.util

import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

object HtmlUtil {
    /**
     * Null input returns null.
     */
    fun toSpanned(html: String?): Spanned? = html?.let {
        val normalized = HtmlTagHandler.normalize(it)
        Html.fromHtml(
            normalized,
            Html.FROM_HTML_MODE_COMPACT,
            null,
            HtmlTagHandler()
        )
    }

    /**
     * A null view makes the call do nothing. A null linkColor keeps the view's current link color.
     */
    fun setHtml(view: TextView?, html: String?, linkColor: Int? = null) {
        view?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            linksClickable = true

            text = toSpanned(html)
            linkColor?.let { setLinkTextColor(it) }
        }
    }
}
