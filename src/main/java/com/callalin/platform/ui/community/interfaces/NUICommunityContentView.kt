/*
 * Contract for a community page, which takes community data and orientation from its host and
 * reports banner and thread taps through optional callbacks.
 */
package com.callalin.platform.ui.community.interfaces

import com.callalin.platform.ui.community.models.NUICommunityBanner
import com.callalin.platform.ui.community.models.NUICommunityInfo
import com.callalin.platform.ui.community.models.NUICommunityThread

/**
 * A community page shown in the community dialog: it takes the community's data, reports banner
 * and thread taps, and follows the screen orientation.
 */
interface NUICommunityContentView {
    /**
     * The info is nullable, so an implementation has to handle a missing community.
     */
    fun setCommunityInfo(communityInfo: NUICommunityInfo?)

    fun setBannerListener(listener: ((NUICommunityBanner) -> Unit)?)

    fun setThreadListener(listener: ((NUICommunityThread) -> Unit)?)

    fun setScreenOrientation(orientation: Int)
}
