/*
 * Plays looping alarm sounds through one MediaPlayer at a time. currentPlayingUri holds the key of
 * the last requested sound, so a repeat request with the same key is ignored. Each play path calls
 * stopSound first, which stops and releases the old player and clears the key, and then builds a
 * fresh player with alarm usage attributes. previewPlaySound also requests audio focus and
 * prepares asynchronously; losing focus stops playback and raises isPreviewStop for observers.
 * pauseSound and resumeSound act on the current player and leave the key untouched.
 */
package com.callalin.tm.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@Singleton
class AlarmMediaPlayerManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Only the focus listener sets this to true here; it returns to false only when a caller uses
     * setIsPreviewStop.
     */
    private val _isPreviewStop = MutableStateFlow(false)
    val isPreviewStop: StateFlow<Boolean> = _isPreviewStop.asStateFlow()

    private var mediaPlayer: MediaPlayer? = null
    /**
     * A null value means the next play request always proceeds. An Int resource id is stored as
     * its decimal string, so it shares the key space with String sources.
     */
    private var currentPlayingUri: String? = null

    /**
     * The AudioManager is fetched on first use, which happens only when previewPlaySound runs.
     */
    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Transient and permanent focus loss are handled the same way. The player is stopped and
     * released rather than paused, so regaining focus does not resume playback.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                stopSound()
                setIsPreviewStop(true)
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                // 완전히 다른 앱에서 오디오 사용 시 중지
                stopSound()
                setIsPreviewStop(true)
            }
        }
    }

    fun playSound(resourceId: Int) {
        Timber.d("AlarmMediaPlayerManager   playSound: $resourceId")
        // Calling this twice with the same id keeps the running player and plays the sound only
        // once.
        if (currentPlayingUri == resourceId.toString()) return // 같은 사운드면 무시
        try {
            // stopSound clears currentPlayingUri, so it must run before the new key is stored on
            // the next line.
            stopSound() // 기존 사운드 중지
            currentPlayingUri = resourceId.toString()
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                )
                // Builds an android.resource URI from the package name and the id, so the raw
                // resource is read through the context.
                val assetFileDescriptor =
                    Uri.parse("android.resource://${context.packageName}/$resourceId")
                setDataSource(context, assetFileDescriptor)
                isLooping = true
                // prepare is synchronous and blocks the caller until the player is ready, so start
                // can follow at once.
                prepare()
                start()
            }
        } catch (e: Exception) {
            Timber.e(e, "AlarmMediaPlayerManager   playSound failed: $resourceId")
            // Clearing the key lets a retry with the same id go through instead of being skipped.
            currentPlayingUri = null
        }
    }

    fun playSound(source: String) {
        Timber.d("AlarmMediaPlayerManager   playSound: $source  currentPlayingUri: $currentPlayingUri")
        if (currentPlayingUri == source) return // 같은 사운드면 무시
        try {
            stopSound() // 기존 사운드 중지
            currentPlayingUri = source
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                )
                // The string is passed as-is, as a path or URI.
                setDataSource(source)
                isLooping = true
                prepare()
                start()
            }
        } catch (e: Exception) {
            // Clears the key so the same source can be retried.
            currentPlayingUri = null
        }
    }

    /**
     * Lets callers reset the stop flag after they have reacted to a focus loss.
     */
    fun setIsPreviewStop(value: Boolean) {
        _isPreviewStop.value = value
    }

    /**
     * Keeps both the player and the key. A later playSound with the same source therefore returns
     * early; resumeSound is what restarts playback.
     */
    fun pauseSound() {
        try {
            mediaPlayer?.pause()
        } catch (e: Exception) {
        }
    }

    fun previewPlaySound(source: String) {
        Timber.d("AlarmMediaPlayerManager   previewPlaySound: $source")
        Timber.d("AlarmMediaPlayerManager  currentPlayingUri: $currentPlayingUri")

        if (currentPlayingUri == source) return //  같은 사운드면 무시
        try {
            stopSound() //  기존 사운드 중지
            currentPlayingUri = source

            val audioFocusRequest = AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                )
                .setAcceptsDelayedFocusGain(true)
                .build()

            // Playback continues only on an immediate grant. Any other result, including a delayed
            // grant, returns without creating a player. The key stays set, so the same source is
            // ignored until stopSound runs.
            val focusResult = audioManager.requestAudioFocus(audioFocusRequest)
            if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return
            }
            mediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setAudioAttributes(audioFocusRequest.audioAttributes)

                setDataSource(source)
                // prepareAsync returns at once, and start runs later from the prepared listener.
                prepareAsync()

                isLooping = true //  반복 재생

                setOnPreparedListener { start() } // 준비 완료 시 자동 재생
                // Returning true marks the error as handled, so no completion callback follows.
                setOnErrorListener { _, _, _ ->
                    true
                }
            }
        } catch (e: Exception) {
            currentPlayingUri = null
        }
    }

    fun resumeSound() {
        try {
            mediaPlayer?.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Release runs in finally even if stop throws. currentPlayingUri is cleared only when stop
     * does not throw.
     */
    fun stopSound() {
        try {
            Timber.d("AlarmMediaPlayerManager   stopSound()")
            mediaPlayer?.stop()
            currentPlayingUri = null
        } catch (e: Exception) {
        } finally {
            try {
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (e: Exception) {
            }
        }
    }
}
