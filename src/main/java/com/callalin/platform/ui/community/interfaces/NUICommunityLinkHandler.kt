/*
 * Contract for acting on community links: switching a dialog tab, opening a URI or custom tab with
 * an optional response callback, showing a failure page, or handling a path with loose parameters.
 */
package com.callalin.platform.ui.community.interfaces

import android.app.Activity
import android.net.Uri
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.platform.ui.community.NUICommunityDialog

interface NUICommunityLinkHandler {
    fun changeTab(tab: NUICommunityDialog.NUICommunityTab)
    fun openBrowser(uri: Uri)
    fun showCustomTabs(
        activity: Activity,
        url: String,
        listener: ((NXPResponse) -> Unit)?
    )
    fun showFailPage(params: HashMap<String, Any>)
    fun handlePage(path: String, params: HashMap<String, out Any?>)
}
