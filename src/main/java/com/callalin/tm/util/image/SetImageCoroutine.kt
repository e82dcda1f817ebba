/*
 * Fetches a bitmap through ImageManager.getBitmap and shows it in the target through
 * SetImageCallback.
 */
package com.callalin.tm.util.image

import android.content.Context
import android.widget.ImageView

suspend fun setImageCoroutine(
    context: Context,
    src: String,
    target: ImageView
) {
    ImageManager.getBitmap(
        context = context ,
        src = src ,
        listener = SetImageCallback(target))
}
