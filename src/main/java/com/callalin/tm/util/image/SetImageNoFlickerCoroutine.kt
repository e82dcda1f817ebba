/*
 * Loads a drawable on the IO dispatcher, then sets it on the view in the caller's dispatcher.
 */
package com.callalin.tm.util.image

import android.content.Context
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setImageNoFlickerCoroutine(
    target: ImageView ,
    context: Context ,
    src: String? ,
) {
    val drawable = withContext(Dispatchers.IO) {
        loadDrawable(context, src)
    }
    // A failed load yields null, which clears the view.
    target.setImageDrawable(drawable)
}
