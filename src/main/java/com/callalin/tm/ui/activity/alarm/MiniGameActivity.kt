/*
 * Runs the game missions of an alarm, both for a real ring and for a preview started from the
 * mission settings. onCreate reads the alarm and copies its mission values into AlarmViewModel. It
 * lets the screen show over the lock screen, ends the snooze of a real alarm and adds the game
 * fragment for the mission id. The game's view model reports the end through isMissionEnd, and
 * this screen observes it to finish. finish in turn stops AlarmSoundPlayService.
 */
package com.callalin.tm.ui.activity.alarm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.fragment.minigame.MiniGameJrBalrogFragment
import com.callalin.tm.ui.fragment.minigame.MiniGamePapulatusFragment
import com.callalin.tm.ui.viewmodel.AlarmViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGameJrBalrogViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGamePapulatusViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Full-screen wake-up missions (Jr. Balrog, Balrog shake, Papulatus) shown over the lock screen
 * instead of AlarmActivity. The mission fragment reads the alarm from here and closes the screen.
 */
@AndroidEntryPoint
class MiniGameActivity : Hilt_MiniGameActivity() {
    /**
     * All three are scoped to this activity; only the ones that belong to the alarm's mission are
     * used.
     */
    private val alarmViewModel: AlarmViewModel by viewModels()
    private val jrBalrogViewModel: MiniGameJrBalrogViewModel by viewModels()
    private val papulatusViewModel: MiniGamePapulatusViewModel by viewModels()

    /**
     * Readable from outside but set only in onCreate. It is null before that, and also when the
     * extra is missing.
     */
    var alarm: Alarm? = null
        private set
    /**
     * True only when started through startPreviewActivity. It picks the preview fragment variant
     * and skips endSnooze.
     */
    private var isPreview = false

    /**
     * Back only calls finish, which also stops the sound. While this callback is enabled, no other
     * back handling runs.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Every way out ends here, so the alarm sound always stops with the screen.
     */
    @OptIn(UnstableApi::class)
    override fun finish() {
        super.finish()
        AlarmSoundPlayService.stopAlarmService(this)
    }

    /**
     * Neither the network check nor the error banner applies here, and no view model is handed to
     * error handling.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mini_game_balrog)

        alarm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ALARM_INTENT_KEY, Alarm::class.java)
        } else {
            intent.getSerializableExtra(ALARM_INTENT_KEY) as? Alarm
        }
        isPreview = intent.getBooleanExtra(ALARM_INTENT_IS_PREVIEW, false)

        // The property has a private setter, so Kotlin cannot smart-cast it. This local copy is
        // non-null after the check below.
        val alarm = alarm
        // A missing or wrongly typed extra closes the screen at once, before any lock-screen flags
        // are set.
        if (alarm == null) {
            finish()
            return
        }
        alarmViewModel.alarm = alarm
        // These values are copied from the intent's alarm on every create, so after recreation
        // they start again from the mission's values.
        alarmViewModel.miniGameRepeatCnt = alarm.alarmMission.repeatCnt
        alarmViewModel.miniGameBalance = alarm.alarmMission.balance

        // Shown over the lock screen and keeps the screen on, like the alarm screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            // Before API 27, window flags do the same work, and FLAG_DISMISS_KEYGUARD also
            // dismisses a keyguard that has no secure lock.
            @Suppress("DEPRECATION") window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // A preview leaves the real alarm's snooze state untouched.
        if (!isPreview) {
            alarmViewModel.endSnooze(alarm)
        }

        // The mission fragment marks the end of its game (after the level-up) in its view model,
        // which it shares with this screen; the screen closes then, and with it the alarm sound.
        when (alarm.alarmMission.id) {
            // Mission ids other than these register no observer; getMissionFragment returns null
            // for them, and the screen closes below.
            AlarmMissionType.BALOG.id, AlarmMissionType.BALOG_SHAKE.id ->
                jrBalrogViewModel.isMissionEnd.observe(this) { if (it) finish() }

            AlarmMissionType.PAPULATUS.id ->
                papulatusViewModel.isMissionEnd.observe(this) { if (it) finish() }
        }

        if (savedInstanceState == null) {
            // commit() returns an Int and is never null, so the elvis branch runs only when
            // getMissionFragment gave null, that is, when the mission is not a game mission.
            getMissionFragment(alarm)?.let { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit()
            } ?: finish()
        }
    }

    /**
     * The ids handled here must match the observers in onCreate and the ids
     * AlarmMissionSettingActivity sends here for preview.
     */
    private fun getMissionFragment(alarm: Alarm): Fragment? {
        return when (alarm.alarmMission.id) {
            AlarmMissionType.BALOG.id, AlarmMissionType.BALOG_SHAKE.id ->
                if (isPreview) MiniGameJrBalrogFragment.newInstanceIsPreview() else MiniGameJrBalrogFragment.newInstance()

            AlarmMissionType.PAPULATUS.id ->
                if (isPreview) MiniGamePapulatusFragment.newInstanceIsPreview() else MiniGamePapulatusFragment.newInstance()

            else -> null
        }
    }

    companion object {
        private const val ALARM_INTENT_KEY = "alarmIntentKey"
        private const val ALARM_INTENT_IS_PREVIEW = "isPreview"

        fun startActivity(context: Context, alarm: Alarm) {
            val intent = Intent(context, MiniGameActivity::class.java)
            intent.putExtra(ALARM_INTENT_KEY, alarm)
            // Started by the alarm receiver, which is not an activity.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
            // EXCLUDE_FROM_RECENTS keeps the game out of the recent apps list.
            context.startActivity(intent)
        }

        /**
         * Preview entry point, started from an activity. No task flags are added, so the screen
         * opens in the caller's task.
         */
        fun startPreviewActivity(context: Context, alarm: Alarm) {
            val intent = Intent(context, MiniGameActivity::class.java)
            intent.putExtra(ALARM_INTENT_KEY, alarm)
            intent.putExtra(ALARM_INTENT_IS_PREVIEW, true)
            context.startActivity(intent)
        }
    }
}
