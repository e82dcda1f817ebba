/*
 * Crops a fixed rectangle out of a loaded bitmap and shows it in the target view, optionally after
 * enlarging the whole bitmap by the integer factor isScaleUp. As a (Bitmap) -> Unit it serves as
 * the Glide listener for ImageManager.mapleCharacterImage, and each failure shows the uncropped
 * bitmap instead.
 */
package com.callalin.tm.util.image

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import timber.log.Timber

//bitmap 자르거나 스케일 할 때 사용
class MapleCharacterBitmapHandler(
    private val target: ImageView,
    private val src: String,
    private val isScaleUp: Int,
    private val x: Int,
    private val y: Int,
    private val width: Int,
    private val height: Int
) : (Bitmap) -> Unit {

    override fun invoke(originalBitmap: Bitmap) {
        target.setBackgroundColor(Color.TRANSPARENT)

        var bitmapToCrop = originalBitmap

        // 1단계: 원본 이미지를 스케일업 (필요한 경우에만)
        try {
            if (isScaleUp > 1) {
                bitmapToCrop = Bitmap.createScaledBitmap(
                    originalBitmap,
                    originalBitmap.width * isScaleUp,
                    originalBitmap.height * isScaleUp,
                    false
                )
            }
        } catch (e: Exception) {
            Timber.e("비트맵 스케일 실패: ${e.message}")
            target.setImageBitmap(bitmapToCrop)
            return
        }

        // 2단계: 원하는 영역 자르기
        val cropX = x * isScaleUp
        val cropY = y * isScaleUp
        val cropW = width * isScaleUp
        val cropH = height * isScaleUp

        // The crop box scales with the bitmap, so this check matches the unscaled one: x 104 with
        // width 91 needs a source at least 195 pixels wide. isScaleUp 0 gives a zero-size crop,
        // which createBitmap rejects, so the catch shows the full bitmap.
        if (cropX + cropW <= bitmapToCrop.width && cropY + cropH <= bitmapToCrop.height) {
            try {
                val croppedBitmap = Bitmap.createBitmap(bitmapToCrop, cropX, cropY, cropW, cropH)
                target.setImageBitmap(croppedBitmap)
                target.scaleType = ImageView.ScaleType.FIT_CENTER
            } catch (e: Exception) {
                Timber.e("비트맵 자르기 실패: ${e.message}")
                target.setImageBitmap(bitmapToCrop)
            }
        } else {
            Timber.w("자르기 범위가 비트맵을 초과함. 원본 스케일만 표시")
            target.setImageBitmap(bitmapToCrop)
        }
    }
}
