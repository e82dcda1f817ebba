/*
 * Shows the full-screen ringing alarm over the lock screen and lets the user end it, snooze it or
 * clear a mini-game mission. onCreate reads the Alarm and the preview flag from the launching
 * intent. It leaves early when overlays are not allowed, the alarm is missing or the view model
 * says it is not alarming; otherwise it sets window flags, arms the timeout and starts observers.
 * The layout is built only once viewModel.playingBgm emits a theme, which supplies colours and
 * layered background images. Mini-game success from MiniGameViewModel plays a level-up animation
 * and closes the screen, gyroscope events pan the background layers, and each finish() stops
 * AlarmSoundPlayService.
 */
package com.callalin.tm.ui.activity.alarm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.MissionLevel
import com.callalin.tm.data.model.alarm.MissionRepeatCnt
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.databinding.ActivityAlarmBinding
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.fragment.minigame.MiniGameArrowFragment
import com.callalin.tm.ui.fragment.minigame.MiniGameHowManyFragment
import com.callalin.tm.ui.fragment.minigame.MiniGamePlusInputFragment
import com.callalin.tm.ui.fragment.minigame.MiniGameSamePictureFragment
import com.callalin.tm.ui.viewmodel.AlarmViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGameViewModel
import com.callalin.tm.util.AnimationUtil
import com.callalin.tm.util.CheckScheme
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.applyEdgeToEdgeInsets
import com.callalin.tm.util.createAlarmNotificationChannel
import com.callalin.tm.util.haptic
import com.callalin.tm.util.loacalAlarmNotification
import com.callalin.tm.util.image.ImageManager
import com.callalin.tm.util.image.ImageUtil
import dagger.hilt.android.AndroidEntryPoint

@Suppress("DEPRECATION")
@AndroidEntryPoint
class AlarmActivity : Hilt_AlarmActivity(), SensorEventListener {
    private val binding by lazy { ActivityAlarmBinding.inflate(layoutInflater) }
    private val viewModel: AlarmViewModel by viewModels()
    private val miniGameViewModel: MiniGameViewModel by viewModels()
    private lateinit var sensorManager: SensorManager
    /**
     * Stays null when character work motion mode is on or the device has no gyroscope; onResume
     * only registers a listener when it is set.
     */
    private var gyroscopeSensor: android.hardware.Sensor? = null

