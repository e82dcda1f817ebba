/*
 * Resolves drawables and colors from a Context's resources using that Context's theme, so theme
 * attributes referenced by the resource resolve as they would on the current screen. The two color
 * helpers are deprecated in favour of calling Resources directly with the same arguments.
 */
package com.callalin.core_ktx.core.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import kotlin.jvm.JvmStatic

@SuppressWarnings("unused")
internal object NXPResourcesUtil {
    @JvmStatic
    fun getDrawableByResId(context: Context, @DrawableRes resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, resId, context.theme)
    }

    /**
     * @Deprecated
     * @Use getColor
     */
    @Deprecated(
        "Use getColor instead",
        ReplaceWith("context.resources.getColor(resId, context.theme)")
    )
    fun getColorByResId(
        context: Context,
        @ColorRes resId: Int
    ): Int = context.resources.getColor(resId, context.theme)

    /**
     * @Deprecated
     * @Use getColorStateList
     */
    @Deprecated(
        "Use getColorStateList instead",
        ReplaceWith("context.resources.getColorStateList(resId, context.theme)")
    )
    fun getColorStateListByResId(context: Context, @ColorRes resId: Int): ColorStateList =
        context.resources.getColorStateList(resId, context.theme)
}
