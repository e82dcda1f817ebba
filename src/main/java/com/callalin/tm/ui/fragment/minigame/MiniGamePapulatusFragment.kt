/*
 * Runs an alarm mini game: the player drags a seek bar to start, then each round picks one of
 * three answer buttons while a character and a monster animate. Taps go to the activity-scoped
 * MiniGamePapulatusViewModel through checkGame, and its LiveData (missionNumber, successCnt,
 * attacked, answerList) come back through setObserver, which starts the hit, damage, timer and
 * next-round steps. Timing uses main-looper Handler delays tied to each AnimationDrawable's total
 * length. When successCnt reaches AlarmViewModel.miniGameRepeatCnt, the monster dies, a level-up
 * plays and setMissionEnd is called.
 */
package com.callalin.tm.ui.fragment.minigame

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.databinding.FragmentMiniGamePapulatusBinding
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.activity.alarm.MiniGameActivity
import com.callalin.tm.ui.viewmodel.AlarmViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGamePapulatusViewModel
import com.callalin.tm.util.AnimationUtil
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.VolumeHelper
import com.callalin.tm.util.createAlarmNotificationChannel
import com.callalin.tm.util.loacalAlarmNotification

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import com.callalin.tm.util.haptic
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

@AndroidEntryPoint
class MiniGamePapulatusFragment : Hilt_MiniGamePapulatusFragment() {

    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with anything else in the same activity that asks for them.
     */
    private val viewModel: MiniGamePapulatusViewModel by activityViewModels()
    private val alarmViewModel: AlarmViewModel by activityViewModels()

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var nxLogManager: NxLogManager

    /**
     * The binding is inflated lazily from the fragment's own layoutInflater rather than the one
     * given to onCreateView, and it is kept for the fragment's whole life.
     */
    private val binding: FragmentMiniGamePapulatusBinding by lazy {
        FragmentMiniGamePapulatusBinding.inflate(layoutInflater)
    }

    /**
     * True from 500 ms into attackMonster until its 800 ms callback; missionNumber updates that
     * arrive in that window are drawn with red digits instead of blue.
     */
    private var isAttacking: Boolean = false
    /**
     * Read from the arguments in onCreate; in preview the snooze button is hidden, no mission data
     * is loaded and startNumber is random.
     */
    private var isPreview: Boolean = false

