/*
 * Turns HTML lists into indented plain-text lines for Html.fromHtml. Run normalize on the markup
 * first, because handleTag reacts only to the renamed tags and ignores everything else. handleTag
 * keeps a stack of open lists, and each item's marker depends on the top of that stack and on its
 * depth.
 */
package io.lorralor.sdk.common.util

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Handles the list tags that Html.fromHtml leaves alone: normalize renames ul, ol and li to
 * private tags, and handleTag writes a bullet or the item number in front of each item.
 */
class HtmlTagHandler : Html.TagHandler {
    /** One entry per open list: null for a bullet list, else the next item number. */
    private val lists = ArrayDeque<Int?>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            UL -> if (opening) lists.addLast(null) else endList(output)
            OL -> if (opening) lists.addLast(1) else endList(output)
            LI -> if (opening) startItem(output) else ensureLineBreak(output)
        }
    }

    private fun startItem(output: Editable) {
        ensureLineBreak(output)
        // Two spaces per enclosing list: an item in a bullet list nested inside a numbered list
        // sees two entries and gets one level, and an item outside any list gets none, since -1 is
        // raised to 0.
        val indent = "  ".repeat((lists.size - 1).coerceAtLeast(0))
        val number = lists.lastOrNull()
        if (number == null) {
            output.append(indent).append("\u2022 ")
        } else {
            output.append(indent).append("$number. ")
            // Replacing the top entry advances the counter, so an ol with three items writes 1.,
            // 2., 3.
            lists.removeLast()
            lists.addLast(number + 1)
        }
    }

    private fun endList(output: Editable) {
        // A closing tag with no open list leaves the stack untouched instead of throwing.
        if (lists.isNotEmpty()) lists.removeLast()
        ensureLineBreak(output)
    }

    private fun ensureLineBreak(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }

    companion object {
        private const val UL = "mtk_ul"
        private const val OL = "mtk_ol"
        private const val LI = "mtk_li"

        /**
         * Renames the list tags (any case, with or without attributes) so this handler gets them.
         */
        fun normalize(html: String): String = html
            .replace(Regex("<(/?)ul(\\s[^>]*)?>", RegexOption.IGNORE_CASE), "<$1$UL>")
            .replace(Regex("<(/?)ol(\\s[^>]*)?>", RegexOption.IGNORE_CASE), "<$1$OL>")
            .replace(Regex("<(/?)li(\\s[^>]*)?>", RegexOption.IGNORE_CASE), "<$1$LI>")
    }
}
