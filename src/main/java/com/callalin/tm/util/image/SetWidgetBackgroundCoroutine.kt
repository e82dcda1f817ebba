/*
 * Takes the background URL from the triple's first element, adds a wide suffix for wide layouts,
 * and sets it through ImageManager.
 */
package com.callalin.tm.util.image

import android.widget.ImageView
import com.callalin.tm.util.EtcUtil

suspend fun setWidgetBackgroundCoroutine(
    view: ImageView,
    isWide: Boolean,
    tripleItem: Triple<String, String, String>
) {
    val saveUrl = if (!isWide) {
        tripleItem.first
    } else {
        EtcUtil.insertWideSuffix(tripleItem.first)
    }
    ImageManager.setImage(view, saveUrl, false)
}
