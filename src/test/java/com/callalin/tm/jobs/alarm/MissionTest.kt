package com.callalin.tm.jobs.alarm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.model.alarm.MissionLevel
import com.callalin.tm.ui.activity.alarm.AlarmActivity
import com.callalin.tm.ui.activity.alarm.MiniGameActivity
import com.callalin.tm.ui.custom.CropEndImageView
import com.callalin.tm.ui.fragment.minigame.MiniGameArrowFragment
import com.callalin.tm.ui.fragment.minigame.MiniGameHowManyFragment
import com.callalin.tm.ui.fragment.minigame.MiniGamePlusInputFragment
import com.callalin.tm.ui.fragment.minigame.MiniGameSamePictureFragment
import com.callalin.tm.ui.viewmodel.minigame.MiniGamePapulatusViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGameViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.SensorEventBuilder

/**
 * Each wake-up mission can be solved on the ringing alarm's screen, which then closes and
 * stops the alarm; a wrong answer does not. The answers are read from the mission's view model the
 * screen shows them from.
 */
@RunWith(RobolectricTestRunner::class)
class MissionTest {
    @Before
    fun setUp() {
        AppRun.backend
        ShadowSettings.setCanDrawOverlays(true)
        // Frames come with the clock, as on a 60 Hz screen: the mini games' figures move without
        // end, and frames that moved the clock themselves would never let it rest
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        AlarmRun.toAlarmTab()
    }

    private fun ringWith(type: AlarmMissionType, level: MissionLevel = MissionLevel.EASY) =
        AlarmRun.ring(Alarm(id = 40 + type.id, alarmTitle = "Mission", alarmSound = AlarmSound(1001001),
            alarmMission = AlarmMission(type.id, repeatCnt = 3, balance = level.level)))

    private fun games(screen: Activity) = ViewModelProvider(screen as FragmentActivity)[MiniGameViewModel::class.java]

