/*
 * Receives a Glide bitmap for one widget view, scales it, caches it and pushes it into the
 * home-screen widget. The two character views get a square dst x dst bitmap. Every other view is
 * scaled by the safe scale factor, and the background view by 90 percent of it. The bitmap goes
 * into ScaledBitmapCache under the url plus "widget", is set on the shared RemoteViews, and then
 * widgetId gets a full update.
 */
package com.callalin.tm.util.image

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callalin.tm.R

class WidgetImageTarget(
    private val imageViewId: Int,
    private val context: Context,
    private val url: String,
    private val remoteViews: RemoteViews,
    private val widgetId: Int,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val scaledBitmap = if (imageViewId == R.id.widget_character_bg_iv || imageViewId == R.id.widget_character_iv) {
            val dst = ImageManager.calculateDstForCharacter(context)
            Bitmap.createScaledBitmap(bitmap, dst, dst, false)
        } else {
            val scale = ImageManager.calculateSafeScale(context).let { base ->
                if (imageViewId == R.id.widget_background_iv) base * 0.9f else base
            }

            // Example: a 1000x500 background with a base scale of 0.5 uses 0.45 and becomes
            // 450x225.
            val finalWidth = (bitmap.width * scale).toInt()
            val finalHeight = (bitmap.height * scale).toInt()

            Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, false)
        }

        val _url = "${url}widget"

        // The cache keeps an entry already present for this key, so the first scaled bitmap stays
        // there.
        ScaledBitmapCache.put(_url, scaledBitmap)

        remoteViews.setImageViewBitmap(imageViewId, scaledBitmap)

        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        } catch (e: Exception) {
            // ignored: the widget may already have been removed
        }
    }

    /**
     * Nothing is undone here, so the widget keeps showing the last bitmap it was sent.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
