/*
 * Describes a URL request with optional headers, scheme actions keyed by scheme, and two lists of
 * link URLs that callers fill through the add methods.
 */
package com.callalin.platform.ui.web

import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener

data class NUIWebURLRequest(var url: String) {

    var requestHeader: Map<String, String>? = emptyMap()
    val schemeActions = mutableMapOf<String, NUISchemeAction>()
    val webLinkURLs = mutableListOf<String>()
    val inAppWebLinkURLs = mutableListOf<String>()

    fun addInAppWebLinkURL(url: String) {
        inAppWebLinkURLs.add(url)
    }

    fun addWebLinkURL(url: String) {
        webLinkURLs.add(url)
    }

    /**
     * Keyed by scheme, so a later call for the same scheme overwrites the earlier one.
     */
    fun putSchemeAction(scheme: String, schemeActionListener: NUIWebSchemeActionListener) {
        schemeActions[scheme] = NUISchemeAction(scheme, schemeActionListener)
    }

    override fun toString(): String {
        // Returns "{}" when NXPJsonUtil returns null.
        return NXPJsonUtil.toJsonString(this) ?: "{}"
    }
}