    /** Plays one round of the mini game on the alarm screen with the right answers. */
    private fun playRound(screen: AlarmActivity) {
        val vm = games(screen)
        when (screen.supportFragmentManager.findFragmentById(R.id.mission_fragment)) {
            is MiniGameArrowFragment -> vm.arrowKeys.value!!.toList().forEach {
                AppRun.click(screen, listOf(R.id.leftBtn, R.id.rightBtn, R.id.upBtn, R.id.downBtn)[it.key])
            }
            is MiniGameHowManyFragment -> {
                val answer = vm.howManyList.value!!.key.toString()
                listOf(R.id.ex1Tv, R.id.ex2Tv, R.id.ex3Tv).first { screen.view<TextView>(it).text.toString() == answer }
                    .let { AppRun.click(screen, it) }
            }
            is MiniGameSamePictureFragment -> {
                AppRun.idle(2000) // the cards are shown, then turned over
                val rv = screen.view<RecyclerView>(R.id.recyclerView)
                val cards = vm.samePictureList.value!!.toList()
                cards.map { it.key }.distinct().forEach { key ->
                    cards.indices.filter { cards[it].key == key }.forEach { AlarmRun.rows(rv)[it].view<View>(R.id.cardBtn).performClick(); AppRun.idle(400) }
                }
            }
            is MiniGamePlusInputFragment -> {
                val (a, b) = screen.view<TextView>(R.id.quiz_tv).text.split(" + ").map { it.toInt() }
                (a + b).toString().forEach { d -> AppRun.click(screen, listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)[d - '0']) }
                AppRun.click(screen, R.id.check_btn)
            }
            else -> error("no mini game on the alarm screen")
        }
        AppRun.idle(1000)
    }

    /** Starts the mission, solves its three rounds; the screen must close and the alarm stop. */
    private fun solveOnAlarmScreen(type: AlarmMissionType) {
        val (service, screen) = ringWith(type)
        AppRun.click(screen, R.id.mission_start_btn)
        assertTrue(screen.view<View>(R.id.mission_fragment).height > 0)
        repeat(3) { playRound(screen as AlarmActivity) }
        AppRun.idle(5000)
        assertTrue(games(screen).success.value!!)
        assertTrue(screen.isFinishing)
        assertTrue(AlarmRun.hostStops(service))
        assertFalse(AlarmRun.tm.isAlarming)
    }

    @Test
    fun sameArrowSolvedStopsTheAlarm() = solveOnAlarmScreen(AlarmMissionType.SAME_ARROW)

    @Test
    fun mushroomCountSolvedStopsTheAlarm() = solveOnAlarmScreen(AlarmMissionType.MUSHROOM_CENTURY)

    @Test
    fun sameCardSolvedStopsTheAlarm() = solveOnAlarmScreen(AlarmMissionType.SAME_CARD)

    @Test
    fun plusInputSolvedStopsTheAlarm() = solveOnAlarmScreen(AlarmMissionType.PLUS_INPUT)

    @Test
    fun randomMissionPlaysOneOfTheFourGamesAndSolvingItStopsTheAlarm() = solveOnAlarmScreen(AlarmMissionType.RANDOM)

    @Test
    fun wrongAnswersDoNotCountAndKeepTheAlarmRinging() {
        val (service, screen) = ringWith(AlarmMissionType.PLUS_INPUT, MissionLevel.HARD)
        AppRun.click(screen, R.id.mission_start_btn)
        val (a, b) = screen.view<TextView>(R.id.quiz_tv).text.split(" + ").map { it.toInt() }
        (a + b + 1).toString().forEach { d -> AppRun.click(screen, listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)[d - '0']) }
        AppRun.click(screen, R.id.check_btn)
        AppRun.idle(3000)
        assertEquals(0, screen.view<ProgressBar>(R.id.progress).progress)
        assertFalse(screen.isFinishing)
        assertFalse(AlarmRun.hostStops(service))
        assertTrue(AlarmRun.tm.isAlarming)
    }

    private fun tapAttack(screen: Activity, times: Int) {
        val btn = screen.view<View>(R.id.attackBtn)
        repeat(times) {
            btn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            btn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            AppRun.idle(700)
        }
    }

    @Test
    fun jrBalrogBeatenByTappingStopsTheAlarm() {
        val (service, screen) = ringWith(AlarmMissionType.BALOG)
        assertTrue(screen is MiniGameActivity)
        tapAttack(screen, 10)
        AppRun.idle(6000)
        assertTrue(screen.isFinishing)
        assertTrue(AlarmRun.hostStops(service))
    }

    @Test
    fun jrBalrogBeatenByShakingThePhoneStopsTheAlarm() {
        // The phone has a linear acceleration sensor
        val sensors = shadowOf(AlarmRun.app.getSystemService(SensorManager::class.java))
        val accel = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION)
        sensors.addSensor(accel)
        val (service, screen) = ringWith(AlarmMissionType.BALOG_SHAKE)
        assertEquals(View.GONE, screen.view<View>(R.id.attackBtnLayout).visibility)
        repeat(10) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(floatArrayOf(15f, 0f, 0f)).build())
            // A shake during the hero's attack motion (800 ms of the wall clock) does not count
            Thread.sleep(850)
            AppRun.idle(100)
        }
        AppRun.idle(6000)
        assertTrue(screen.isFinishing)
        assertTrue(AlarmRun.hostStops(service))
    }

    @Test
    fun papulatusSolvedStopsTheAlarm() {
        val (service, screen) = ringWith(AlarmMissionType.PAPULATUS)
        val vm = ViewModelProvider(screen as FragmentActivity)[MiniGamePapulatusViewModel::class.java]
        // The player drags the slider to its end to begin
        val slider = screen.view<SeekBar>(R.id.seekBar)
        val listener = SeekBar::class.java.getDeclaredField("mOnSeekBarChangeListener").apply { isAccessible = true }.get(slider) as SeekBar.OnSeekBarChangeListener
        listener.onStartTrackingTouch(slider)
        slider.progress = 100
        listener.onStopTrackingTouch(slider)
        repeat(3) {
            // Each question comes after the monster's skill animation
            repeat(50) { if (vm.answerList.value!!.isEmpty() || vm.isClickLock) AppRun.idle(200) }
            val right = vm.answerList.value!!.indexOfFirst { it.answer == vm._answer }
            AppRun.click(screen, listOf(R.id.choice1Btn, R.id.choice2Btn, R.id.choice3Btn)[right])
            AppRun.idle(3000)
        }
        AppRun.idle(6000)
        assertTrue(screen.isFinishing)
        assertTrue(AlarmRun.hostStops(service))
    }

    @Test
    fun papulatusPlatformImageSetAfterLayoutCoversTheViewAlignedToItsEnd() {
        val platform = CropEndImageView(AlarmRun.app)
        platform.layout(0, 0, 200, 200)
        platform.setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        val shown = RectF(0f, 0f, 400f, 300f).also { platform.imageMatrix.mapRect(it) }
        assertEquals(200f, shown.right, 0.01f)
        assertEquals(200f, shown.bottom, 0.01f)
        assertEquals(0f, shown.top, 0.01f)
    }
}
