/*
 * Runs background music as an Android foreground service built around one ExoPlayer, and callers
 * reach it through companion helpers that each send an Intent with one action string to
 * onStartCommand. onStartCommand first posts a placeholder foreground notification and then hands
 * the action to private handlers. Those handlers build MediaItems from BgmInfo lists and replace,
 * append to or reposition the player's queue. onCreate must run before any handler, because it
 * creates the notification channel, the player, the MediaSession and the
 * PlayerNotificationManager. originalPlaylist keeps the BgmInfo list the queue was built from, and
 * the player listener reads it to queue downloads of the current and next tracks.
 */
package com.callalin.tm.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callalin.tm.R
import com.callalin.tm.data.manager.BGMPlayerManager
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.util.getCachedAudioFile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Two entry points share one player. Started clients go through the companion helpers and
 * onStartCommand, while bound clients get the instance through LocalBinder and may call the public
 * methods directly.
 */
@UnstableApi
@AndroidEntryPoint
class BGMService : Hilt_BGMService() {
    /**
     * Assigned in onCreate and never reassigned. Reading it before that throws, which is why
     * mediaPlayerStopAndRelease and seekToPosition check isInitialized first.
     */
    lateinit var exoPlayer: ExoPlayer
    private lateinit var mediaSession: MediaSession

    /**
     * Nullable because it is only built in setPlayerNotificationManager, and ACTION_PLAY_OR_PAUSE
     * can call that again, replacing the previous instance.
     */
    private var playerNotificationManager: PlayerNotificationManager? = null

    /**
     * The same id is used to create the channel, to build the PlayerNotificationManager and to
     * build the placeholder notification, so all of them post to this one channel.
     */
    private val channelId: String = "bgm_service_channel"
    private val channelName: String = "BGMPlayback"

    @Inject
    lateinit var bgmRepository: BGMRepository

    @Inject
    lateinit var nxLogManager: NxLogManager

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Resolved on first use and cached for the life of the service, so every title built later
     * uses that first locale value.
     */
    val localType: LocaleType? by lazy {
        localeManager.getLocale()
    }