    /**
     * Each drawable is created on first use and needs requireContext, so it must not be touched
     * before attach; the same instance is set on the view every time that animation plays.
     */
    private val pcStandDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.pc_stand) as AnimationDrawable
    }
    private val pcWalkingDrawable by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.pc_walking
        ) as AnimationDrawable
    }
    private val pcAttackedDrawable by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.pc_attacked
        ) as AnimationDrawable
    }

    private val pcAttackDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.pc_attack) as AnimationDrawable
    }

    //몬스터 애니메이션
    private val papulStandDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.papul_stand) as AnimationDrawable
    }
    private val papulSkillDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.papul_skill) as AnimationDrawable
    }
    private val papulAttackDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.papul_attack) as AnimationDrawable
    }
    private val papulDieDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.papul_die) as AnimationDrawable
    }
    private val papulAttackedDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.papul_attacked) as AnimationDrawable
    }

    /**
     * Timeline: at 0 ms the message changes and the character attacks; at 500 ms the monster shows
     * a hit, "perfect" appears and isAttacking turns on; at 800 ms the message is reset,
     * isAttacking turns off and onComplete runs.
     */
    private fun attackMonster(onComplete: (() -> Unit)? = null) {

        binding.alarmMessageTv.text = getString(R.string.mini_game_text_2)

        // getString needs an attached context, so the delayed text reset is skipped once the
        // fragment is no longer added.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            binding.alarmMessageTv.text = getString(R.string.mini_game_text_1)
        }, 800)

        setPcAttackAnimation()
        Handler(Looper.getMainLooper()).postDelayed({
            setMonsterAttackedAnimation()
            setPerfectImageAnimation()
            isAttacking = true

        }, 500)

        Handler(Looper.getMainLooper()).postDelayed({
            isAttacking = false
            onComplete?.invoke()
        }, 800)
    }

    /**
     * Timeline for a wrong or late answer: at 0 ms the message changes, music volume goes up and
     * the monster attacks; at 500 ms the screen flashes red with red digits; at 900 ms the
     * character's hit effect plays and the phone may vibrate; at 1500 ms the message is reset.
     */
    private fun attackedFromMonster() {
        binding.alarmMessageTv.text = getString(R.string.mini_game_text_4)
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            binding.alarmMessageTv.text = getString(R.string.mini_game_text_1)
        }, 1500)
        moreAndMoreVolume()

        setMonsterAttackAnimation()

        Handler(Looper.getMainLooper()).postDelayed({
            setPcAttackedAnimation()
            lifecycleScope.launch {
                // vibrate on hit when the alarm allows it
                if (isVibrationEnabled()) {
                    context?.let {
                        // Vibrates once for 300 ms, and only when a Vibrator service is available.
                        ContextCompat.getSystemService(it, Vibrator::class.java)?.vibrate(300L)
                    }
                }
            }
        }, 900)

        Handler(Looper.getMainLooper()).postDelayed({
            // Two fades to 0.1 alpha of 150 ms each, with alpha set back to 1 between them, give a
            // double red flash of about 300 ms. The digits are redrawn red at its start and blue
            // at its end.
            binding.screenRedIv.alpha = 1f
            binding.screenRedIv.visibility = View.VISIBLE
            setNumberLayout(viewModel.missionNumber.value, false)
            AnimationUtil.alphaAnimation(binding.screenRedIv, 0.1f, 150L) {
                binding.screenRedIv.alpha = 1f
                AnimationUtil.alphaAnimation(
                    binding.screenRedIv,
                    0.1f,
                    150L
                ) {
                    binding.screenRedIv.visibility = View.GONE
                    setNumberLayout(viewModel.missionNumber.value, true)
                }
            }
        }, 500)
    }

    /**
     * If the host is not a MiniGameActivity, or there is no activity, the cast throws; the
     * exception is caught and null is returned.
     */
    private fun getAlarm() : Alarm? {
        return try {
            (activity as MiniGameActivity).alarm
        } catch (e: Exception) {
            null
        }
    }

    private fun isVibrationEnabled(): Boolean {
        // With no alarm, as in preview, vibration counts as enabled.
        return getAlarm()?.isVibrationEnabled ?: true
    }

    /**
     * Returns null when the fragment has no activity. Otherwise builds a 35 by 43 dp digit image;
     * on a 2.0 density screen that is 70 by 86 px. The WRAP_CONTENT values are replaced at once by
     * these fixed sizes.
     */
    private fun getNumberView(number: Int, isBlue: Boolean): ImageView? {
        activity?.run {
            return ImageView(requireContext()).apply {

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    width = UnitUtil.dpToPx(context, 35f).toInt()
                    height = UnitUtil.dpToPx(context, 43f).toInt()
                }

                visibility = View.VISIBLE
                background = if (isBlue) {
                    resources.getDrawable(viewModel.getBlueNumberImg(number), null)
                } else {
                    resources.getDrawable(viewModel.getRedNumberImg(number), null)
                }
            }
        }
        return null
    }

    private fun moreAndMoreVolume() {
        activity?.let {
            VolumeHelper(it).moreAndMoreMusicVolume()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the views laid out around it do not
     * move.
     */
    private fun setAfterMission() {
        binding.snoozeBtn.visibility = View.INVISIBLE
    }

    private fun setLayout() {
        binding.apply {

            if (!isPreview) {
                // Snooze is shown unless the alarm's flag is explicitly false. A null alarm also
                // shows it.
                if (alarmViewModel.alarm?.isSnoozeEnabled != false) {
                    snoozeBtn.text =
                        getString(R.string.mini_game_snooze, alarmViewModel.alarm?.repeatIntervalMin)
                } else {
                    snoozeBtn.visibility = View.GONE
                }
            } else {
                snoozeBtn.visibility = View.GONE
            }

            activity?.let {

                // In 24-hour mode neither AM/PM label is shown. Otherwise US locales put the
                // marker after the time and other locales put it before.
                if (TimeUtil.is24Hour(it)) {
                    preAmpmTv.visibility = View.GONE
                    backAmpmTv.visibility = View.GONE
                } else {
                    if (alarmViewModel.isUS()) {
                        preAmpmTv.visibility = View.GONE
                        backAmpmTv.visibility = View.VISIBLE
                        backAmpmTv.text = TimeUtil.getAmPmTextClock(alarmViewModel.getLocale())
                        backAmpmTv.visibility = if (!TimeUtil.is24Hour(it)) View.VISIBLE else View.GONE
                    } else {
                        preAmpmTv.visibility = View.VISIBLE
                        preAmpmTv.text = TimeUtil.getAmPmTextClock(alarmViewModel.getLocale())
                        preAmpmTv.visibility = if (!TimeUtil.is24Hour(it)) View.VISIBLE else View.GONE
                        backAmpmTv.visibility = View.GONE
                    }
                }
            }

            // The bar counts required successes; for example, with a repeat count of 3, each
            // success observed in setObserver fills one third.
            progress.max = alarmViewModel.miniGameRepeatCnt
            progress.progress = 0

            // The number and mission data load asynchronously, so answers and numbers appear later
            // through the observers set up in setObserver.
            lifecycleScope.launch {
                if (!isPreview) {
                    viewModel.getMiniGameNumber()
                    getAlarm()?.let {
                        // miniGameSetting is JSON holding string keys and int values; Gson returns
                        // null for a null string, which becomes an empty map. Missing keys fall
                        // back to collectionId 1 and fixed -1, so {"collectionId":2} gives
                        // collectionId 2 and fixed -1.
                        val miniGameSetting = Gson().fromJson<HashMap<String, Int>>(
                            it.alarmMission.miniGameSetting,
                            object : TypeToken<HashMap<String, Int>>() {}.type
                        ) ?: hashMapOf<String, Int>()
                        viewModel.miniGameCollectionId = miniGameSetting["collectionId"] ?: 1
                        viewModel.levelFixed = miniGameSetting["fixed"] ?: -1
                        Log.d(
                            "viewModel",
                            "collectionId = ${viewModel.miniGameCollectionId} , fixed = ${viewModel.levelFixed}"
                        )
                        // The local mission list is only fetched when the alarm's balance is
                        // positive.
                        if (it.alarmMission.balance > 0) {
                            viewModel.getLocalMissionList()
                        }
                    }
                } else {
                    // In preview the start number is drawn from 40 to 999 inclusive.
                    viewModel.startNumber = (40..999).random()
                }
            }

            closeBtn.setOnClickListener {
                activity?.finish()
            }
            // The three choice buttons differ only in the index (0, 1, 2) passed to checkGame.
            // Each passes the monster attack length and startGame as the follow-up. Taps are
            // ignored while the view model's click lock is set.
            choice1Btn.setOnClickListener {
                if (viewModel.isClickLock) return@setOnClickListener
                viewModel.checkGame(
                    0,
                    with(AnimationUtil) { papulAttackDrawable.getTotalDuration() }
                ) {
                    startGame()
                }
            }

            choice2Btn.setOnClickListener {
                if (viewModel.isClickLock) return@setOnClickListener
                viewModel.checkGame(
                    1,
                    with(AnimationUtil) { papulAttackDrawable.getTotalDuration() }
                ) {
                    startGame()
                }
            }

            choice3Btn.setOnClickListener {
                if (viewModel.isClickLock) return@setOnClickListener
                viewModel.checkGame(
                    2,
                    with(AnimationUtil) { papulAttackDrawable.getTotalDuration() }
                ) {
                    startGame()
                }
            }

            // Requires the activity's alarm to be non-null; the button is hidden in preview.
            // finish() only schedules the close, so the activity is still a valid context when the
            // alarm sound service is stopped afterward.
            snoozeBtn.setOnClickListener {
                activity?.let { activity ->
                    val alarm = (activity as MiniGameActivity).alarm
                    val currentTime =
                        alarmViewModel.setSnoozeSettingTime(alarm!!)

                    val notificationManager =
                        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // The channel is created before posting because notifications need a channel
                    // on Android 8 and later.
                    notificationManager.createAlarmNotificationChannel(activity)
                    notificationManager.loacalAlarmNotification(
                        activity,
                        "alarm_service_channel",
                        "$currentTime \n${getString(R.string.alarm_method_switching_snooze)}"
                    )

                    activity.finish()
                    AlarmSoundPlayService.stopAlarmService(activity)
                }
            }
        }
    }

    /**
     * Cancels and hides the countdown first, then plays the monster's death. Level-up and hiding
     * the snooze button run only after the death fade ends.
     */
    private fun setMissionClear() {
        binding.alarmMessageTv.text = getString(R.string.mini_game_text_3)
        binding.progressTimerView.cancelTimer()
        binding.progressTimerView.visibility = View.GONE
        binding.progressIconIv.visibility = View.GONE
        setMonsterDieAnimation {
            setPcLevelUpAnimation()
            setAfterMission()
        }
    }

    /**
     * The attack frames play once, and the idle frames return after the drawable's full length.
     */
    private fun setMonsterAttackAnimation() {
        binding.monsterIv.visibility = View.VISIBLE
        binding.monsterNameTv.visibility = View.VISIBLE
        binding.monsterIv.setImageDrawable(papulAttackDrawable)
        papulAttackDrawable.start()

        Handler(Looper.getMainLooper()).postDelayed({
            setMonsterStandAnimation()
        }, with(AnimationUtil) { papulAttackDrawable.getTotalDuration() })
    }

    /**
     * Two effects run at once: an overlay plays the attacked frames for their full length, while
     * the monster itself shows a still hit image for 200 ms before returning to idle.
     */
    private fun setMonsterAttackedAnimation() {

        binding.monsterIv.visibility = View.VISIBLE
        binding.monsterNameTv.visibility = View.VISIBLE

        binding.monsterAttackedIv.visibility = View.VISIBLE
        binding.monsterAttackedIv.setImageDrawable(papulAttackedDrawable)
        papulAttackedDrawable.start()
        Handler(Looper.getMainLooper()).postDelayed({
            binding.monsterAttackedIv.visibility = View.GONE
        }, with(AnimationUtil) { papulAttackedDrawable.getTotalDuration() })

        activity?.let {
            binding.monsterIv.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.papul_hit))
        }
        Handler(Looper.getMainLooper()).postDelayed({
            setMonsterStandAnimation()
        }, 200)
    }

    /**
     * The monster fades over the frame time plus 500 ms; for example, 1000 ms of frames gives a
     * 1500 ms fade. At the end the views are hidden and the monster's alpha is set back to 1 so
     * the next fade-in starts visible. The name label's alpha is left at 0.
     */
    private fun setMonsterDieAnimation(onComplete: (() -> Unit)? = null) {

        binding.monsterIv.visibility = View.VISIBLE
        binding.monsterNameTv.visibility = View.VISIBLE

        binding.monsterIv.setImageDrawable(papulDieDrawable)
        papulDieDrawable.start()

        //애니메이션 시간 + 페이드 아웃 시간
        val dieTime = with(AnimationUtil) { papulDieDrawable.getTotalDuration() } + 500

        AnimationUtil.alphaAnimation(binding.monsterIv, 0f, dieTime) {
            binding.monsterNameTv.visibility = View.GONE
            binding.monsterIv.visibility = View.GONE
            binding.monsterIv.alpha = 1f
            onComplete?.invoke()
        }

        binding.monsterNameTv.animate()
            .alpha(0f)
            .setDuration(dieTime)
            .start()
    }

    /**
     * Used once the monster reaches the player: the skill frames play, then idle returns and the
     * callback runs.
     */
    private fun setMonsterSkillAnimation(onComplete: (() -> Unit)? = null) {
        binding.monsterIv.visibility = View.VISIBLE
        binding.monsterNameTv.visibility = View.VISIBLE

        binding.monsterIv.setImageDrawable(papulSkillDrawable)
        papulSkillDrawable.start()
        Handler(Looper.getMainLooper()).postDelayed({
            setMonsterStandAnimation()
            onComplete?.invoke()
        }, with(AnimationUtil) { papulSkillDrawable.getTotalDuration() })
    }

    private fun setMonsterStandAnimation() {
        binding.monsterIv.setImageDrawable(papulStandDrawable)
        papulStandDrawable.start()
    }

    /**
     * A null number leaves both rows unchanged. The left row always shows viewModel.leftNumber,
     * not the argument. Each row is cleared and refilled with up to two digit images, from
     * getNumber(n, true) and getNumber(n, false).
     */
    private fun setNumberLayout(missionNumber: Int?, isBlueText: Boolean) {

        missionNumber ?: return

        binding.leftNumberLl.apply {
            removeAllViews()
            val leftNumber = viewModel.leftNumber
            getNumberView(viewModel.getNumber(leftNumber, true), isBlueText)?.run {
                addView(this)
            }

            getNumberView(viewModel.getNumber(leftNumber, false), isBlueText)?.let {
                addView(it)
            }
        }

        binding.rightNumberLl.apply {
            removeAllViews()
            getNumberView(viewModel.getNumber(missionNumber, true), isBlueText)?.let {
                addView(it)
            }

            getNumberView(viewModel.getNumber(missionNumber, false), isBlueText)?.let {
                addView(it)
            }
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop with the view.
     */
    private fun setObserver() {
        binding.apply {
            viewModel.run {
                missionNumber.observe(viewLifecycleOwner) { number ->
                    if (number != 0) {
                        setNumberLayout(number, !isAttacking)
                    }
                }

                successCnt.observe(viewLifecycleOwner) { successCnt ->
                    progress.progress = successCnt
                    if (successCnt == 0) return@observe

                    if (successCnt >= alarmViewModel.miniGameRepeatCnt) {
                        choiceCl.visibility = View.GONE
                        numberLayout.visibility = View.GONE
                    }
                    alarmViewModel.sendNxLog()
                    attackMonster {
                        if (successCnt >= alarmViewModel.miniGameRepeatCnt) {
                            setMissionClear()
                        } else {
                            this@MiniGamePapulatusFragment.startGame()
                        }
                    }
                }

                attacked.observe(viewLifecycleOwner) { attacked ->
                    if (attacked == 0) return@observe
                    attackedFromMonster()
                }

                // An empty list is ignored. A non-empty list must hold at least three entries, one
                // per button. The timer starts only when the balance is positive.
                answerList.observe(viewLifecycleOwner) { answerList ->

                    if (answerList.isEmpty()) return@observe

                    choice1Iv.setBackgroundResource(answerList[0].drawable)
                    choice2Iv.setBackgroundResource(answerList[1].drawable)
                    choice3Iv.setBackgroundResource(answerList[2].drawable)

                    if (viewModel.miniGameBalance > 0)
                        startTimer()
                }

            }

            // Sets the monster to its idle frames before the player starts the game.
            setMonsterStandAnimation()
        }

    }

    /**
     * Returns to the idle frames after the attack drawable's full length.
     */
    private fun setPcAttackAnimation() {
        binding.pcIv.setImageDrawable(pcAttackDrawable)
        pcAttackDrawable.start()

        Handler(Looper.getMainLooper()).postDelayed({
            setPcStandAnimation()
        }, with(AnimationUtil) { pcAttackDrawable.getTotalDuration() })
    }

    /**
     * The effect overlay is hidden once its frames have played through.
     */
    private fun setPcAttackedAnimation() {
        binding.attackedEffectIv.visibility = View.VISIBLE
        binding.attackedEffectIv.setImageDrawable(pcAttackedDrawable)
        pcAttackedDrawable.start()

        Handler(Looper.getMainLooper()).postDelayed({
            binding.attackedEffectIv.visibility = View.GONE
        }, with(AnimationUtil) { pcAttackedDrawable.getTotalDuration() })
    }

    /**
     * The level-up drawable comes from AlarmViewModel. If it is null, nothing plays and the hide
     * delay is 0. setMissionEnd runs 1200 ms after the image hides, and only when an activity was
     * present at the start.
     */
    private fun setPcLevelUpAnimation() {

        binding.levelUpIv.visibility = View.VISIBLE
        binding.levelUpIv.setImageDrawable(alarmViewModel.pcLevelUpDrawable)
        alarmViewModel.pcLevelUpDrawable?.start()
        activity?.let {
            val alarm = (activity as MiniGameActivity).alarm
            // The level-up sound is skipped when the activity has no alarm, as in preview.
            alarm?.let { a -> AlarmSoundPlayService.startLevelUpSoundService(it, a.isAlarmSoundEnabled) }

            Handler(Looper.getMainLooper()).postDelayed({
                binding.levelUpIv.visibility = View.INVISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.setMissionEnd()
                }, 1200)
            }, alarmViewModel.pcLevelUpDrawable?.let { drawable -> with(AnimationUtil) { drawable.getTotalDuration() } } ?: 0L)
        }

        context?.let {
            // Passes 0 dp for the background and platform, against the -100 dp used when the game
            // started. The character and level-up image get 100 dp, all over 1500 ms.
            AnimationUtil.moveXAnimation(binding.bgIv, UnitUtil.dpToPx(it, 0f), 1500L)
            AnimationUtil.moveXAnimation(
                binding.platformIv,
                UnitUtil.dpToPx(it, 0f),
                1500L
            )
            AnimationUtil.moveXAnimation(
                binding.levelUpIv,
                UnitUtil.dpToPx(it, 100f),
                1500L
            )
            AnimationUtil.moveXAnimation(binding.pcIv, UnitUtil.dpToPx(it, 100f), 1500L)
        }

        binding.progress.visibility = View.GONE
    }

    private fun setPcStandAnimation() {
        binding.pcIv.setImageDrawable(pcStandDrawable)
        pcStandDrawable.start()
    }

    /**
     * Walks for the given time, then returns to idle.
     */
    private fun setPcWalkingAnimation(time: Long) {
        binding.pcIv.setImageDrawable(pcWalkingDrawable)
        pcWalkingDrawable.start()
        Handler(Looper.getMainLooper()).postDelayed({
            setPcStandAnimation()
        }, time)
    }

    /**
     * The alpha is set to 1 before each fade so repeated hits show the image again, and it is
     * hidden after 800 ms.
     */
    private fun setPerfectImageAnimation() {
        binding.perfectIv.alpha = 1f
        binding.perfectIv.visibility = View.VISIBLE
        AnimationUtil.alphaAnimation(binding.perfectIv, 0f, 800L) {
            binding.perfectIv.visibility = View.GONE
        }
    }

    /**
     * Slide-to-start control. The empty click listener makes seekBarNoClickIv clickable, so taps
     * on it go no further.
     */
    private fun setSeekBar() {
        binding.apply {

            seekBarNoClickIv.setOnClickListener {}

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                // Release below 100 snaps the bar back to its floor of 15 and resets the slid
                // images. Only a full drag to 100 starts the game.
                override fun onStopTrackingTouch(seek: SeekBar?) {
                    if (seekBar.progress < 100) {
                        seekBar.progress = 15
                        seekBarIv.translationX = 0F
                        blockIv.translationX = 0f
                    } else {
                        startPapulatusMiniGame()
                    }
                }

                override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress at or under 15 is held at 15. Setting it to 15 calls back here with
                    // 15, which takes the same branch and changes nothing more.
                    if (progress <= 15) {
                        seekBar.progress = 15
                        seekBarIv.translationX = 0F
                        blockIv.translationX = 0f
                    } else {
                        // Slid positions scale with progress. For example, at 57 with seekBarBgIv
                        // 600 px wide, seekBarIv moves 600*42/100 = 252 px. That product uses
                        // integer division, so a width of 333 gives 139, not 139.86.
                        blockIv.translationX =
                            (pieceIv.width - UnitUtil.dpToPx(pieceIv.context, 40f)) * progress / 100
                        seekBarIv.translationX = (seekBarBgIv.width * (progress - 15) / 100).toFloat()
                    }
                }
            })
        }
    }

    /**
     * Each path to the next round (buttons, the successCnt observer, the opening skill animation,
     * ShowGameControlsAction) goes through here.
     */
    private fun startGame() {
        viewModel.startGame()
    }

    /**
     * Over 1500 ms the character walks, the scenery shifts by -100 dp, the seek bar parts
     * disappear, and the monster slides in from 100 dp while fading in. After that the skill
     * animation plays and the first round begins.
     */
    private fun startPapulatusMiniGame() {
        setPcWalkingAnimation(1500L)

        context?.let {
            AnimationUtil.moveXAnimation(
                binding.bgIv,
                UnitUtil.dpToPx(it, -100f),
                1500L
            )
            AnimationUtil.moveXAnimation(
                binding.platformIv,
                UnitUtil.dpToPx(it, -100f),
                1500L
            )
        }

        binding.seekBar.visibility = View.GONE
        binding.seekBarBgIv.visibility = View.GONE
        binding.seekBarIv.visibility = View.GONE
        binding.seekBarTv.visibility = View.GONE

        AnimationUtil.alphaAnimation(binding.blockIv, 0f, 1500L) {
            binding.blockIv.visibility = View.GONE
        }

        AnimationUtil.alphaAnimation(binding.pieceIv, 0f, 1500L) {
            binding.pieceIv.visibility = View.GONE
        }

        activity?.let {
            binding.monsterIv.translationX = UnitUtil.dpToPx(it, 100f)
            binding.monsterIv.alpha = 0f
            binding.monsterNameTv.alpha = 0f
            binding.monsterIv.visibility = View.VISIBLE
            AnimationUtil.moveAndFadeAnimation(
                binding.monsterIv,
                UnitUtil.dpToPx(it, 0f),
                1f,
                1500L
            )
            binding.monsterNameTv.animate()
                .alpha(1f)
                .setDuration(1500L)
                .start()
        }

        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            binding.alarmMessageTv.text = getString(R.string.mini_game_text_1)
            setMonsterSkillAnimation {
                startGame()
            }
            // Called with the first round, after the 1500 ms entrance.
            alarmViewModel.getGameTime()
        }, 1500L)

        // Set right away and replaced 1500 ms later by the delayed callback above.
        binding.alarmMessageTv.text = getString(R.string.mini_game_text_5)

    }

    /**
     * Runs for viewModel.missionTimer; when it finishes, the view model handles the time-out. The
     * value the timer view reports is used directly as the icon's pixel offset.
     */
    private fun startTimer() {
        binding.progressTimerView.visibility = View.VISIBLE
        binding.progressIconIv.visibility = View.VISIBLE

        binding.progressTimerView.startTimer(viewModel.missionTimer,
            onFinish = {
                viewModel.timeOver()
            },
            setProgressCoordinateX = { remaining: Int ->
                binding.progressIconIv.translationX = remaining.toFloat()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments made with newInstance have no arguments, so isPreview stays false.
        arguments?.let {
            isPreview = it.getBoolean(ALARM_INTENT_IS_PREVIEW, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On API 30 and later the status bar gets a translucent color while the view is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.transparent20)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // On API 30 and later content is laid out under a transparent status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                it.window.statusBarColor = Color.TRANSPARENT
            }
        }

        // Copied before setObserver because the answerList observer reads
        // viewModel.miniGameBalance to decide whether to start the timer.
        viewModel.miniGameBalance = alarmViewModel.miniGameBalance

        setLayout()
        setObserver()

        // The character fades in over one second while showing idle frames.
        binding.pcIv.alpha = 0f
        AnimationUtil.alphaAnimation(binding.pcIv, 1f, 1000L)
        setPcStandAnimation()

        // The timer and its icon take up space but stay hidden until startTimer.
        binding.progressTimerView.visibility = View.INVISIBLE
        binding.progressIconIv.visibility = View.INVISIBLE

        setSeekBar()
    }


    companion object {
        private const val ALARM_INTENT_IS_PREVIEW = "isPreview"
        fun newInstance(): MiniGamePapulatusFragment {
            return MiniGamePapulatusFragment()
        }

        /**
         * The preview flag is the only argument set; onCreate reads it back under the same key.
         */
        fun newInstanceIsPreview(): MiniGamePapulatusFragment {
            val bundle = Bundle().apply {
                putBoolean(ALARM_INTENT_IS_PREVIEW, true)
            }
            return MiniGamePapulatusFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Updates the date text once with the current time in localeManager's locale, then suspends
     * for one second, so a caller needs to loop to keep it current.
     */
    private suspend fun MiniGamePapulatusFragment.updateDateText(binding: FragmentMiniGamePapulatusBinding) {
        binding.dateTv.text = TimeUtil.getFormattedCurrTime(localeManager.getLocale())
        delay(1000)
    }

    /**
     * Wraps a lambda as a LiveData Observer. Two wrappers count as equal when they hold the same
     * function, and hashCode follows the same rule.
     */
    private class FunctionObserver(
        private val function: (Any?) -> Unit,
    ) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    /**
     * Plays haptic feedback only while the fragment has an activity and vibration is enabled,
     * which is also true when there is no alarm. HapticFeedbackAction2 and HapticFeedbackAction3
     * have the same body.
     */
    internal class HapticFeedbackAction(val fragment: MiniGamePapulatusFragment) : () -> Unit {
        override fun invoke() {
            val activity = fragment.activity
            if (activity != null && fragment.isVibrationEnabled()) {
                haptic(activity)
            }
        }
    }

    internal class HapticFeedbackAction2(val fragment: MiniGamePapulatusFragment) : () -> Unit {
        override fun invoke() {
            val activity = fragment.activity
            if (activity != null && fragment.isVibrationEnabled()) {
                haptic(activity)
            }
        }
    }

    internal class HapticFeedbackAction3(val fragment: MiniGamePapulatusFragment) : () -> Unit {
        override fun invoke() {
            val activity = fragment.activity
            if (activity != null && fragment.isVibrationEnabled()) {
                haptic(activity)
            }
        }
    }

    /**
     * Compares the count with the required repeat count: reaching it clears the mission, and
     * anything lower replays the monster skill with no follow-up.
     */
    internal class MissionCheckAction(
        private val count: Int,
        private val fragment: MiniGamePapulatusFragment,
    ) : () -> Unit {
        override fun invoke() {
            if (count >= fragment.alarmViewModel.miniGameRepeatCnt) {
                fragment.setMissionClear()
            } else {
                fragment.setMonsterSkillAnimation(NoOpAction)
            }
        }
    }

    /**
     * A stateless singleton used where a callback is required but nothing should follow.
     */
    internal object NoOpAction : () -> Unit {
        override fun invoke() {
            // no-op callback used when there is no follow-up action
        }
    }

    /**
     * Three cycles of 100 ms at half alpha and 100 ms fully visible take about 600 ms and end
     * fully visible.
     */
    private suspend fun MiniGamePapulatusFragment.blinkPcIcon() {
        binding.pcIv.alpha = 1f
        repeat(3) {
            binding.pcIv.alpha = 0.5f
            delay(100)
            binding.pcIv.alpha = 1f
            delay(100)
        }
    }

    /**
     * Brings back the controls that the successCnt observer hides on a win, starts a round and
     * shows the progress bar that level-up hides.
     */
    internal class ShowGameControlsAction(private val fragment: MiniGamePapulatusFragment) : () -> Unit {
        override fun invoke() {
            fragment.binding.choiceCl.visibility = View.VISIBLE
            fragment.binding.numberLayout.visibility = View.VISIBLE
            fragment.startGame()
            fragment.binding.progress.visibility = View.VISIBLE
        }
    }
}

/**
 * Supplies the host activity's ViewModelStore, so view models created through it are shared across
 * the activity.
 */
internal class ActivityViewModelStoreProducer(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * Caller-supplied extras win when the producer exists and returns non-null; otherwise the
 * activity's default extras are used.
 */
internal class ActivityCreationExtrasProducer(val extrasProducer: (() -> CreationExtras?)?, val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val creationExtras = extrasProducer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/**
 * Uses the activity's default factory, so any view model created through it is built the same way
 * as one the activity creates itself.
 */
internal class ActivityViewModelFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * Same body as ActivityViewModelStoreProducer.
 */
internal class ActivityViewModelStoreProducer2(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * Same fallback order as ActivityCreationExtrasProducer.
 */
internal class ActivityCreationExtrasProducer2(val extrasProducer: (() -> CreationExtras?)?, val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val creationExtras = extrasProducer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/**
 * Same body as ActivityViewModelFactoryProducer.
 */
internal class ActivityViewModelFactoryProducer2(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
