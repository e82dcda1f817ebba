/*
 * Treats a file as valid when a MediaPlayer can prepare it from its absolute path. Any exception
 * yields false, and the player is released in finally in both cases.
 */
package com.callalin.tm.util

import android.media.MediaPlayer
import java.io.File

object AudioFileValidator {
    fun isValid(file: File): Boolean {
        var mediaPlayer: MediaPlayer? = null
        return try {
            mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(file.absolutePath)
            // prepare runs synchronously, so the result is known before returning.
            mediaPlayer.prepare()
            true // 성공적으로 재생 가능
        } catch (e: Exception) {
            false // 손상된 파일
        } finally {
            mediaPlayer?.release()
        }
    }
}