    companion object {
        /**
         * Process-wide flag written only by the notification listener below and read by
         * ACTION_PLAY_OR_PAUSE. It starts false, so the first play/pause command rebuilds the
         * notification manager.
         */
        var isNotificationVisible: Boolean = false
        /**
         * Id of the player notification, which differs from the id 1 that onStartCommand uses for
         * the placeholder notification.
         */
        private const val NOTIFICATION_ID = 2025

        /**
         * Each companion helper sets exactly one of these actions, and onStartCommand matches them
         * in its when block.
         */
        private const val ACTION_PLAY_OR_PAUSE = "ACTION_PLAY_OR_PAUSE"
        private const val ACTION_NEW_PLAY = "ACTION_NEW_PLAY"
        private const val ACTION_PAUSE = "ACTION_PAUSE"
        private const val ACTION_NEXT = "ACTION_NEXT"
        private const val ACTION_PREVIOUS = "ACTION_PREVIOUS"
        private const val ACTION_ADD_PLAYLIST = "ACTION_ADD_PLAYLIST"
        private const val ACTION_SHUFFLED_PLAY = "ACTION_SHUFFLED_PLAY"
        private const val ACTION_CHANGE_LIST = "ACTION_CHANGE_LIST"
        private const val ACTION_STOP_SELF_SERVICE = "ACTION_STOP_SELF_SERVICE"
        private const val ACTION_CHANGE_REPEAT_MODE = "ACTION_CHANGE_REPEAT_MODE"
        private const val ACTION_SEEK_TO = "ACTION_SEEK_TO"

        /**
         * Extra keys shared between the helpers that write the intents and onStartCommand, which
         * reads them back.
         */
        private const val EXTRA_PLAYLIST = "EXTRA_PLAYLIST"
        private const val EXTRA_START_INDEX = "EXTRA_START_INDEX"
        private const val EXTRA_SEEK_TO = "EXTRA_SEEK_TO"

        /**
         * The playlist is copied into an ArrayList so it can travel as a parcelable list extra.
         * newPlay ignores the command when startIndex falls outside the list, and seek is applied
         * within the start track after the queue is prepared.
         */
        fun startNewPlaying(
            context: Context,
            playlist: List<BgmInfo>,
            startIndex: Int = 0,
            seek: Long = 0
        ) {
            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_NEW_PLAY
                putParcelableArrayListExtra(EXTRA_PLAYLIST, ArrayList(playlist))
                putExtra(EXTRA_START_INDEX, startIndex)
                putExtra(EXTRA_SEEK_TO, seek)
            }

            // Any exception from starting the service is caught and dropped here, so the caller is
            // not told when the command never arrives.
            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * Leads to togglePlayPause, which pauses when the player is playing and otherwise starts
         * it. It may also rebuild the notification manager first.
         */
        fun playOrPause(context: Context) {
            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_PLAY_OR_PAUSE
            }

            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * Leads to pauseTrack, which has no effect unless the player reports isPlaying.
         */
        fun pause(context: Context) {
            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_PAUSE
            }
            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * Leads to playNextTrack, which wraps to the first track when the player reports no next
         * item.
         */
        fun next(context: Context) {
            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_NEXT
            }
            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * Leads to playPreviousTrack, which jumps from the first track to the last one.
         */
        fun previous(context: Context) {
            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_PREVIOUS
            }

            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * Appends to the current queue and to originalPlaylist without moving the current track.
         */
        fun addPlayList(context: Context, playlist: List<BgmInfo>) {

            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_ADD_PLAYLIST
                putParcelableArrayListExtra(EXTRA_PLAYLIST, ArrayList(playlist))
            }

            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * Start index is always 0, so onStartCommand's range check only requires a non-empty list.
         * The order sent here is the order the player uses.
         */
        fun shuffledPlayList(context: Context, playlist: List<BgmInfo>) {

            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_SHUFFLED_PLAY
                putParcelableArrayListExtra(EXTRA_PLAYLIST, ArrayList(playlist))
                putExtra(EXTRA_START_INDEX, 0)
            }

            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * An empty list is ignored by changePlayList, which leaves both the queue and
         * originalPlaylist unchanged.
         */
        fun changePlayList(context: Context, playlist: List<BgmInfo>) {
            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_CHANGE_LIST
                putParcelableArrayListExtra(EXTRA_PLAYLIST, ArrayList(playlist))
            }

            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * Sent through startForegroundService like every other command, so onStartCommand still
         * posts the placeholder notification before releasing the player and stopping.
         */
        fun stopSelfToService(context: Context) {
            val nextIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_STOP_SELF_SERVICE
            }
            try {
                ContextCompat.startForegroundService(context, nextIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * Switches the player between REPEAT_MODE_ALL and REPEAT_MODE_ONE.
         */
        fun changeRepeatPlayMode(context: Context) {
            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_CHANGE_REPEAT_MODE
            }
            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }

        /**
         * The position in milliseconds is clamped in seekToPosition to 0..duration, or to 0 when
         * the duration is unknown.
         */
        fun seekTo(context: Context, seek: Long) {
            val serviceIntent = Intent(context, BGMService::class.java).apply {
                action = ACTION_SEEK_TO
                putExtra(EXTRA_SEEK_TO, seek)
            }
            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // 알림 에러 무시
            }
        }
    }

    /**
     * A single binder instance is returned for every bind.
     */
    private val binder = LocalBinder()

