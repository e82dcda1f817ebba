/*
 * Runs a small battle mini-game shown while an alarm rings: the user hits a junior Balrog by
 * pressing a button or, for the shake mission, by shaking the device, and the Balrog strikes back
 * on its own schedule. setLayout builds and resets the screen, then setObserver watches LiveData
 * in the activity-scoped MiniGameJrBalrogViewModel. Each event (user attack, Balrog attack, HP
 * change, clear) swaps sprites, adds damage pop-ups and effect views, and posts work to
 * main-thread handlers with fixed delays so the visuals line up with attack motions. A Balrog HP
 * of 0 leads to death, level-up and setMissionEnd; a user HP of 0 leads to a retry dialog that
 * resets the game.
 */
package com.callalin.tm.ui.fragment.minigame

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.databinding.FragmentMiniGameJrBalrogBinding
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.activity.alarm.MiniGameActivity
import com.callalin.tm.ui.custom.AutoRemoveImageView
import com.callalin.tm.ui.dialog.BalrogENDDialog
import com.callalin.tm.ui.viewmodel.AlarmViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGameJrBalrogViewModel
import com.callalin.tm.util.AnimationUtil
import com.callalin.tm.util.BalogAttackShakeDetector
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.UnitUtil.dpToPx
import com.callalin.tm.util.VolumeHelper
import com.callalin.tm.util.createAlarmNotificationChannel
import com.callalin.tm.util.haptic
import com.callalin.tm.util.loacalAlarmNotification

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class MiniGameJrBalrogFragment : Hilt_MiniGameJrBalrogFragment() {

    /**
     * Both view models are scoped to the hosting activity, so HP, attack timing and alarm data
     * live there and are shared with it rather than owned by this fragment.
     */
    val viewModel by activityViewModels<MiniGameJrBalrogViewModel>()
    private val alarmViewModel by activityViewModels<AlarmViewModel>()

    /**
     * Inflated once on first access; onCreateView returns its root, and every view reference in
     * this class goes through it.
     */
    private val binding: FragmentMiniGameJrBalrogBinding by lazy {
        FragmentMiniGameJrBalrogBinding.inflate(layoutInflater)
    }

    /**
     * Read from arguments in onCreate; when true, setLayout hides the snooze button regardless of
     * alarm settings.
     */
    private var isPreview : Boolean = false

    /**
     * Carries the Balrog-side timed work (attack motion, delayed hit on the user, return to
     * standing); cancelUserDamage and the Balrog death branch clear it with removeMessages(0).
     */
    val balrogHandler = Handler(Looper.getMainLooper())
    /**
     * Position of userIv saved by userDie before the death animation moves it; setLayout puts it
     * back when both values are non-zero.
     */
    var userIvX: Float = 0f
    var userIvY: Float = 0f
    /**
     * Holds the death animation started in userDie so setLayout can cancel it when the game is
     * reset.
     */
    var valueAnimator : ValueAnimator = ValueAnimator()

    // Damage sprite resources, one picked at random per hit
    val balrogDamageView: List<Int> = listOf(R.drawable.eff_font_8_0, R.drawable.eff_font_10_0, R.drawable.eff_font_12_0)
    val userDamageView: List<Int> = listOf(R.drawable.eff_font_user_8, R.drawable.eff_font_user_10, R.drawable.eff_font_user_12)

    /**
     * Supplies the locale used to format the date text in setLayout.
     */
    @Inject
    lateinit var localeManager: LocaleManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val alarming = alarmViewModel.alarm

        // The mission type picks the control: the shake mission hides the attack button and shows
        // the shake hint, while any other mission, or a null alarm, shows the button.
        when(alarming?.alarmMission?.id) {
            AlarmMissionType.BALOG_SHAKE.id -> {
                binding.attackBtnLayout.visibility = View.GONE
                binding.shakeImageLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.attackBtnLayout.visibility = View.VISIBLE
                binding.shakeImageLayout.visibility = View.GONE
            }
        }

        // setLayout runs first so the Balrog HP and bar maximum are set before the observers
        // attach and receive the current values.
        setLayout()
        setObserver()

    }

    override fun onPause() {
        super.onPause()

        val alarming = alarmViewModel.alarm
        when(alarming?.alarmMission?.id) {
            AlarmMissionType.BALOG_SHAKE.id -> {
                // Only the shake mission registers a detector, so only it is unregistered; this
                // stops shakes from counting while the fragment is paused.
                BalogAttackShakeDetector.unregister()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val alarming = alarmViewModel.alarm
        when(alarming?.alarmMission?.id) {
            AlarmMissionType.BALOG_SHAKE.id -> {
                // Shakes arriving while a user attack motion is still running are dropped, so a
                // burst of shakes yields one attack per motion window.
                BalogAttackShakeDetector.register(
                    context = requireActivity(),
                    onShake = {
                        if(!viewModel.isUserAttackMotionTime()) {
                            viewModel.eventUserAttack()
                        }
                    }
                )
            }
        }
    }


    private fun setObserver() {

        // 게임 클리어 정보
        viewModel.isGameClear.observe(viewLifecycleOwner) { it ->
            val delayTime : Long = 450

            Handler(Looper.getMainLooper()).postDelayed({
                if(it) {
                    binding.snoozeBtn.visibility = View.GONE
                }
            }, delayTime)
        }

        // 유저 공격 이벤트시
        viewModel.userAttackEvent.observe(viewLifecycleOwner) {
            // Vibrates on every attack event, before the zero and game-end checks; vibration
            // defaults to on when no alarm is available.
            activity?.let {
                if(getAlarm()?.isVibrationEnabled ?: true) {
                    haptic(it)
                }
            }

            // A value of 0L is treated as no attack and skips the rest.
            if(it == 0L) {
                return@observe
            }

            if(viewModel.isEndGame()) return@observe

            // Clears the user-side damage layers and any pending Balrog work first, then starts
            // the user's swing.
            cancelUserDamage();
            setUserAttackMotion();


            // The 450 ms wait lets the swing land before the Balrog shows damage; if its HP
            // already reached 0 in that time, nothing is shown.
            Handler(Looper.getMainLooper()).postDelayed({

                if (viewModel.balrogHp.value!! <= 0) return@postDelayed

                attackedBalrog()
                balrogDamage()
                balrogHit()

            }, 450)
        }

        // 밸로그 공격
        viewModel.balrogAttack.observe(viewLifecycleOwner) {

            if(it == 0L) {
                return@observe
            }

            // Order matters: volume rises, the hit on the user is scheduled 1050 ms out, the
            // attack motion starts now, and standing resumes at 1650 ms (950 + 700).
            moreAndMoreVolume();
            attackedUser();
            setBalrogAttackMotion();
            setBalrogStand(950 + 700);
        }

        // 밸로그 HP
        viewModel.balrogHp.observe(viewLifecycleOwner) {
            // The bar updates 450 ms later so it moves when the hit lands; only a value of exactly
            // 0 runs the death branch.
            val delayTime : Long = 450
            val balrogHp = it

            Handler(Looper.getMainLooper()).postDelayed({
                if(it == 0) {
                    // Drops pending Balrog actions so a scheduled hit on the user or a stand pose
                    // cannot replace the death animation.
                    balrogHandler.removeMessages(0)
                    binding.snoozeBtn.visibility = View.INVISIBLE

                    binding.balrogIv.run {
                        if(background is AnimationDrawable) {
                            (background as AnimationDrawable).stop()
                        }
                        alpha = 1f
                        background = viewModel.jrBalrogDieAnimation
                        (background as AnimationDrawable).start()

                        // Starts the level-up sequence while the Balrog's death animation plays.
                        userLevelUp()

                        binding.attackTv.visibility = View.GONE
                        binding.attackBtn.visibility = View.GONE
                    }
                }

                binding.balrogHpPb.progress = balrogHp
            }, delayTime)
        }

        // 유저 HP
        viewModel.userHp.observe(viewLifecycleOwner) {
            // The 1050 ms delay matches the Balrog attack motion, so the user's bar drops when the
            // hit lands; at 0 or below the user dies and the retry dialog follows 600 ms later.
            val delayTime : Long = 1050
            val userHp = it

            Handler(Looper.getMainLooper()).postDelayed({
                if(userHp <= 0) {
                    userDie()
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.let {
                            // Retrying resets the view model and calls setLayout again, which
                            // restores HP, sprites and the user's position.
                            BalrogENDDialog(it) {
                                viewModel.init()
                                setLayout()
                            }.show()
                        }
                    }, 150 + 450)
                }

                binding.userHpPb.progress = userHp
            }, delayTime)
        }


    }


    /**
     * Returns the Balrog to its standing loop after the delay unless it is dead; it runs on
     * balrogHandler so a new user attack or the Balrog's death can clear it first.
     */
    private fun setBalrogStand(delay: Long) {
        balrogHandler.postDelayed({
            binding.balrogIv.run {
                if(viewModel.balrogHp.value!! <= 0) {
                    return@postDelayed
                }

                if(background is AnimationDrawable) {
                    (background as AnimationDrawable).stop()
                }
                background = viewModel.jrBalrogStandAnimation
                (background as AnimationDrawable).start()
            }

        }, delay)
    }

    private fun setBalrogAttackMotion() {
        // The sprite swap is posted, so it runs on a later main-loop turn than the call.
        balrogHandler.post {
            binding.balrogIv.run {
                if(background is AnimationDrawable) {
                    (background as AnimationDrawable).stop()
                }
                background = viewModel.jrBalrogAttackAnimation
                (background as AnimationDrawable).start()
            }

        }
    }

    private fun setUserAttackMotion() {
        // Only one swing per motion window: the check and setUserAttackTime together keep button
        // presses inside the window from restarting the animation.
        if(viewModel.isUserAttackMotionTime()) return;

        viewModel.setUserAttackTime();

        binding.userIv.run {

            Timber.d("user attack")

            post {
                // Stops any running hit reaction first so it does not fight with the attack
                // sprite.
                viewModel.cancelUserAttackedAnimation()

                alpha = 1f
                if(background is AnimationDrawable) {
                    (background as AnimationDrawable).stop()
                }
                background = viewModel.userAttackAnimation

                (background as AnimationDrawable).start()

                // After 750 ms the user returns to the standing loop.
                setUserStand(750)
            }
        }

    }



    private fun setUserStand(delay: Long) {
        // Uses a new main-thread Handler, so removeMessages on balrogHandler does not cancel this
        // return to standing.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.userIv.run {
                if(background is AnimationDrawable) {
                    (background as AnimationDrawable).stop()
                }
                background = viewModel.userStandAnimation

                (background as AnimationDrawable).start()
            }

        }, delay)
    }

    private fun attackedBalrog() {
        binding.balrogAttackFl.run {
            post {
                // The effect view is added on each hit and plays its animation for 300 ms.
                this.addView(getUserAttackEffect())
            }
        }
    }

    private fun attackedUser() {
        //1050 공격모션
        balrogHandler.postDelayed({

            binding.run {

                userDamage()

                // The hit reaction is skipped while the user is mid-swing so the attack sprite is
                // not interrupted.
                if(!viewModel.isUserAttackMotionTime()) {

                    binding.userIv.run {
                        viewModel.userAttackedAnimation(binding.userIv)
                            .start()
                    }

                }

                // The background flash shows userAttackIv2 only while it runs; end and cancel both
                // hide it again.
                val animator = viewModel.getAttackedBgAnimation(binding.userAttackIv2)

                animator.addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.userAttackIv2.visibility = View.INVISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        binding.userAttackIv2.visibility = View.VISIBLE

                        if(isVibrationEnabled()) {
                            // Tied to lifecycleScope so the pattern stops if the fragment is
                            // destroyed; pulses fire at about 0, 300, 500 and 800 ms, and the last
                            // one is longer (500).
                            lifecycleScope.launch {
                                val context: Context = activity ?: return@launch

                                delay(0)
                                haptic(context)
                                delay(300)
                                haptic(context)
                                delay(200)
                                haptic(context)
                                delay(300)
                                haptic(context, 500)
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        binding.userAttackIv2.visibility = View.INVISIBLE
                    }
                })
                animator.start()
            }

        }, 1050)
    }

    /**
     * Each Balrog attack raises the music volume a step through VolumeHelper.
     */
    private fun moreAndMoreVolume() {
        activity?.let {
            VolumeHelper(it).moreAndMoreMusicVolume()
        }
    }

    /**
     * Narrows userIv to 200 dp and moves it 130 dp left, then shows the death sprite and animates
     * it toward a point 40 dp left of and above the user HP bar's corner.
     */
    private fun userDie() {
        binding.run {
            binding.userDieIv.visibility = View.VISIBLE
            userIv.run {
                layoutParams.let {
                    it as LinearLayout.LayoutParams
                    it.width = dpToPx(context, 200f).toInt()
                }

                translationX = -dpToPx(context, 130f)

                if(background is AnimationDrawable) {
                    (background as AnimationDrawable).stop()
                }

                if(background is ValueAnimator) {
                    (background as ValueAnimator).cancel()
                }

                // Saved here, before the animation moves the view, so setLayout can restore the
                // pose on retry.
                userIvX = binding.userIv.x
                userIvY = binding.userIv.y

                alpha = 1f
                background = userIv.context.getDrawable(R.drawable.dino_die)

                valueAnimator = viewModel.getUserDieAnimation(
                    view = userIv,
                    x = binding.userHpPb.x.toInt() - dpToPx(context, 40f).toInt(),
                    y = binding.userHpPb.y.toInt() - dpToPx(context, 40f).toInt()
                )
                valueAnimator.start()
            }
        }
    }

    /**
     * Hides both bars, slides the background 90 dp and the Balrog 210 dp over one second, and
     * moves the user back to zero translation from the -90 dp set in setLayout.
     */
    private fun userLevelUp() {

        binding.run {

            binding.balrogHpPb.visibility = View.GONE
            binding.userHpPb.visibility = View.GONE

            binding.bgIv.animate()
                .translationX(dpToPx(binding.bgIv.context, 90f))
                .setDuration(1000)
                .start()

            binding.userHpPb.animate()
                .translationX(dpToPx(binding.userHpPb.context, -10f))
                .setDuration(1000)
                .start()

            binding.userIv.animate()
                .translationX(dpToPx(binding.userIv.context, 0f))
                .setDuration(1000)
                .start()

            binding.balrogIv.animate()
                .translationX(dpToPx(binding.balrogIv.context, 210f))
                .setDuration(1000)
                .start()

            // After the one-second slide, the level-up animation plays, the sound starts with the
            // alarm's sound setting (off when no alarm is found), and the drawable's total
            // duration controls when it hides.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.run {
                    var levelUpAnimationTime = 0
                    userLevelUpIv.visibility = View.VISIBLE

                    userLevelUpIv.background = alarmViewModel.pcLevelUpDrawable

                    (userLevelUpIv.background as? AnimationDrawable)?.let { anim ->
                        levelUpAnimationTime = with(AnimationUtil) { anim.getTotalDuration() }.toInt()
                        anim.start()
                    }

                    activity?.let {
                        val alarmIns = getAlarm()
                        AlarmSoundPlayService.startLevelUpSoundService(it, alarmIns?.isAlarmSoundEnabled ?: false)

                        Handler(Looper.getMainLooper()).postDelayed({
                            userLevelUpIv.visibility = View.INVISIBLE

                            Handler(Looper.getMainLooper()).postDelayed({
                                // Example: with a 1500 ms level-up animation, setMissionEnd runs
                                // about 1000 + 1500 + 1200 = 3700 ms after userLevelUp starts;
                                // nothing is scheduled without an activity.
                                viewModel.setMissionEnd()
                            }, 1000 + 200)

                        }, levelUpAnimationTime.toLong() * 1)
                    }
                }

            }, 1000)


        }

    }

    /**
     * Builds a pop-up showing a random damage sprite, raised 100 dp for the Balrog, and starts its
     * animation before the caller adds it; it returns null when the fragment has no activity.
     */
    private fun getDamageView(isBalrog: Boolean): ImageView? {
        return activity?.let { activity ->
            ImageView(activity).run {
                visibility = View.VISIBLE
                if(isBalrog) {
                    translationY = -dpToPx(activity, 100f)
                    background = resources.getDrawable(balrogDamageView.random(), null)
                } else {
                    background = resources.getDrawable(userDamageView.random(), null)
                }
                viewModel.getDamageAnimation(this).start()

                return@run this
            }
        }
    }

    private fun getUserAttackEffect() : ImageView? {
        return activity?.let {
            AutoRemoveImageView(it).apply {
                setAnimationDrawableAndRemove(
                    drawable = viewModel.userAttackEffectAnimation,
                    duration = 300L
                )
            }
        }
    }

    /**
     * Same approach as the user attack effect, but with the view model's hit effect played for 750
     * ms.
     */
    private fun getAttackEffect(): ImageView? {
        return activity?.let {
            AutoRemoveImageView(it).apply {
                setAnimationDrawableAndRemove(
                    viewModel.attackEffectAnimation,
                    750
                )
            }
        }
    }

    /**
     * Every hit adds new views to both containers; their visibility is set on post, and
     * cancelUserDamage hides the containers again.
     */
    private fun userDamage() {
        binding.run {
            binding.userDamageFl.run {
                post {
                    visibility = View.VISIBLE
                    getDamageView(false)?.let {
                        this.addView(it)
                    }
                }
            }

            binding.userAttackFl.run {
                post {
                    visibility = View.VISIBLE
                    getAttackEffect()?.let {
                        this.addView(it)
                    }
                }
            }
        }
    }

    private fun balrogDamage() {
        binding.balrogDamageRl.run {
            post {
                visibility = View.VISIBLE
                getDamageView(true)?.let {
                    this.addView(it)
                }
            }
        }
    }

    /**
     * Plays the hit sprite and a 300 ms reaction animation, then schedules the stand pose 150 ms
     * later on balrogHandler.
     */
    private fun balrogHit() {
        binding.balrogIv.run {

            post {

                if(background is AnimationDrawable) {
                    (background as AnimationDrawable).stop()
                }
                background = viewModel.jrBalrogHitAnimation
                (background as AnimationDrawable).start()

                viewModel.getAttackedAnimation(this@run, 300L).start()

                setBalrogStand(150)
            }

        }
    }

    private fun cancelUserDamage() {
        binding.userDamageFl.visibility = View.INVISIBLE
        binding.userAttackFl.visibility = View.INVISIBLE

        (binding.userAttackIv2.drawable as? AnimationDrawable)?.stop()

        // Clears pending Balrog work, including a scheduled hit on the user and a scheduled return
        // to standing.
        balrogHandler.removeMessages(0)
    }

    /**
     * Called at start and again from the retry dialog, so it both sets up and resets the whole
     * screen.
     */
    private fun setLayout() {
        if(!isPreview) {
            // Preview hides snooze; a view-model alarm with snooze off makes it GONE; if the
            // activity's alarm has snooze off it becomes INVISIBLE; otherwise the label shows the
            // repeat interval.
            if(alarmViewModel.alarm?.isSnoozeEnabled == false) {
                binding.snoozeBtn.visibility = View.GONE
            } else {
                binding.snoozeBtn.visibility = View.VISIBLE

                if (getAlarm()?.isSnoozeEnabled == false) {
                    binding.snoozeBtn.visibility = View.INVISIBLE
                } else {
                    binding.snoozeBtn.text =
                        getString(R.string.alarm_music_preview_5, alarmViewModel.alarm?.repeatIntervalMin)
                }
            }
        } else {
            binding.snoozeBtn.visibility = View.GONE
        }


        // In 24-hour mode neither AM/PM label shows; otherwise the US locale puts the marker after
        // the time and other locales before it.
        binding.dateTv.text = TimeUtil.getFormattedCurrTime(localeManager.getLocale())
        activity?.let {
            if (TimeUtil.is24Hour(it)) {
                // remove AM/PM because there is no need by 24 hours
                binding.preAmpmTv.visibility = View.GONE
                binding.backAmpmTv.visibility = View.GONE
            } else {
                if (alarmViewModel.isUS()) {
                    binding.preAmpmTv.visibility = View.GONE
                    binding.backAmpmTv.run {
                        visibility = View.VISIBLE
                        text = TimeUtil.getAmPmTextClock(alarmViewModel.getLocale()) // AM or PM
                        visibility = if (TimeUtil.is24Hour(it)) View.GONE else View.VISIBLE
                    }
                } else {
                    binding.preAmpmTv.run {
                        visibility = View.VISIBLE
                        text = TimeUtil.getAmPmTextClock(alarmViewModel.getLocale()) // AM or PM
                        visibility = if (TimeUtil.is24Hour(it)) View.GONE else View.VISIBLE
                    }
                    binding.backAmpmTv.visibility = View.GONE
                }
            }
        }

        // Close ends the activity and stops the alarm sound service.
        binding.closeBtn.setOnClickListener {
            activity?.let {
                it.finish()
                AlarmSoundPlayService.stopAlarmService(it)
            }
        }

        binding.snoozeBtn.setOnClickListener {
            activity?.let {
                // Computes the snooze time from the activity's alarm, shows it in a local
                // notification, then closes and stops the sound like the close button.
                val snoozeTime = alarmViewModel.setSnoozeSettingTime(getAlarm()!!)

                var notificationManager = it.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                notificationManager.createAlarmNotificationChannel(it)
                val text = snoozeTime.toString() + " \n" + getString(R.string.alarm_regist_describe_008)
                notificationManager.loacalAlarmNotification(it,
                    "alarm_service_channel", text)

                it.finish()
                AlarmSoundPlayService.stopAlarmService(it)
            }
        }

        // Balance 0 gives the Balrog 100 HP, 1 gives 200, and any other value gives 300.
        when(alarmViewModel.miniGameBalance) {
            0 -> {
                viewModel.setBalrogHp(100)
                binding.balrogHpPb.max = 100
                binding.balrogHpPb.progress = 100
            }
            1 -> {
                viewModel.setBalrogHp(200)
                binding.balrogHpPb.max = 200
                binding.balrogHpPb.progress = 300
            }
            else -> {
                viewModel.setBalrogHp(300)
                binding.balrogHpPb.max = 300
                binding.balrogHpPb.progress = 300
            }
        }

        // The user's bar is reset to 100 on every setup, including retries.
        binding.userHpPb.progress = 100

        binding.userDieIv.visibility = View.GONE

        binding.userIv.run {

            // Restores the position saved by userDie; skipped when either coordinate is 0, as on
            // the first run.
            if(userIvX != 0f && userIvY != 0f) {
                x = userIvX
                y = userIvY
            }


            // Normal pose is 280 dp wide and shifted 90 dp left, compared with 200 dp and 130 dp
            // in the death pose.
            layoutParams.let {
                it as LinearLayout.LayoutParams
                it.width = dpToPx(context, 280f).toInt()
            }

            translationX = -dpToPx(context, 90f)

            valueAnimator?.cancel()



            alpha = 1f
            binding.balrogIv.run {
                background = viewModel.jrBalrogStandAnimation
                (background as AnimationDrawable).start()
            }

            binding.userIv.run {
                background = viewModel.userStandAnimation
                (background as AnimationDrawable).start()
            }


        }

        // One attack fires per press, on ACTION_DOWN; the label shifts 5 px and the button image
        // swaps until release, and the listener always consumes the event.
        binding.attackBtn.setOnTouchListener { view, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.attackTv.translationY = 5f  // 촉각적으로 효과 | 차라리 여기다가 3d 효과 주면 더 좋을 수도
                    binding.attackBtn.setBackgroundResource(R.drawable.btn_image_earth_on)

                    viewModel.eventUserAttack()
                }

                MotionEvent.ACTION_UP -> {
                    binding.attackTv.translationY = 0f
                    binding.attackBtn.setBackgroundResource(R.drawable.btn_image_earth)
                }
            }
            true
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so setLayout sees the preview flag.
        arguments?.run {
            isPreview = getBoolean(ALARM_INTENT_IS_PREVIEW, false)
        }
    }

    private fun isVibrationEnabled(): Boolean {
        // Vibration defaults to on when no alarm is found.
        return getAlarm()?.isVibrationEnabled ?: true
    }

    private fun getAlarm(): Alarm? {
        try {
            // Returns null if the fragment has no activity, or if the host is not a
            // MiniGameActivity and the cast throws.
            return (activity as MiniGameActivity?)?.alarm
        } catch (e: Exception) {
            return null
        }
    }

    companion object {
        /**
         * Creates the normal variant with no arguments, so isPreview stays false.
         */
        fun newInstance(): MiniGameJrBalrogFragment {
            return MiniGameJrBalrogFragment()
        }

        private const val ALARM_INTENT_IS_PREVIEW = "isPreview"

        /**
         * Creates the preview variant, where onCreate reads the flag and setLayout hides the
         * snooze button.
         */
        fun newInstanceIsPreview(): MiniGameJrBalrogFragment {
            val fragment = MiniGameJrBalrogFragment()
            val args = Bundle().apply {
                putBoolean(ALARM_INTENT_IS_PREVIEW, true)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
