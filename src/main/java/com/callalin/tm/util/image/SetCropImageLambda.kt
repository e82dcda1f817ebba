/*
 * Bitmap callback that shows the central part of the bitmap in the target view, mirrored when
 * requested.
 */
package com.callalin.tm.util.image

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView

class SetCropImageLambda(
    private val target: ImageView,
    private val shouldMirror: Boolean
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        target.setBackgroundColor(Color.TRANSPARENT)

        val width = bitmap.width
        val height = bitmap.height

        // Integer division sets the crop. A 500x400 bitmap gives offsets of 100 and 80 and a
        // 300x240 region, which is the middle three fifths of each side.
        val scaledWidth = (width / 5)
        val scaledHeight = (height / 5)
        var resultBitmap: Bitmap? = null

        resultBitmap = Bitmap.createBitmap(bitmap, scaledWidth, scaledHeight, scaledWidth * 3, scaledHeight * 3)

        val mainBitmap = if(shouldMirror) {
            ImageManager.mirrorBitmap(resultBitmap)
        } else resultBitmap


        target.setImageBitmap(mainBitmap)
        target.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
