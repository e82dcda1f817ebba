/*
 * Holds a web dialog's URL, title-bar flag and optional title, and converts them into the
 * NUIWebInfo the platform UI takes.
 */
package kr.co.callalin.mdev.android.web

import com.callalin.platform.ui.web.NUIWebInfo

/**
 * What a legacy web dialog shows: the page URL and whether the title bar is drawn. It travels to
 * the dialog as JSON, so it holds plain fields only.
 */
class NXPWebInfo(var url: String) {
    var hasTitleBar: Boolean = true
    var title: String? = null

    fun setTitleBar(hasTitleBar: Boolean) {
        this.hasTitleBar = hasTitleBar
    }

    fun toNUIWebInfo(): NUIWebInfo = NUIWebInfo(url = url, hasTitleBar = hasTitleBar, title = title)
}
