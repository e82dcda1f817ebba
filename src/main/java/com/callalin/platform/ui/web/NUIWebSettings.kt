/*
 * Holds Android Rect margins and a tag that defaults to DEFAULT_WEB_TAG.
 */
package com.callalin.platform.ui.web

import android.graphics.Rect

data class NUIWebSettings(
    var margins: Rect = Rect(),
    var tag: String = DEFAULT_WEB_TAG,
)
