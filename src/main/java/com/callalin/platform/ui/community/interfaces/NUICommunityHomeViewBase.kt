/*
 * Abstract ConstraintLayout base for a community home screen: subclasses take nullable community
 * info and register nullable callbacks that receive a tapped banner or thread. Callers may also
 * attach an insign web view through the shared mutable property.
 */
package com.callalin.platform.ui.community.interfaces

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.callalin.platform.ui.base.NUIConstraintLayout
import com.callalin.platform.ui.community.NUICommunityWebView
import com.callalin.platform.ui.community.models.NUICommunityBanner
import com.callalin.platform.ui.community.models.NUICommunityInfo
import com.callalin.platform.ui.community.models.NUICommunityThread

@SuppressLint("ViewConstructor")
abstract class NUICommunityHomeViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NUIConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Starts as null, and nothing in this class sets or clears it, so whoever holds the view
     * decides its lifetime.
     */
    var insignWebView: NUICommunityWebView.NUICommunityInsignWebView? = null
    abstract fun setCommunityInfo(communityInfo: NUICommunityInfo?)
    abstract fun setBannerListener(listener: ((NUICommunityBanner) -> Unit)?)
    abstract fun setThreadListener(listener: ((NUICommunityThread) -> Unit)?)
}
