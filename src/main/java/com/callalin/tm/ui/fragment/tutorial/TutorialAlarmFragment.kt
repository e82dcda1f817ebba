/*
 * Runs a five-step onboarding tutorial that builds one wake-up alarm: an intro, picking the time,
 * picking the sound, picking the mission, then a closing page. The integer alarmStep is the only
 * position marker. okBtn logs the step being left, increments the counter and calls setStep, which
 * hides the previous sub-layout and shows the next one. The alarm being built lives in the
 * activity-scoped AlarmSettingViewModel and is saved when the flow enters step 4. Finishing after
 * step 4, or tapping skip on steps 0 to 3, hands control back through TutorialViewModel by setting
 * TAB_GUIDE_ALARM.
 */
package com.callalin.tm.ui.fragment.tutorial

import com.callalin.tm.R
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.model.eventinfoarray
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.FragmentTutorialAlarmBinding
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.activity.alarm.AlarmActivity
import com.callalin.tm.ui.activity.alarm.MiniGameActivity
import com.callalin.tm.ui.adapter.alarm.AlarmSoundSelectionAdapter
import com.callalin.tm.ui.adapter.alarm.TutorialAlarmMissionSelectionAdapter
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import com.callalin.tm.util.AlarmMediaPlayerManager
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.PermissionUtil
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.checkAndHideAView
import com.callalin.tm.util.getCachedAudioFile
import com.callalin.tm.util.image.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TutorialAlarmFragment: Hilt_TutorialAlarmFragment() {

    /**
     * Shared preview player. Sound started in step 2 is stopped by skip, by step3 and by
     * onDestroy.
     */
    @Inject
    lateinit var alarmMediaPlayerManager: AlarmMediaPlayerManager

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var nxLogManager: NxLogManager

    /**
     * Both view models are scoped to the host activity, so the tutorial state and the alarm draft
     * are shared with other fragments there and survive view recreation.
     */
    private val viewModel: TutorialViewModel by activityViewModels()
    private val alarmSettingViewModel: AlarmSettingViewModel by activityViewModels()
    private lateinit var binding: FragmentTutorialAlarmBinding
    /**
     * Current tutorial page. 0 to 4 select a step in setStep, and 5 or more means the flow is
     * finished. It is a plain field, so a new fragment instance starts again at 0.
     */
    private var alarmStep = 0

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, which
     * registerForActivityResult requires. The result code is ignored: both branches end in the
     * same TAB_GUIDE_ALARM transition, and the else branch waits for the dialog callback first.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activity?.let {
                if (EtcUtil.getNotificationsEnable(it)) {
                    viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.TAB_GUIDE_ALARM)
                    viewModel.setTutorialState(TutorialFragmentType.TAB_GUIDE_ALARM)
                } else {
                    PermissionUtil.showAlarmSettingDialog(it) {
                        viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.TAB_GUIDE_ALARM)
                        viewModel.setTutorialState(TutorialFragmentType.TAB_GUIDE_ALARM)
                    }
                }
            }
        }

    /**
     * Resets the shared alarm draft to null and then sets its title, wake-up flag and repeat days
     * before any step reads it. alarmStep is 0 here, so setStep shows the intro page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alarmSettingViewModel.setAlarm(null)

        alarmSettingViewModel.setAlarmTitle(getString(R.string.view_button_onboarding_alarm_title))
        alarmSettingViewModel.setWakeUpAlarm(true)
        alarmSettingViewModel.setInitRepeatDay()

        setLayout()
        setStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The return value of super is discarded; the binding's root becomes the fragment view and
        // is kept for every later step.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentTutorialAlarmBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Values outside 0 to 4 do nothing, which is why the okBtn handler checks for 5 before calling
     * this.
     */
    private fun setStep() {
        when (alarmStep) {
            0 -> step0()
            1 -> step1()
            2 -> step2()
            3 -> {
                // Preloading starts as the mission page opens, before the final page that follows
                // it.
                viewModel.preloadLevelUpImages()
                step3()
            }

            4 -> step4()
        }
    }

    private fun setLayout() {
        // Each tap logs the step being left, not the step being entered. Steps 1 to 3 log time,
        // sound and mission with the current alarm; leaving steps 0 and 4 sends no step log.
        binding.okBtn.setOnClickListener {

            when (alarmStep) {
                1 -> {
                    nxLogManager.sendNxLogForAlarm(
                        "onboarding",
                        "onboarding-alarmtutorial",
                        "onboarding-alarmtutorial-set",
                        "onboarding-alarmtutorial-set-alarmtime",
                        alarmSettingViewModel.getAlarm()
                    )
                }
                2 -> {
                    nxLogManager.sendNxLogForAlarm(
                        "onboarding",
                        "onboarding-alarmtutorial",
                        "onboarding-alarmtutorial-set",
                        "onboarding-alarmtutorial-set-alarmsound",
                        alarmSettingViewModel.getAlarm()
                    )
                }

                3 -> {
                    nxLogManager.sendNxLogForAlarm(
                        "onboarding",
                        "onboarding-alarmtutorial",
                        "onboarding-alarmtutorial-set",
                        "onboarding-alarmtutorial-set-alarmmission",
                        alarmSettingViewModel.getAlarm()
                    )
                }
            }
            alarmStep++

            if (alarmStep >= 5) {
                activity?.let {
                    PermissionUtil.checkPermission(it, overlayPermissionLauncher) {
                        viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.TAB_GUIDE_ALARM)
                        viewModel.setTutorialState(TutorialFragmentType.TAB_GUIDE_ALARM)
                    }
                }
            } else {
                // The alarm is saved before step4 draws the final page. Skip is hidden from here
                // on, so the saved alarm can no longer be cleared by the skip handler.
                if (alarmStep == 4) {
                    alarmSettingViewModel.saveAlarm(true)

                    binding.skipBtn.visibility = View.GONE
                    binding.skipTv.visibility = View.INVISIBLE
                }
                setStep()
            }
        }

        // Skip abandons the draft: it clears the alarm, stops any preview sound and ends the
        // tutorial without saving. It is reachable only on steps 0 to 3.
        binding.skipBtn.setOnClickListener {
            alarmSettingViewModel.setAlarm(null)

            alarmMediaPlayerManager.stopSound()

            viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.TAB_GUIDE_ALARM)
            viewModel.setTutorialState(TutorialFragmentType.TAB_GUIDE_ALARM)

            // The page id logged is the step shown when skip was tapped, for example 2 on the
            // sound page.
            sendNxLogForSkip(alarmStep)
        }
    }

    /**
     * Wraps the page id in a one-element list under the key "pageid" for the player-event log.
     */
    private fun sendNxLogForSkip(skippedPageId: Int) {
        val eventInfos = listOf(
            eventinfoarray(
                "onboarding-alarmtutorial-skip-tutorial",
                "pageid",
                skippedPageId.toString()
            )
        )
        nxLogManager.sendNxLogWithPlayerEvent(
            "onboarding",
            "onboarding-alarmtutorial",
            "onboarding-alarmtutorial-skip",
            "onboarding-alarmtutorial-skip-tutorial",
            eventInfos
        )
    }

    /**
     * Resizes and offsets a view. The cast assumes the view's parent is a ConstraintLayout and
     * throws ClassCastException otherwise. Assigning layoutParams back is what applies the new
     * size.
     */
    private fun handleImageView(
        imageView: View, width: Int, height: Int, translationX: Float, translationY: Float
    ) {
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        imageView.layoutParams = layoutParams

        imageView.translationX = translationX
        imageView.translationY = translationY
    }


    /**
     * Stops the shared player so a sound preview cannot keep playing after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        alarmMediaPlayerManager.stopSound()
    }

    private fun step0() {
        // 0. 알람 도입
        binding.tutorialAlarmSub0.nicknameTv.text =
            getString(R.string.view_desc_onboarding_alarm_1_aos, viewModel.myWidget.themeNick)

        // Runs after layout, so alramGuideIv.width holds the measured size rather than 0.
        binding.tutorialAlarmSub0.root.post {
            // The guide image is capped at 300dp wide, with height at 1.393 times the width. At
            // density 2.0 the cap is 600px and the height is 835px.
            var alramImageWidth = UnitUtil.dpToPx(
                binding.tutorialAlarmSub0.alramGuideIv.context, 300F
            ).toInt()
            val alramImageHeight = (alramImageWidth * 1.393f).toInt()
            // If the measured width is 500px, which is under a 600px cap, the view keeps its size
            // and 500 becomes the base for the character math below.
            if (binding.tutorialAlarmSub0.alramGuideIv.width > alramImageWidth) {
                binding.tutorialAlarmSub0.alramGuideIv.layoutParams.width = alramImageWidth
                binding.tutorialAlarmSub0.alramGuideIv.layoutParams.height = alramImageHeight
            } else {
                alramImageWidth = binding.tutorialAlarmSub0.alramGuideIv.width
            }

            // With a 500px base, the character is 733px square and is shifted by translationX
            // -312.7 (1.507*500*0.415) and translationY 150. It always scales with the guide
            // image.
            val setSize = (1.467f * alramImageWidth).toInt()
            handleImageView(
                binding.tutorialAlarmSub0.characterIv, setSize, setSize,
                -(1.507f * alramImageWidth * 0.415f), (alramImageWidth * 0.3f)
            )
        }

        // The activity check keeps the image load from running after the fragment is detached.
        if (activity != null) {
            ImageUtil.setCharacterImage(viewModel.myWidget, binding.tutorialAlarmSub0.characterIv)
        }
    }

    /**
     * Formats the full sentence and a shorter time phrase from the same hour and minute, then
     * colors the phrase orange wherever it appears inside the sentence.
     */
    private fun setTimeText(hour: Int, minute: Int) {
        val timeText1 = getString(R.string.view_desc_onboarding_alarm_2_desc3, hour, minute)
        val timeText2 = getString(R.string.view_description_challenge_time, hour, minute)

        val builder = SpannableStringBuilder(timeText1)

        val startIndex = timeText1.indexOf(timeText2)

        // If the sentence does not contain the phrase as formatted, indexOf returns -1 and the
        // text is shown without color.
        if (startIndex != -1) {
            val endIndex = startIndex + timeText2.length
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FE8928")),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tutorialAlarmSub1.characterBubbleTv.text = builder
    }

    /**
     * Time page. The draft defaults to 7:30 before the pickers read it, so both pickers and the
     * bubble text start at 7 and 30.
     */
    private fun step1() {
        binding.okBtn.setText(R.string.view_button_onboarding_alarm_2_bt1)
        binding.step0V.setBackgroundColor(binding.step0V.context.getColor(R.color.basic_e3e3e3))
        binding.step1V.setBackgroundColor(binding.step1V.context.getColor(R.color.main))

        binding.tutorialAlarmSub0.root.visibility = View.GONE
        binding.tutorialAlarmSub1.root.visibility = View.VISIBLE

        alarmSettingViewModel.selectRepeatMode(true)

        //Alarm 처리
        alarmSettingViewModel.setAlarmTime(7, 30)

        // the hour
        binding.tutorialAlarmSub1.hourPicker.minValue = 1
        // The hour picker allows 1 to 23, so 0 cannot be chosen. The minute picker below allows 0
        // to 59.
        binding.tutorialAlarmSub1.hourPicker.maxValue = 23
        binding.tutorialAlarmSub1.hourPicker.value =
            alarmSettingViewModel.getAlarm().alarmDateTimeComponent.hour
        // Each listener pairs the new value with the other picker's current value, so the draft
        // always holds both fields. For example, moving hours to 8 with minutes at 30 stores 8:30.
        binding.tutorialAlarmSub1.hourPicker.setOnValueChangedListener { _, _, newVal ->
            alarmSettingViewModel.setAlarmTime(newVal, binding.tutorialAlarmSub1.minutePicker.value)
            setTimeText(newVal, binding.tutorialAlarmSub1.minutePicker.value)
        }

        // the minute
        binding.tutorialAlarmSub1.minutePicker.minValue = 0
        binding.tutorialAlarmSub1.minutePicker.maxValue = 59
        binding.tutorialAlarmSub1.minutePicker.value =
            alarmSettingViewModel.getAlarm().alarmDateTimeComponent.minute
        binding.tutorialAlarmSub1.minutePicker.setOnValueChangedListener { _, _, newVal ->
            alarmSettingViewModel.setAlarmTime(
                binding.tutorialAlarmSub1.hourPicker.value, newVal
            )
            setTimeText(binding.tutorialAlarmSub1.hourPicker.value, newVal)
        }

        if (activity != null) {
            ImageUtil.setCharacterImage(viewModel.myWidget, binding.tutorialAlarmSub1.characterIv)
        }

        // Draws the bubble once from the draft, because the listeners fire only on later changes.
        setTimeText(
            alarmSettingViewModel.getAlarm().alarmDateTimeComponent.hour,
            alarmSettingViewModel.getAlarm().alarmDateTimeComponent.minute
        )

        // Passes the character layout, okBtn and a -100dp offset converted to pixels to
        // checkAndHideAView.
        binding.root.checkAndHideAView(
            binding.tutorialAlarmSub1.characterLayout, binding.okBtn,
            UnitUtil.dpToPx(binding.okBtn.context, -100f).toInt()
        )
    }

    /**
     * The first call builds the adapter; later calls only swap its list and refresh. The
     * default-sound and download steps therefore run once per view.
     */
    private fun setSoundRecyclerViewAdapter(alarmSounds: List<AlarmSound>) {
        Timber.d("step2 알람 미션 선택 alarmSounds : $alarmSounds")
        if (binding.tutorialAlarmSub2.alarmSoundRecyclerView.adapter == null) {
            with(binding.tutorialAlarmSub2.alarmSoundRecyclerView) {

                // With two or more sounds, the item at index 1 becomes the default. With zero or
                // one sound, the draft keeps whatever sound it already had.
                if (alarmSounds.size > 1) {
                    alarmSettingViewModel.setAlarmSound(alarmSounds[1])
                }
                // Every sound is queued for download through TutorialViewModel. Playback below
                // uses only a cached file.
                for (alarmSound in alarmSounds) {
                    viewModel.queueDownload(alarmSound)
                }

                layoutManager = LinearLayoutManager(context)
                adapter = AlarmSoundSelectionAdapter(alarmSounds,
                    alarmSettingViewModel.getAlarmSound(),
                    onClickItem = {
                        if (it.id == 0) {
                            if (alarmSounds.size > 1) {
                                alarmSettingViewModel.setAlarmSound(alarmSounds[1])
                            }
                            alarmSettingViewModel.setAlarmSoundEnabled(false)
                        } else {
                            alarmSettingViewModel.setAlarmSoundEnabled(true)
                            alarmSettingViewModel.setAlarmSound(it)
                        }

                        adapter?.notifyDataSetChanged()
                    },
                    onSoundPlay = { alarmSound, isPlay ->
                        Timber.d("onSoundPlay  isPlay : $isPlay  alarmSound : ${alarmSound.sound}")
                        if (isPlay) {
                            // A sound value of 0 only stops playback. Otherwise the cached file is
                            // played, and nothing plays if getCachedAudioFile returns null because
                            // the download has not finished.
                            if (alarmSound.sound == 0) {
                                alarmMediaPlayerManager.stopSound()
                            } else {
                                // alarm sound 적용.
                                alarmSound.uri.getCachedAudioFile(context)?.let {
                                    alarmMediaPlayerManager.previewPlaySound(it)
                                }
                            }
                        } else {
                            alarmMediaPlayerManager.stopSound()
                        }
                    })
            }
        } else {
            binding.tutorialAlarmSub2.alarmSoundRecyclerView.adapter?.let { adapter ->
                if (adapter is AlarmSoundSelectionAdapter) {
                    adapter.alarmSounds = alarmSounds
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sound page. It shows the scroll gradients, loads the locale's tutorial sounds, and falls
     * back to UnitedStatesOfAmerica when the locale is null.
     */
    private fun step2() {
        binding.okBtn.setText(R.string.view_desc_onboarding_alarm_3_bt1)
        binding.step1V.setBackgroundColor(binding.step1V.context.getColor(R.color.basic_e3e3e3))
        binding.step2V.setBackgroundColor(binding.step2V.context.getColor(R.color.main))

        binding.scrollGradientV.visibility = View.VISIBLE
        binding.scrollGradientIv.visibility = View.VISIBLE

        binding.tutorialAlarmSub1.root.visibility = View.GONE
        binding.tutorialAlarmSub2.root.visibility = View.VISIBLE

        binding.tutorialAlarmSub2.alarmSoundRecyclerView.visibility = View.VISIBLE

        activity?.let {
            setSoundRecyclerViewAdapter(viewModel.getTutorialAlarmSounds(it,
                localeManager.getLocale() ?: LocaleType.UnitedStatesOfAmerica))
        }
    }

    /**
     * On first build, the initial mission is set before the adapter receives the alarm; later
     * calls only replace the list. A tap stores the mission and redraws all rows.
     */
    @OptIn(markerClass = [UnstableApi::class])
    private fun setMissionRecyclerViewAdapter(alarmMissions: List<AlarmMission>) {
        Timber.d("step2 알람 미션 선택 alarmMissions : $alarmMissions")
        if (binding.tutorialAlarmSub3.alarmMissionRecyclerView.adapter == null) {
            val alarmMissionRecyclerView = binding.tutorialAlarmSub3.alarmMissionRecyclerView
            alarmMissionRecyclerView.layoutManager = LinearLayoutManager(alarmMissionRecyclerView.context)

            alarmSettingViewModel.setInitAlarmMission()
            alarmMissionRecyclerView.adapter =
                TutorialAlarmMissionSelectionAdapter(alarmMissions,
                    alarmSettingViewModel.getAlarm(),
                    onClickItem = { alarmMission ->
                        alarmSettingViewModel.setAlarmMission(alarmMission)

                        alarmMissionRecyclerView.adapter?.notifyDataSetChanged()
                    },
                    onPreviewItem = { alarmMission ->
                        activity?.let {
                            // The preview dialog acts only when actionType is true.
                            DialogUtil.show2ButtonDialog(it,
                                it.getString(alarmMission.title),
                                getText(R.string.popup_desc_alarm_minigame_preplay_desc1),
                                getText(R.string.popup_desc_alarm_minigame_preplay_desc2),
                                getText(R.string.popup_desc_alarm_minigame_preplay_desc3),
                                onClickListener = { actionType ->
                                    activity?.let {
                                        if (actionType) {
                                            // The preview uses copy() of the draft with vibration
                                            // off and the previewed mission set, instead of
                                            // changing the alarm returned by getAlarm.
                                            val missionAlarm = alarmSettingViewModel.getAlarm().copy()
                                            missionAlarm.isVibrationEnabled = false
                                            missionAlarm.alarmMission = alarmMission
                                            // The preview sound service starts only when the draft
                                            // has sound enabled, for example not after choosing
                                            // the id 0 sound item.
                                            if (missionAlarm.isAlarmSoundEnabled) {
                                                AlarmSoundPlayService.startAlarmPreviewService(
                                                    alarmMissionRecyclerView.context, missionAlarm
                                                )
                                            }
                                            // Missions with id 8, 5 or 6 open MiniGameActivity for
                                            // the preview; every other mission opens
                                            // AlarmActivity.
                                            if (alarmMission.id == 8 || alarmMission.id == 5 || alarmMission.id == 6) {
                                                MiniGameActivity.startPreviewActivity(
                                                    alarmMissionRecyclerView.context, missionAlarm
                                                )
                                            } else {
                                                AlarmActivity.startPreviewActivity(
                                                    requireContext(), missionAlarm
                                                )
                                            }
                                        }
                                    }
                                })
                        }
                    })
        } else {
            binding.tutorialAlarmSub3.alarmMissionRecyclerView.adapter?.let { adapter ->
                if (adapter is TutorialAlarmMissionSelectionAdapter) {
                    adapter.alarmMissions = alarmMissions
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Mission page. It stops any sound preview left from step 2, then fills the list, which
     * includes the none-type mission.
     */
    private fun step3() {
        binding.okBtn.setText(R.string.view_button_onboarding_alarm_4_bt1)
        binding.step2V.setBackgroundColor(binding.step2V.context.getColor(R.color.basic_e3e3e3))
        binding.step3V.setBackgroundColor(binding.step3V.context.getColor(R.color.main))
        alarmMediaPlayerManager?.stopSound()

        binding.scrollGradientV.visibility = View.VISIBLE
        binding.scrollGradientIv.visibility = View.VISIBLE

        binding.tutorialAlarmSub2.root.visibility = View.GONE
        binding.tutorialAlarmSub3.root.visibility = View.VISIBLE
        binding.tutorialAlarmSub3.alarmMissionRecyclerView.visibility = View.VISIBLE

        setMissionRecyclerViewAdapter(alarmSettingViewModel.getAlarmMissionsIncludeNoneType())

    }


    /**
     * Final page. The alarm was already saved by the okBtn handler before this runs, and the next
     * okBtn tap leads to the permission check.
     */
    private fun step4() {
        binding.okBtn.setText(R.string.view_button_onboarding_alarm_5_bt1)
        binding.step3V.setBackgroundColor(binding.step3V.context.getColor(R.color.basic_e3e3e3))
        binding.step4V.setBackgroundColor(binding.step4V.context.getColor(R.color.main))

        binding.scrollGradientV.visibility = View.GONE
        binding.scrollGradientIv.visibility = View.GONE

        binding.tutorialAlarmSub3.root.visibility = View.GONE
        binding.tutorialAlarmSub4.root.visibility = View.VISIBLE
    }

}
