/*
 * Holds one frame's index, optional bitmap and duration as a plain value.
 */
package com.callalin.tm.util.image

import android.graphics.Bitmap

data class FrameInfo(
    val index: Int,
    val bitmap: Bitmap?,
    val duration: Int
)
