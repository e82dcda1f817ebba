package com.callalin.tm.util

import android.content.Context
import android.media.AudioManager

import kotlin.math.round
import kotlin.math.roundToInt

class VolumeHelper(private val context: Context) {

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * One slot shared by both streams: every save overwrites it, so a restore writes back
     * whichever volume was saved last.
     */
    private var originalVolume: Int = 0

    /**
     * Read from the system on each access.
     */
    val maxVolume: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

    fun startAlarmVolume() {
        // Saved before the change so restoreAlarmOriginalVolume can put it back.
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        // 현재 볼륨이 0일 경우 최소한의 볼륨으로 설정
        val new_volume =
            if (originalVolume <= 0) {
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                // A muted alarm gets about a tenth of max, e.g. max 7 gives round(0.7) = 1.
                round(maxVolume / 10.0).toInt() // 최대 볼륨의 10%로 설정
            } else {
                originalVolume
            }
        // Flags 0 means no volume panel is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, new_volume, 0)
    }

    fun restoreAlarmOriginalVolume() {
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0)
    }

    /**
     * Each call adds about a tenth of max, capped at max; e.g. max 7, current 6 gives 6 + 1 = 7.
     */
    fun moreAndMoreMusicVolume() {
        val cur_volume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

        // 현재 볼륨에 최대 볼륨의 10%를 더함
        val adjust_volume = cur_volume + round(maxVolume.div(10.0)).toInt()

        // 새로운 볼륨이 최대 볼륨을 초과하지 않도록 조정
        val new_volume = if (adjust_volume > maxVolume) maxVolume else adjust_volume

        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, new_volume, 0)
    }

    fun restoreMusicOriginalVolume() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0)
    }

    fun saveAlarmOriginalVolume() {
        // 알람 음량의 원래 볼륨을 저장
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
    }

    fun saveMusicOriginalVolume() {
        // 음악 음량의 원래 볼륨을 저장
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun maximizeAlarmVolume() {
        // 알람 음량의 원래 볼륨 저장
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        // 알람 음량을 최대로 설정
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxVolume, 0)
    }

    fun setMusicVolumeByPercentage(percentage: Int) {
        // 퍼센트 값 검증 및 제한
        val validPercentage = percentage.coerceIn(0, 100)

        // 최대 볼륨 가져오기
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // 퍼센트에 해당하는 볼륨 계산 (0~100% → 0~maxVolume)
        // 반올림을 사용하여 가장 가까운 정수 볼륨 값 계산
        val targetVolume =
            when (validPercentage) {
                // E.g. max 15 at 50% gives 7.5, which roundToInt rounds to 8.
                0 -> 0
                else -> (maxVolume * validPercentage / 100.0).roundToInt()
            }

        // 볼륨 설정
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
    }

    fun setAlarmVolumeByPercentage(percentage: Int) {
        // 퍼센트 값 검증 및 제한
        val validPercentage = percentage.coerceIn(0, 100)

        // 최대 볼륨 가져오기
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

        // 퍼센트에 해당하는 볼륨 계산 (0~100% → 0~maxVolume)
        val targetVolume =
            when (validPercentage) {
                0 -> 0
                else -> (maxVolume * validPercentage / 100.0).roundToInt()
            }

        // 볼륨 설정
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, targetVolume, 0)
    }
}
