/*
 * Builds looping frame animations for character images, plus the URLs that feed them. getAnimation
 * requests one bitmap per duration through ImageManager's callback and stores each frame under its
 * index. When the last frame is in, it adds all frames in index order with their durations and
 * passes the drawable to the listener. The URL helpers build a sized avatar URL carrying emotion
 * and motion codes, and frame URL lists made by appending .0, .1 and so on.
 */
package com.callalin.tm.util

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import com.callalin.tm.data.type.Emotion
import com.callalin.tm.data.type.Motion
import com.callalin.tm.util.image.ImageManager
import timber.log.Timber

object MyCharacterAnimation {
    fun getAnimation(context: Context, durations : ArrayList<Int>, urls : ArrayList<String>, listener : ((AnimationDrawable) -> Unit)? = null) {
        val animationDrawable = AnimationDrawable()
        animationDrawable.isOneShot = false
        val frames = mutableMapOf<Int, BitmapDrawable>()
        try {
            // durations[i] is paired with urls[i], so urls needs at least durations.size entries.
            // If durations is empty, no load starts and the listener is never called.
            durations.forEachIndexed { index, duration ->
                ImageManager.getBitmap(context, urls[index]) {
                    val frame = BitmapDrawable(context.resources, it)
                    frame.apply {
                        // Turning off filtering and dithering keeps the frame's pixels unsmoothed
                        // when the drawable is scaled.
                        isFilterBitmap = false
                        setDither(false)
                    }
                    frames[index] = frame
                    // Keyed by index, so the size reaches durations.size only after every index has
                    // loaded.
                    if (frames.size >= durations.size) {
                        durations.forEachIndexed { frameIndex, frameDuration ->
                            frames[frameIndex]?.let {
                                animationDrawable.addFrame(it, frameDuration)
                            }
                        }
                        listener?.invoke(animationDrawable)
                    }
                }
            }
        } catch (e : Exception) {
            Timber.e("Error in getAnimation: ${e.message}")
        }
    }
    /**
     * example
     * {avatarUrl}?width=180&height=180&emotion=03&action=02
     */
    fun getImageUrl(
        avatarUrl: String,
        motionIndexStr: String,
        emotionIndexStr: String
    ): String {
        val emotionCode = Emotion.codeFromStringIndex(emotionIndexStr)
        val motionCode = Motion.codeFromStringIndex(motionIndexStr)
        return "${avatarUrl}?width=180&height=180&emotion=${emotionCode}&action=${motionCode}"
    }

    fun makeImageUrlList(url: String, imageLength: Int): ArrayList<String> {
        val imageUrls = arrayListOf<String>()
        for (i in 0 until imageLength) {
            // Example: url "a/b" with imageLength 3 gives a/b.0, a/b.1, a/b.2.
            imageUrls.add("$url.${i}")
        }
        return  imageUrls
    }

    // 4장의 이미지로 구성: .0, .1, .2, 마지막은 다시 .1
    fun makeImageUrlListForStand1(url: String): ArrayList<String> {
        val imageUrls = arrayListOf<String>()
        for (i in 0 until 4) {
            if (i == 3) {
                imageUrls.add("$url.1")
            } else {
                imageUrls.add("$url.${i}")
            }
        }
        return  imageUrls
    }
}