    /**
     * Returns the service object itself, so it only works for clients in the same process.
     */
    inner class LocalBinder : Binder() {
        fun getService(): BGMService = this@BGMService
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Order matters here. The channel must exist before any notification is posted, the player
     * must exist before the MediaSession wraps it, and the session must exist before the
     * notification manager reads its token.
     */
    override fun onCreate() {
        super.onCreate()

        createNotificationChannel()

        // 1. ExoPlayer 초기화
        exoPlayer = initBgmExoPlayer()

        // 2. MediaSession 생성 - PlayerNotificationManager가 이 세션을 사용
        mediaSession = MediaSession.Builder(this, exoPlayer)
            .setId("BGMService")
            .build()

        // Attaches the notification manager to the player created above, and from then on that
        // manager posts the player notification.
        setPlayerNotificationManager()
    }

    /**
     * 미디어 채널 생성 함수
     */
    private fun createNotificationChannel() {
        // 채널 생성
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW // 소리 없음, 배너 없음
        ).apply {
            // With low importance, no badge, no vibration and no sound, the notification stays
            // silent.
            setShowBadge(false)
            enableVibration(false)
            setSound(null, null)
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }


    /**
     * ExoPlayer 생성 함수
     */
    private fun initBgmExoPlayer(): ExoPlayer {
        // The player is built here and configured inside the apply block below before being
        // returned.
        val player = ExoPlayer.Builder(this).build()
        player.apply {
            // The second argument, true, makes ExoPlayer manage audio focus itself using these
            // media/music attributes.
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true
            )

            // The queue loops by default. changeRepeatPlayMode is the only code that switches it
            // to REPEAT_MODE_ONE and back.
            repeatMode = Player.REPEAT_MODE_ALL

            // 리스너 추가
            addListener(object : Player.Listener {
                // Every isPlaying change hands the player to BGMPlayerManager.updateFromPlayer.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    BGMPlayerManager.updateFromPlayer(player)
                }

                // Every playback state change, such as buffering, ready or ended, is handed to
                // BGMPlayerManager the same way.
                override fun onPlaybackStateChanged(state: Int) {
                    BGMPlayerManager.updateFromPlayer(player)
                }

                // Runs on every track change, including the first item after a new queue is set.
                // It also runs the logging and download code, but only when the item's tag is a
                // BgmInfo with a musicId.
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    try {
                        BGMPlayerManager.updateFromPlayer(player)
                        BGMPlayerManager.resumeUpdates()

                        // 로그 코드
                        mediaItem?.localConfiguration?.tag?.let { tag ->
                            (tag as? BgmInfo)?.musicId?.let { musicId ->
                                nxLogManager.sendNxLogBGMPlayPlayerEvent(musicId)

                                // With REPEAT_MODE_ALL the next index after the last track is
                                // already 0. In REPEAT_MODE_ONE the player reports -1 on the last
                                // track, so 0 is used. For example, a 3-track queue at index 2
                                // queues a download of index 0.
                                val nextIndex = if (exoPlayer.nextMediaItemIndex != -1) exoPlayer.nextMediaItemIndex else 0

                                // 현재 트랙 처리
                                bgmRepository.queueDownload(originalPlaylist[exoPlayer.currentMediaItemIndex])

                                // 다음 트랙
                                bgmRepository.queueDownload(originalPlaylist[nextIndex])
                            }
                        }

                    } catch (e: Exception) {
                    }
                }
            })
            // Started once per player. onDestroy calls BGMPlayerManager.stopTicker before the
            // player is released.
            BGMPlayerManager.startTicker(player)
        }
        return player
    }

    /**
     * PlayerNotificationManager 생성
     */
    private fun setPlayerNotificationManager(){
        // PlayerNotificationManager 생성
        playerNotificationManager = PlayerNotificationManager.Builder(
            this,
            NOTIFICATION_ID,
            channelId
        )
            .setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
                // Reads the BgmInfo stored as the MediaItem tag and returns an empty string when
                // there is no item, the tag is not a BgmInfo, or the lookup throws.
                override fun getCurrentContentTitle(player: Player): CharSequence {
                    return try {
                        exoPlayer.currentMediaItem?.localConfiguration?.tag?.let {
                            (it as? BgmInfo)?.getMusicTitle(localType)
                        } ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                }

                // Tapping the notification opens MainActivity. Request code 0 together with
                // FLAG_UPDATE_CURRENT reuses a single PendingIntent, and FLAG_IMMUTABLE keeps the
                // intent from being modified.
                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    val intent = Intent(this@BGMService, MainActivity::class.java)
                    return PendingIntent.getActivity(
                        this@BGMService,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }

                // Uses the same localized title as getCurrentContentTitle, so title and text show
                // the same value.
                override fun getCurrentContentText(player: Player): CharSequence? {
                    return try {
                        exoPlayer.currentMediaItem?.localConfiguration?.tag?.let {
                            (it as? BgmInfo)?.getMusicTitle(localType)
                        } ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                }

                // Always returns null at once. An image can only arrive later, through callback.
                // The MediaItems built in this service never set artworkUri, so their thumbnails
                // take the Glide path below.
                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    val artworkUri = player.currentMediaItem?.mediaMetadata?.artworkUri
                    if (artworkUri != null) {
                        return null
                    }

                    // 썸네일 로드
                    val thumbnailUrl = player.currentMediaItem?.localConfiguration?.tag?.let {
                        (it as? BgmInfo)?.thumbnailUrl
                    }

                    // Glide loads the bitmap asynchronously and skips its memory cache, so each
                    // request decodes again from the disk cache or the network. Nothing is
                    // requested when the tag has no thumbnailUrl.
                    if (thumbnailUrl != null) {
                        Glide.with(this@BGMService)
                            .asBitmap()
                            .load(thumbnailUrl)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)

                            .into(object : CustomTarget<Bitmap>() {

                                // The bitmap handed to callback.onBitmap is read back from a
                                // BitmapDrawable built around the loaded resource. The
                                // notification manager then uses it as the large icon.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // 1️⃣ BitmapDrawable로 감싸기
                                    val drawable = BitmapDrawable(
                                        this@BGMService.resources,
                                        resource
                                    )

                                    // 2️⃣ 필터 완전 OFF
                                    drawable.setFilterBitmap(false)

                                    // 3️⃣ Dither OFF
                                    drawable.setDither(false)

                                    // 4️⃣ Bitmap 꺼내기
                                    val safeBitmap = drawable.bitmap

                                    // 5️⃣ System에 전달
                                    callback.onBitmap(safeBitmap)
                                }

                                // Nothing is held from the loaded bitmap here, so there is nothing
                                // to release.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }

                    // Returning null lets the notification post without an icon until the Glide
                    // callback supplies one.
                    return null
                }
            })

            // 알림 리스너 설정
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                // Promotes the service with this notification only while it is ongoing and the
                // player is actually playing. isNotificationVisible is set whether or not that
                // happens.
                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    // 알림이 표시될 때
                    if (ongoing && exoPlayer.isPlaying) {
                        // Uses the posted notification's id, NOTIFICATION_ID, rather than the id 1
                        // of the placeholder.
                        startForeground(notificationId, notification)
                    }
                    isNotificationVisible = true
                }

                // Runs when the manager cancels its notification. It removes the foreground
                // notification and stops the service, and the player is then released in
                // onDestroy.
                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    // 알림이 취소될 때
                    isNotificationVisible = false

                    // From API 33 the int-flag overload is used. Older versions fall back to the
                    // deprecated boolean overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    } else {
                        @Suppress("DEPRECATION")
                        stopForeground(true)
                    }
                    stopSelf()
                }
            })

            .setChannelImportance(NotificationManager.IMPORTANCE_LOW) // 채널 중요도
            .build()

        // With every built-in control action switched off, this manager adds no rewind,
        // fast-forward, next, previous or play/pause buttons. It is then attached to the player
        // and given the MediaSession token.
        playerNotificationManager?.apply {
            // 컨트롤 버튼 설정
            setUseRewindAction( false )
            setUseFastForwardAction( false)
            setUseNextAction( false )
            setUsePreviousAction( false)
            setUsePlayPauseActions(false)

            // ExoPlayer 연결
            setPlayer(exoPlayer)

            // MediaSession 연결
            setMediaSessionToken(mediaSession.sessionCompatToken)
        }
    }

    /**
     * 기본 Notification 생성 ( 빈 알림 )
     */
    private fun createDefaultNotification() : Notification {
        // Request code 300 differs from the 0 used for the player notification, so the two
        // PendingIntents stay separate.
        val pendingIntent = PendingIntent.getActivity(
            this,
            300,
            Intent( this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Placeholder posted by onStartCommand on every command to meet the foreground-service
        // start requirement. It is silent, ongoing and hidden on the lock screen by
        // VISIBILITY_SECRET.
        return NotificationCompat.Builder(this, channelId)
            .setContentText(getText(R.string.bgm_empty_text))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(R.drawable.ic_nexon)
            .setContentIntent(pendingIntent)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setSilent(true)
            .setOngoing(true)
            .build()
    }

    /**
     * The ticker is stopped before the player it reads from is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        BGMPlayerManager.stopTicker()
        mediaPlayerStopAndRelease()
    }

    /**
     * 플레이어 중지 및 해제
     */
    private fun mediaPlayerStopAndRelease() {
        // If onCreate never assigned the player, there is nothing to stop.
        if (!::exoPlayer.isInitialized) return

        // The notification manager is detached first so it stops observing the player. The player
        // is then paused, emptied and released, and finally the MediaSession wrapping it is
        // released.
        try {
            // PlayerNotificationManager 먼저 정리
            playerNotificationManager?.setPlayer(null)
            // ExoPlayer 중지 및 해제
            exoPlayer.pause()
            exoPlayer.clearMediaItems()
            exoPlayer.release()
            // MediaSession 해제
            mediaSession.release()
        } catch (e: IllegalStateException) {
        } finally {
            // Runs whatever happened above and calls release once more, inside its own catch.
            try {
                exoPlayer.release()
            } catch (e2: Exception) {
                // 이미 해제된 경우
            }
        }
    }


    //-----------------------------------------------------------------------------------------
    // 새로운 MediaItems 설정
    //-----------------------------------------------------------------------------------------
    private fun newPlay(intent : Intent, seekTo: Long) {
        // Replaces originalPlaylist with the incoming list, or with an empty list when the extra
        // is missing.
        originalPlaylist =
            intent.getParcelableArrayListExtra<BgmInfo>(EXTRA_PLAYLIST) ?: emptyList()

        val bgmPlayList = ArrayList(originalPlaylist)
        val playIndex = intent.getIntExtra(EXTRA_START_INDEX, 0)

        // Plays only when the start index is inside the list. For example, a 3-track list with
        // index 3 plays nothing and leaves the current queue unchanged.
        if(bgmPlayList.isNotEmpty() && playIndex >= 0 && playIndex < bgmPlayList.size) {
            playTrack(bgmPlayList, playIndex, seekTo)
        }
    }

    //-----------------------------------------------------------------------------------------
    // 기존 MediaItems에 추가
    //-----------------------------------------------------------------------------------------
    private var originalPlaylist = emptyList<BgmInfo>()

    /**
     * Appends to both originalPlaylist and the player queue in the same order, so positions keep
     * matching. The list in originalPlaylist is replaced with a new one rather than changed in
     * place.
     */
    private fun addPlayList(bgmPlayList : List<BgmInfo>) {
        originalPlaylist = originalPlaylist + bgmPlayList

        // Captured before the queue changes so the earlier play/pause intent can be restored in
        // the non-idle case.
        val wasPlaying = exoPlayer.playWhenReady

        val mediaItems = bgmPlayList.map { bgmInfo ->
            MediaItem.Builder()
                .setUri(bgmInfo.fileName.getCachedAudioFile(context = this) ?: bgmInfo.musicUrl)
                .setMediaId(bgmInfo.uniqueKey.toString())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(bgmInfo.getMusicTitle(localType))
                        .setArtist(bgmInfo.getMusicTitle(localType))
                        .setAlbumTitle(bgmInfo.getMusicTitle(localType))
                        .build()
                )
                .setTag(bgmInfo)
                .build()
        }

        // Adds the items at the end of the queue without touching the current item or its
        // position.
        exoPlayer.addMediaItems(mediaItems)

        // ✅ 핵심: STATE_IDLE 상태면 반드시 prepare() 호출
        if (exoPlayer.playbackState == Player.STATE_IDLE) {
            // An idle player, such as one just created or stopped after an error, cannot play
            // until prepare is called. For example, adding to an empty new service prepares the
            // player and starts at the first added track.
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true // prepare 후 강제 재생
        } else {
            // Otherwise, a paused player stays paused and a playing one keeps playing.
            exoPlayer.playWhenReady = wasPlaying
        }

        BGMPlayerManager.updateFromPlayer(exoPlayer)
    }

    //-----------------------------------------------------------------------------------------
    // 플레이 리스트 변경에 대한 작업
    //-----------------------------------------------------------------------------------------
    fun changePlayList(playlist: List<BgmInfo>) {
        // An empty list leaves originalPlaylist and the queue untouched.
        if (playlist.isEmpty()) return

        // 새로운 리스트를 원본으로 저장
        originalPlaylist = playlist

        // 현재 재생 상태 저장
        val currentPosition = exoPlayer.currentPosition
        // Current item, index and position are read before setMediaItems replaces the queue.
        val currentMediaItem = exoPlayer.currentMediaItem
        val currentIndex = exoPlayer.currentMediaItemIndex

        // 새로운 리스트로 미디어 아이템 생성
        val newMediaItems = originalPlaylist.map { bgmInfo ->
            MediaItem.Builder()
                .setUri(bgmInfo.fileName.getCachedAudioFile(context = this) ?: bgmInfo.musicUrl)
                .setMediaId(bgmInfo.uniqueKey.toString())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(bgmInfo.getMusicTitle(localType))
                        .setArtist(bgmInfo.getMusicTitle(localType))
                        .setAlbumTitle(bgmInfo.getMusicTitle(localType))
                        .build()
                )
                .setTag(bgmInfo)
                .build()
        }

        // 현재 재생 중인 곡과 같은 곡을 새 리스트에서 찾기
        val newIndex = newMediaItems.indexOfFirst {
            // Matches on mediaId, which is uniqueKey.toString(). With no current item the
            // comparison never matches, so newIndex is -1.
            it.mediaId == currentMediaItem?.mediaId
        }

        // For example, an old queue [A,B,C] playing B at 40 s with a new list [C,B] resumes B at
        // index 1 from 40 s. A new list [D,E] with old index 1 starts E from 0, and an old index
        // of 4 falls back to index 0.
        if (newIndex != -1) {
            // 같은 곡이 있으면 해당 위치에서 재생
            exoPlayer.setMediaItems(newMediaItems, newIndex, currentPosition)
        } else {
            // 같은 곡이 없으면 현재 인덱스 유지하고 새로운 리스트로 교체
            val safeIndex = if (currentIndex < newMediaItems.size) {
                currentIndex
            } else {
                0
            }
            exoPlayer.setMediaItems(newMediaItems, safeIndex, 0L)
        }

        // Playback always starts after the swap, even if the player was paused before.
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true

        // Logs the new queue size next to the stored playlist size.
        timber.log.Timber.d("addBgmPlayerPlayList bgmService  newList.size : ${newMediaItems.size}   originalPlaylist size : ${originalPlaylist.size}" )

        // 상태 업데이트
        BGMPlayerManager.updateFromPlayer(exoPlayer)
    }


    //-----------------------------------------------------------------------------------------
    // 셔플 플레이 처리, 랜덤재생/ 전체반복
    //-----------------------------------------------------------------------------------------
    private var isRandomPlayMode : Boolean = false;

    /**
     * Replaces the queue with playlist in the order given, but only when the current track is in
     * it. It then resumes that track at its old position. isRandomPlayMode flips on every call,
     * whether or not the queue was replaced.
     */
    fun setShuffledPlayList(playlist: List<BgmInfo>) {
        val currentPosition = exoPlayer.currentPosition

        val newMediaItems = playlist.map { bgmInfo ->
            MediaItem.Builder()
                .setUri(bgmInfo.fileName.getCachedAudioFile(context = this) ?: bgmInfo.musicUrl)
                .setMediaId(bgmInfo.uniqueKey.toString())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(bgmInfo.getMusicTitle(localType))
                        .setArtist(bgmInfo.getMusicTitle(localType))
                        .setAlbumTitle(bgmInfo.getMusicTitle(localType))
                        .build()
                )
                .setTag(bgmInfo)
                .build()
        }

        // Read after the MediaItems are built but before any change to the queue.
        val currentMediaItem = exoPlayer.currentMediaItem
        val newIndex = newMediaItems.indexOfFirst {
            it.mediaId == currentMediaItem?.mediaId
        }

        // When the current track is missing from playlist, the old queue keeps playing unchanged.
        if (newIndex >= 0) {
            exoPlayer.setMediaItems(newMediaItems, newIndex, currentPosition)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
        // The flag is kept only in this service and starts false.
        isRandomPlayMode = ! isRandomPlayMode

        // The new flag is passed to BGMPlayerManager.updateRandomPlayMode.
        BGMPlayerManager.updateRandomPlayMode(isRandomPlayMode)
    }


    //-----------------------------------------------------------------------------------------
    // 플레이 명령
    //-----------------------------------------------------------------------------------------

    private fun playTrack(bgmPlayList: List<BgmInfo>, playIndex : Int, seekTo: Long = 0) {
        // The try covers only the launch call. The queue work itself runs later in a coroutine on
        // the main thread.
        try {
            // Inside the coroutine, the queue is set at playIndex from 0 ms and prepared, and then
            // seekTo moves within that track. For example, playIndex 2 with seekTo 30000 starts
            // the third track at 30 s.
            CoroutineScope(Dispatchers.Main).launch {

                // 1. MediaItem 생성
                val mediaItems = bgmPlayList.map { bgmInfo ->
                    MediaItem.Builder()
                        .setUri(bgmInfo.fileName.getCachedAudioFile(context = this@BGMService) ?: bgmInfo.musicUrl)
                        .setMediaId(bgmInfo.uniqueKey.toString())
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setTitle(bgmInfo.getMusicTitle(localType))
                                .setArtist(bgmInfo.getMusicTitle(localType))
                                .setAlbumTitle(bgmInfo.getMusicTitle(localType))
                                .build()
                        )
                        .setTag(bgmInfo)
                        .build()
                }

                // 2. 미디어 설정
                exoPlayer.setMediaItems(mediaItems, playIndex, 0L )

                // 3. 준비
                exoPlayer.prepare()

                // 4. 시크
                exoPlayer.seekTo(seekTo)

                // 5. 재생
                exoPlayer.playWhenReady = true
            }
        } catch (e: Exception) {
        }
    }

    // 플레이어 재생 함수
    private fun playNextTrack() {
        // For example, in a 3-track queue at index 2, REPEAT_MODE_ALL gives 0 directly. In
        // REPEAT_MODE_ONE the player reports -1, which also becomes 0. The target track always
        // starts at 0 ms and playback resumes.
        try {
            val nextIndex =
                if (exoPlayer.nextMediaItemIndex != -1) {
                    exoPlayer.nextMediaItemIndex
                } else {
                    0
                }
            exoPlayer?.seekTo(nextIndex, 0)
            exoPlayer?.play()
        } catch (e : Exception) {
        }
    }

    /**
     * Always moves to the previous item and never restarts the current one. For example, index 0
     * in a 4-track queue goes to index 3.
     */
    private fun playPreviousTrack() {
        try {
            val previousIndex =
                if (exoPlayer.currentMediaItemIndex > 0) {
                    exoPlayer.currentMediaItemIndex - 1
                } else {
                    exoPlayer.mediaItemCount - 1
                }
            exoPlayer?.seekTo(previousIndex, 0)
            exoPlayer?.play()
        } catch (e : Exception) {
        }

    }

    /**
     * Any mode other than ALL, including ONE, becomes ALL. So the two modes alternate.
     */
    private fun changeRepeatPlayMode() {
        try {
            if (exoPlayer.repeatMode == Player.REPEAT_MODE_ALL) {
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            } else {
                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reached from ACTION_PAUSE and does nothing unless the player reports isPlaying.
     */
    private fun pauseTrack() {
        try {
            if (exoPlayer?.isPlaying == true) {
                exoPlayer?.pause()
            }
        } catch (e : Exception) {
        }
    }

    /**
     * Public for bound clients. It returns false when reading the player throws, for example
     * before onCreate assigned it.
     */
    fun isPlaying() : Boolean{
        return try {
            exoPlayer?.isPlaying ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * isPlaying is false while buffering or paused, so in either state this calls play.
     */
    private fun togglePlayPause() {
        try {
            if (exoPlayer?.isPlaying == true) {
                exoPlayer?.pause()
            } else {
                exoPlayer?.play()
            }
        } catch (e : Exception) {
        }

    }

    /**
     * For example, with a duration of 180000 a request for 200000 becomes 180000 and -5 becomes 0.
     * While the duration is C.TIME_UNSET every request becomes 0.
     */
    private fun seekToPosition(seekTo: Long) {
        if (!::exoPlayer.isInitialized) return

        try {
            // 방어 로직: 음수 위치나 전체 길이를 초과하는 위치 방지 (길이를 모르면 0)
            exoPlayer.duration.let { duration ->
                val safePosition = seekTo.coerceIn(0L, if (duration == C.TIME_UNSET) 0L else duration)

                exoPlayer.seekTo(safePosition)
            }
        } catch (e: Exception) {
            // 예외 처리
            e.printStackTrace()
        }
    }


    /**
     * Every start, including ones sent only to pause or stop, first calls startForeground with the
     * placeholder notification. A failure there is ignored and the command still runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        timber.log.Timber.d( "AudioFocusChangeListener : onStartCommand ${intent?.action}"  )

        try {
            startForeground(
                1,
                createDefaultNotification()
            )
        } catch (e: Exception) {
        }

        // A null intent, as after a sticky restart, matches no branch.
        when (intent?.action) {
            ACTION_NEW_PLAY -> newPlay(intent, intent.getLongExtra(EXTRA_SEEK_TO, 0L))

            ACTION_PLAY_OR_PAUSE -> {
                // Rebuilds the notification manager when the listener last reported it cancelled,
                // before toggling playback.
                if (!isNotificationVisible) setPlayerNotificationManager()
                togglePlayPause()
            }
            ACTION_PAUSE -> pauseTrack()

            ACTION_NEXT -> playNextTrack()

            ACTION_PREVIOUS -> playPreviousTrack()

            // A missing extra becomes an empty list, so an empty batch is appended and the player
            // is still prepared if it was idle.
            ACTION_ADD_PLAYLIST -> {
                val bgmPlayList =  intent.getParcelableArrayListExtra<BgmInfo>(EXTRA_PLAYLIST)
                addPlayList(bgmPlayList = bgmPlayList ?: emptyList())
            }

            // originalPlaylist is replaced here even when setShuffledPlayList later leaves the
            // queue unchanged.
            ACTION_SHUFFLED_PLAY -> {
                originalPlaylist = intent.getParcelableArrayListExtra<BgmInfo>(EXTRA_PLAYLIST) ?: emptyList()
                val bgmPlayList = ArrayList(originalPlaylist)
                val playIndex = intent.getIntExtra(EXTRA_START_INDEX, 0)
                // The helper always sends index 0, so in practice this only requires a non-empty
                // list.
                if(bgmPlayList.isNotEmpty() && playIndex >= 0 && playIndex < bgmPlayList.size) {
                    setShuffledPlayList(bgmPlayList)
                }
            }

            // A missing extra becomes an empty list, which changePlayList ignores.
            ACTION_CHANGE_LIST -> {
                val bgmPlayList = intent.getParcelableArrayListExtra<BgmInfo>(EXTRA_PLAYLIST)
                changePlayList(bgmPlayList ?: emptyList())
            }

            // The player and session are released before the service stops. onDestroy then runs
            // the same release path again.
            ACTION_STOP_SELF_SERVICE -> {
                mediaPlayerStopAndRelease()
                stopSelf()
            }

            ACTION_CHANGE_REPEAT_MODE -> changeRepeatPlayMode()

            ACTION_SEEK_TO -> {
                val seekTo = intent.getLongExtra(EXTRA_SEEK_TO, 0L)
                seekToPosition(seekTo = seekTo )
            }
        }

        // START_STICKY lets the system recreate the service after it is killed, in which case
        // onStartCommand receives a null intent.
        return START_STICKY
    }
}
