/*
 * Holds the mutable settings for opening a web page: the target URL, title bar and back button
 * flags, an optional POST body and headers, a media autoplay flag, and scheme actions keyed by
 * scheme. The @Transient mark on schemeActions keeps the listeners out of Java serialization.
 */
package com.callalin.platform.ui.web

import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener

data class NUIWebInfo(
    var url: String,
    var hasTitleBar: Boolean = true,
    var isBackButtonHidden: Boolean = false,
    var title: String? = null,
    var postData: String? = null,
    var isEventWeb: Boolean = false,
    var headers: MutableMap<String, String>? = mutableMapOf(),
    var mediaPlaybackRequiresUserGesture: Boolean = true,
    @Transient
    var schemeActions: MutableMap<String, NUISchemeAction> = mutableMapOf(),
    var completionUrl: String? = null,
    var inSignSSO : Boolean = false
) {
    constructor(targetUrl: String) : this(url = targetUrl)

    /**
     * The map is keyed by scheme, so registering the same scheme again replaces the earlier
     * listener.
     */
    fun addSchemeAction(scheme: String, schemeActionListener: NUIWebSchemeActionListener) {
        schemeActions[scheme] = NUISchemeAction(scheme, schemeActionListener)
    }

    override fun toString(): String {
        // Leaves out isBackButtonHidden and completionUrl.
        return "url:$url titleBar:$hasTitleBar title:$title eventWeb:$isEventWeb postData:$postData headers:$headers schemeActions:$schemeActions inSignSSO:$inSignSSO mediaPlaybackRequiresUserGesture:$mediaPlaybackRequiresUserGesture"
    }
}