    /**
     * Read from the intent in onCreate; the layout and click code below uses alarm!! and only runs
     * after onCreate has confirmed it is non-null.
     */
    private var alarm: Alarm? = null
    /**
     * Theme from viewModel.playingBgm, null until the first non-null emission, so every use falls
     * back to a default colour or an empty URL.
     */
    private var bgmInfo: BgmInfo? = null
    /**
     * Preview mode skips the overlay and alarming checks, the 30-minute timeout, endSnooze and the
     * snooze button.
     */
    private var isPreview = false
    /**
     * Pan limits for the background layers, measured lazily in onSensorChanged once the views have
     * a size; zero or below means not yet known.
     */
    private var maxTranslationX = 0f
    private var maxTranslationY = 0f
    /**
     * Accumulated pan offsets in pixels, clamped to the limits above.
     */
    private var posX = 0f
    private var posY = 0f
    /**
     * Registered in onResume and removed in onStop; ACTION_TIME_TICK arrives once a minute, so the
     * date text stays current while the screen is shown.
     */
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_TIME_TICK) {
                binding.dateTv.text = TimeUtil.getFormattedCurrTime(localeManager.locale)
            }
        }
    }

    private val widthScreen: Int by lazy {
        DeviceScreenSizeUtil.getScreenWidth(this)
    }
    private val heightScreen: Int by lazy {
        DeviceScreenSizeUtil.getScreenHeight(this)
    }
    /**
     * Read once and cached, so onCreate, setLayout and the pause/resume sensor code all see the
     * same mode for this activity instance.
     */
    private val characterWorkMotion: Boolean by lazy {
        viewModel.isCharacterWorkMotion()
    }
    private val alarmFinishHandler = Handler(Looper.getMainLooper())
    /**
     * Fires 1,800,000 ms (30 minutes) after onCreate for non-preview alarms: posts a missed-alarm
     * notification with the alarm time, then closes the screen. onDestroy removes it, so it only
     * fires while the activity is alive.
     */
    private val alarmFinishRunnable = Runnable {
        sendNotification(getString(R.string.alarm_miss_notification_message,alarm?.alarmDateTimeComponent?.formatTime()))
        finish()
    }

    /**
     * Back press closes the screen the same way the close button does, through finish().
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Stops the ringing service right after finishing; close, back, end button, snooze, mission
     * success and the timeout all exit through here.
     */
    @OptIn(UnstableApi::class)
    override fun finish() {
        super.finish()
        AlarmSoundPlayService.stopAlarmService(this)
    }

    /**
     * Base-class hooks: this screen opts out of network checking and the error banner, and ignores
     * connectivity changes.
     */
    override fun shouldCheckNetworkAndFetchData(): Boolean {
        return false
    }

    override fun isErrorBannerVisible(): Boolean {
        return false
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray()
    }

    override fun onNetworkConnected() {}

    override fun onNetworkDisconnected() {}

    @OptIn(UnstableApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyEdgeToEdgeInsets(false, true)
        // Android 13+ uses the typed getSerializableExtra; older versions use the untyped call
        // with a safe cast, so an extra of the wrong type yields null.
        alarm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                ALARM_INTENT_KEY, Alarm::class.java
            )
        } else {
            intent.getSerializableExtra(ALARM_INTENT_KEY) as? Alarm
        }
        isPreview = intent.getBooleanExtra(ALARM_INTENT_IS_PREVIEW, false)
        // Assigned before isAlarming() is called below.
        viewModel.alarm = alarm
        // Without overlay permission a real alarm closes at once, and finish also stops the sound
        // service; previews skip this check. An intent without the alarm extra, like the one built
        // in sendNotification, gets past here only when overlays are allowed and then takes the
        // null branch.
        if (!Settings.canDrawOverlays(this) && !isPreview) {
            finish()
            return
        }
        if (alarm == null) {
            startAlarmListActivityThroughMainActivity()
            return
        }
        if (!viewModel.isAlarming() && !isPreview) {
            startAlarmListActivityThroughMainActivity()
            return
        }
        // API 27+ uses the activity methods to show over the lock screen and wake the display;
        // older versions use the equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION") window.addFlags(
                //잠금화면 위에 표시
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        //키가드가 켜져있다면 위로 슬라이드해서 넘길수 있도록..
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }

        // Keeps the display on for as long as the alarm screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // API 30+ only: lays content out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT

        }

        viewModel.getAlarmSoundId(alarm!!.alarmSound.id)
        // The layout is built on each non-null emission. setLayout runs before setBgSize, so
        // whatever setLayout reads from characterIv's layout params is the size before this
        // emission's resize.
        viewModel.playingBgm.observe(this) {
            if (it != null) {
                bgmInfo = it
                setLayout()
                setBgSize()
            }
        }
        // Repeat count and difficulty go to the mini-game view model before any mission fragment
        // can be started.
        miniGameViewModel.miniGameRepeatCnt = MissionRepeatCnt.fromCnt(alarm!!.alarmMission.repeatCnt)
        miniGameViewModel.miniGameLevel = MissionLevel.fromLevel(alarm!!.alarmMission.balance)
        // Only alarms with a mission (id > 0) get the date/time shift.
        if (alarm!!.alarmMission.id > 0) checkDistance()
        observe()
        // Gyroscope panning is only set up when character work motion mode is off; in that mode
        // sensorManager is never assigned.
        if (!isCharacterWorkMotion()) {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            gyroscopeSensor = sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_GYROSCOPE)
        }
        if (!isPreview) {
            // Non-preview only: arm the 30-minute timeout and call endSnooze with this alarm.
            alarmFinishHandler.postDelayed(alarmFinishRunnable, 1000 * 60 * 30L)
            viewModel.endSnooze(alarm!!)
        }

        // When snooze is on, the label shows the alarm's repeatIntervalMin.
        if (alarm?.isSnoozeEnabled == false) {
            binding.snoozeBtn.isVisible = false
        } else {
            binding.snoozeBtn.text = getString(R.string.alarm_snooze, alarm?.repeatIntervalMin)

        }
        // Started on each onCreate that gets past the checks above; as a foreground-service start
        // on Android 8+, the service must call startForeground soon after starting.
        ContextCompat.startForegroundService(this, Intent(this, PowerOnService::class.java))
    }

    @OptIn(UnstableApi::class)
    override fun onDestroy() {
        super.onDestroy()
        // sendNxLog and the service stop each catch their own exceptions, so a failure in one does
        // not prevent the other or the callback removal.
        sendNxLog()
        // Removes the pending timeout so it cannot post a notification after the screen is gone.
        alarmFinishHandler.removeCallbacks(alarmFinishRunnable)
        try {
            AlarmSoundPlayService.stopAlarmService(this)
        } catch (_: Exception) {
        }
    }

    private fun checkDistance() {
        // On screens shorter than 770dp, the date/time block moves up by 30dp.
        if (DeviceScreenSizeUtil.getScreenHeight(this) < UnitUtil.dpToPx(this, 770f)) {
            binding.dateTimeLayout.translationY = UnitUtil.dpToPx(this, -30f)
        }
    }

    private fun gameBgColor(): Int {
        // Keeps the theme colour's RGB and forces alpha to 229 of 255 (about 90% opaque); e.g.
        // "#FF8800" gives argb(229, 255, 136, 0). A string that parseColor cannot read throws
        // IllegalArgumentException.
        val bgColor = Color.parseColor(bgmInfo?.gameBgColor ?: "#FFFFFF")
        return Color.argb(229, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
    }

    private fun isCharacterWorkMotion(): Boolean {
        return characterWorkMotion
    }

    @UnstableApi
    private fun observe() {
        // After 500 ms the screen switches to the result view and starts the level-up sound and
        // drawable. The drawable hides after its total duration (0 if there is none), and the
        // screen finishes 1200 ms later, so a 2000 ms animation closes the screen 3700 ms after
        // success.
        miniGameViewModel.success.observe(this) {
            if (it) {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.snoozeBtn.visibility = View.INVISIBLE
                    binding.missionFragment.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                    binding.characterIv.visibility = View.VISIBLE
                    binding.missionDefaultLayout.visibility = View.VISIBLE
                    binding.alarmTitleTv.visibility = View.VISIBLE
                    binding.alarmTitleTv.text = getString(R.string.great)
                    binding.userLevelUpIv.visibility = View.VISIBLE
                    binding.userLevelUpIv.setImageDrawable(viewModel.pcLevelUpDrawable)
                    AlarmSoundPlayService.startLevelUpSoundService(this, alarm!!.isAlarmSoundEnabled)
                    viewModel.pcLevelUpDrawable?.start()
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.userLevelUpIv.visibility = View.INVISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            finish()
                        }, 1200L)
                    }, viewModel.pcLevelUpDrawable?.let {
                        with(AnimationUtil) {
                            it.getTotalDuration()
                        }
                    } ?: 0L)
                }, 500L)
            }
        }
        miniGameViewModel.successCnt.observe(this) {
            // The max is reset from the repeat count on every update; with repeat 3 and a count of
            // 2, the bar is two thirds full.
            binding.progress.max = miniGameViewModel.miniGameRepeatCnt.repeat
            binding.progress.progress = it
        }
    }

    private fun sendNotification(
        message: String,
    ) {
        // The intent carries no alarm extra, so tapping the notification opens AlarmActivity with
        // a null alarm; when overlays are allowed, onCreate then redirects to the alarm list.
        val intent = Intent(this, AlarmActivity::class.java)

        // Request code 3 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every such
        // notification; FLAG_IMMUTABLE keeps receivers from altering it.
        val pendingIntent = PendingIntent.getActivity(
            this, 3,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        val builder = NotificationCompat.Builder(
            this,
            "alarm_service_channel"
        ).setSmallIcon(R.mipmap.ic_launcher).setContentText(message)

        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        val notification = builder.build()
        // Milliseconds truncated to Int, so notifications posted at different times get different
        // ids and stack instead of replacing each other.
        val notificationId = System.currentTimeMillis().toInt()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {}

    /**
     * Runs from onDestroy even when onCreate left with a null alarm; alarm!! then throws, and the
     * catch swallows it as it does any logging failure.
     */
    private fun sendNxLog() {
        try {
            nxLogManager.sendNxLogForAlarm(
                "alarm",
                "alarm-rings",
                "alarm-rings-turnoff",
                "alarm-rings-turnoff-alarm",
                alarm!!
            )
        } catch (_: Exception) {
        }
    }

    private fun setLayout() {
        // Previews never offer snooze.
        if (isPreview) {
            binding.snoozeBtn.visibility = View.GONE
        }
        // The AM/PM marker is hidden in 24-hour format, placed after the time when
        // viewModel.isUS() is true, and placed before it otherwise; its colour and outline follow
        // the theme's time text.
        if (TimeUtil.is24Hour(this)) {
            binding.preAmpmTv.visibility = View.GONE
            binding.backAmpmTv.visibility = View.GONE
        } else if (viewModel.isUS()) {
            binding.preAmpmTv.visibility = View.GONE
            binding.backAmpmTv.visibility = View.VISIBLE
            binding.backAmpmTv.text = TimeUtil.getAmPmTextClock(viewModel.getLocale())
            binding.backAmpmTv.isVisible = !TimeUtil.is24Hour(this)
            binding.backAmpmTv.setTextColor(Color.parseColor(bgmInfo?.timeColor ?: "#000000"))
            binding.backAmpmTv.setOutLine(bgmInfo?.isOutLine ?: false)
        } else {
            binding.preAmpmTv.visibility = View.VISIBLE
            binding.preAmpmTv.text = TimeUtil.getAmPmTextClock(viewModel.getLocale())
            binding.preAmpmTv.isVisible = !TimeUtil.is24Hour(this)
            binding.preAmpmTv.setTextColor(Color.parseColor(bgmInfo?.timeColor ?: "#000000"))
            binding.preAmpmTv.setOutLine(bgmInfo?.isOutLine ?: false)
            binding.backAmpmTv.visibility = View.GONE
        }
        binding.closeBtn.setOnClickListener {
            finish()
        }
        // An empty title hides both the title and the default mission block.
        if (alarm!!.alarmTitle.isEmpty()) {
            binding.missionDefaultLayout.visibility = View.GONE
            binding.alarmTitleTv.visibility = View.GONE
        } else {
            binding.alarmTitleTv.text = alarm!!.alarmTitle
        }
        ImageUtil.setCharacterImage(viewModel.getMyWidget(), binding.characterIv)
        ImageManager.setImage(this, bgmInfo?.aosBackImageUrl ?: "", binding.bgBackIv)
        // In character work motion mode the middle layer loops and scrolls, the front layer is
        // hidden and the character sits right-aligned; otherwise the front image is loaded and the
        // layers pan with the gyroscope.
        binding.bgMidIv.loop = isCharacterWorkMotion()
        if (isCharacterWorkMotion()) {
            binding.bgMidLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding.bgFrontIv.visibility = View.GONE
            val movePixelPerFrame =
                (binding.characterIv.layoutParams.width / 540f) / 0.36f
            binding.bgMidIv.setPixelsPerFrame(movePixelPerFrame)
        } else {
            ImageManager.setImage(this, bgmInfo?.aosFrontImageUrl ?: "", binding.bgFrontIv)
        }
        binding.bgMidIv.setImageUrl(bgmInfo?.aosMiddleImageUrl ?: "")
        binding.missionFragment.setBackgroundResource(R.drawable.shape_alarm_game_bg)
        binding.missionFragment.backgroundTintList =
            ColorStateList.valueOf(gameBgColor())
        binding.dateTv.setTextColor(Color.parseColor(bgmInfo?.dateColor ?: "#000000"))
        binding.timeTv.setTextColor(Color.parseColor(bgmInfo?.timeColor ?: "#000000"))
        binding.dateTv.text = TimeUtil.getFormattedCurrTime(localeManager.locale)
        binding.dateTv.setOutLine(bgmInfo?.isOutLine ?: false)
        binding.timeTv.setOutLine(bgmInfo?.isOutLine ?: false)
        // Alarms with a mission get the start button; alarms without one (id <= 0) get the slide
        // end button instead.
        binding.missionStartBtn.visibility = if (alarm!!.alarmMission.id > 0) View.VISIBLE
        else View.GONE
        if (alarm!!.alarmMission.id <= 0) setEndButton()
        binding.missionStartBtn.setOnClickListener {
            // Mission id 7 picks one of the four mini games at random
            when (if (alarm!!.alarmMission.id == 7) {
                (1..4).random()
            } else {
                alarm!!.alarmMission.id
            }) {
                // Ids 1 to 4 each show the progress bar and open their mini-game fragment; any
                // other id starts no fragment, though getGameTime is still called.
                1 -> {
                    binding.progress.visibility = View.VISIBLE
                    startAlarmMission(
                        MiniGameArrowFragment.newInstance(
                            bgmInfo?.gameTextColor ?: "#000000"
                        )
                    )
                }

                2 -> {
                    binding.progress.visibility = View.VISIBLE
                    startAlarmMission(
                        MiniGameHowManyFragment.newInstance(
                            bgmInfo?.gameTextColor ?: "#000000"
                        )
                    )
                }

                3 -> {
                    binding.progress.visibility = View.VISIBLE
                    startAlarmMission(
                        MiniGameSamePictureFragment.newInstance(
                            bgmInfo?.gameTextColor ?: "#000000"
                        )
                    )
                }

                4 -> {
                    binding.progress.visibility = View.VISIBLE
                    startAlarmMission(
                        MiniGamePlusInputFragment.newInstance(
                            bgmInfo?.gameTextColor ?: "#000000",
                            bgmInfo?.plusGameBgColor ?: "#000000"
                        )
                    )
                }
            }
            // Runs after the fragment transaction, which commitNow has already completed.
            viewModel.getGameTime()
        }
        binding.snoozeBtn.setOnClickListener {
            // The returned text becomes the first line of the local notification, followed by a
            // line from R.string.message_alarm_doze_count.
            val message = viewModel.setSnoozeSettingTime(alarm!!)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createAlarmNotificationChannel(this)
            notificationManager.loacalAlarmNotification(
                content = message + " \n" + getString(
                    R.string.message_alarm_doze_count
                ), context = this, channelId = "alarm_service_channel"
            )
            finish()
        }
    }

    private fun setBgSize() {
        // The back and front images become squares 1.2 times the longer screen side, so they
        // overhang the screen and leave room to pan. On a 1080 x 2400 screen this gives a 2880 px
        // square and a 1036 px character shifted down about 308 px.
        val zoomFactor = 1.2f
        val desiredSize =
            (Math.max(widthScreen, heightScreen) * zoomFactor).toInt()
        with(binding) {
            bgBackIv.layoutParams.width = desiredSize
            bgBackIv.layoutParams.height = desiredSize
            bgFrontIv.layoutParams.width = desiredSize
            bgFrontIv.layoutParams.height = desiredSize
            (bgBackIv.parent as LinearLayout).gravity = Gravity.CENTER
            (bgFrontIv.parent as LinearLayout).gravity = Gravity.CENTER
            (bgMidIv.parent as LinearLayout).gravity = Gravity.CENTER
            characterIv.layoutParams.width = (desiredSize * 0.360).toInt()
            characterIv.layoutParams.height = (desiredSize * 0.360).toInt()
            characterIv.translationY = (desiredSize * 0.107).toFloat()
        }
    }

    private fun setEndButton() {
        binding.endBtnLayout.visibility = View.VISIBLE
        // Completing the end button closes the screen, with a haptic pulse first when vibration is
        // enabled.
        binding.endBtn.setOnCompleteListener {
            if (viewModel.isVibrationEnabled()) {
                haptic(this)
            }
            finish()
        }
        binding.endBtn.setRippleColor(bgmInfo?.timeColor ?: "#000000")
        binding.endBtn.setBackgroundColor(bgmInfo?.timeColor ?: "#000000")
    }


    /**
     * Builds the in-app scheme URI for the alarm list, launches it and closes this screen.
     */
    private fun startAlarmListActivityThroughMainActivity() {
        val uri = CheckScheme().makeSchemeUri("goToAlarmListActivity", "")
        CheckScheme().getIntent(this, uri, false).also {
            startActivity(CheckScheme().getIntent(this, uri, false))
            finish()
        }
    }

    /**
     * The mission card replaces the start button and the default block; commitNow attaches the
     * fragment synchronously, so it is in place before the click listener continues.
     */
    private fun startAlarmMission(fragment: Fragment) {
        binding.missionCv.isVisible = true
        binding.missionStartBtn.isVisible = false
        binding.missionDefaultLayout.isVisible = false
        binding.missionFragment.isVisible = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.mission_fragment, fragment)
            .commitNow()
    }

    override fun onPause() {
        super.onPause()
        // When onCreate returned before assigning sensorManager, reading it throws; the catch
        // covers that as well as any unregister failure.
        if (!isCharacterWorkMotion()) {
            try {
                sensorManager.unregisterListener(this)
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isCharacterWorkMotion()) {
            // SENSOR_DELAY_GAME gives frequent updates for smooth panning; no listener is added
            // when there is no gyroscope.
            gyroscopeSensor?.let {
                sensorManager.registerListener(
                    this, it, SensorManager.SENSOR_DELAY_GAME
                )
            }
        }
        try {
            registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        } catch (_: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(timeTickReceiver)
        } catch (e: Exception) {
        }
    }

    override fun onSensorChanged(event: android.hardware.SensorEvent?) {
        // The first events only measure the pan limits, which are half of how far bgBackIv
        // overhangs the screen: (2880 - 1080) / 2 = 900 px horizontally and (2880 - 2400) / 2 =
        // 240 px vertically. While either limit is zero or below, nothing pans and both are
        // measured again on the next event.
        if (maxTranslationX <= 0f || maxTranslationY <= 0f) {
            maxTranslationX = (binding.bgBackIv.width - widthScreen) / 2f
            maxTranslationY = (binding.bgBackIv.height - heightScreen) / 2f
            return
        }
        if (event?.sensor?.type == android.hardware.Sensor.TYPE_GYROSCOPE) {
            // Rotation about the y axis drives the horizontal pan and rotation about the x axis
            // the vertical pan, each scaled by -3 per event; 0.5 rad/s in values[1] moves posX by
            // -1.5 px.
            val xValue = event.values[1]
            val yValue = event.values[0]
            posX += (xValue * -3f)
            val newTranslationY = (posY + (yValue * -3f)).coerceIn(-maxTranslationY, maxTranslationY)
            posX = posX.coerceIn(-maxTranslationX, maxTranslationX)
            // The back and front layers move opposite ways horizontally; vertically they follow
            // posY at one half and at 1/1.2 of its value.
            binding.bgBackIv.translationX = posX
            binding.bgFrontIv.translationX = -posX
            posY = newTranslationY
            binding.bgBackIv.translationY = if (posY == 0f) 0f else posY / 2
            binding.bgFrontIv.translationY = if (posY == 0f) 0f else posY / 1.2f
        }
    }

    companion object {
        /**
         * Extra keys shared by the launchers below and onCreate.
         */
        private const val ALARM_INTENT_KEY = "alarmIntentKey"
        private const val ALARM_INTENT_IS_PREVIEW = "isPreview"
        /**
         * Launches a real ringing alarm. NEW_TASK lets contexts that are not activities start it,
         * and EXCLUDE_FROM_RECENTS keeps it out of the recents list.
         */
        fun startActivity(
            context: Context,
            alarm: Alarm,
        ) {
            val intent = Intent(context, AlarmActivity::class.java)
            intent.putExtra(ALARM_INTENT_KEY, alarm)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
            context.startActivity(intent)
        }

        /**
         * Launches a preview: it sets the preview flag and adds no task flags, so the screen opens
         * in the caller's task.
         */
        fun startPreviewActivity(
            context: Context,
            alarm: Alarm,
        ) {
            val intent = Intent(context, AlarmActivity::class.java)
            intent.putExtra(ALARM_INTENT_KEY, alarm)
            intent.putExtra(ALARM_INTENT_IS_PREVIEW, true)
            context.startActivity(intent)
        }
    }
}
