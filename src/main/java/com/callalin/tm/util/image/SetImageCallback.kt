/*
 * Bitmap callback that shows the received bitmap in its view, scaled to fit and centred.
 */
package com.callalin.tm.util.image

import android.graphics.Bitmap
import android.widget.ImageView

class SetImageCallback(
    private val target: ImageView
) : (Bitmap) -> Unit{
    override fun invoke(resource: Bitmap) {
        target.setImageBitmap(resource)
        target.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
