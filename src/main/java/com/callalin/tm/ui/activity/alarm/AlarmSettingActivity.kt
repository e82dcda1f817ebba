/*
 * Creates or edits one alarm: onCreate reads an optional Alarm and a wake-up flag from the
 * launching Intent, hands the Alarm to AlarmSettingViewModel, and then wires each control (title,
 * time pickers, weekly repeat or one-off date, sound, snooze, vibration, mission) so that every
 * change is written straight into the view model's alarm. The sound, snooze and mission screens
 * are opened through activity-result launchers, whose callbacks copy the returned Serializable
 * extra back into the view model and refresh the matching label. The mission section is not
 * redrawn by those callbacks but by an observer on the view model's mission LiveData. Pressing OK
 * may ask for confirmation (no sound and no vibration, or a pending snooze), moves a past
 * non-weekly time forward a day, saves on the IO dispatcher and then finishes. setAlarm must run
 * before any binding setup, because every setup step reads viewModel.getAlarm().
 */
package com.callalin.tm.ui.activity.alarm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.model.alarm.MissionLevel
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.databinding.ActivityAlarmSettingBinding
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.dialog.CalendarDialog
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.PermissionUtil
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.hideKeyboard
import com.callalin.tm.util.image.ImageManager
import com.callalin.tm.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AlarmSettingActivity : Hilt_AlarmSettingActivity() {

    /**
     * Inflated on first access; setContentView in onCreate is that first access, so every later
     * use shares the same view tree.
     */
    private val binding: ActivityAlarmSettingBinding by lazy {
        ActivityAlarmSettingBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Set once from the Intent in onCreate; when true the alarm is forced to weekly repeat, the
     * repeat switch and calendar button are hidden, and weekday toggles go through
     * checkSelectedWeekDay instead of setSelectedWeekDay.
     */
    private var isWakeUpAlarmMode: Boolean = false
    /**
     * Becomes true only when the Intent carried no Alarm.
     */
    private var isCreateMode: Boolean = false
    private val viewModel: AlarmSettingViewModel by viewModels()

    /**
     * On RESULT_OK the chosen snooze minutes arrive as a Serializable Int under
     * SELECTED_MINUTE_KEY; a missing extra, a missing Intent or a non-Int value all yield null and
     * leave the alarm unchanged.
     */
    private val snoozeSettingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            if (Activity.RESULT_OK == activityResult.resultCode) {
                with(activityResult.data) {
                    val repeatInterval =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Int::class.javaObjectType is the boxed java.lang.Integer class,
                            // which is what a serialized Int extra actually is; the primitive int
                            // class would not match it.
                            this?.getSerializableExtra(
                                "SELECTED_MINUTE_KEY",
                                Int::class.javaObjectType
                            )
                        } else {
                            this?.getSerializableExtra("SELECTED_MINUTE_KEY") as? Int
                        }
                    repeatInterval?.let {
                        viewModel.setSnoozeMinutes(repeatInterval)
                        // The label is rebuilt from the alarm after the setter runs, so it shows
                        // the value the view model stored rather than the raw result.
                        binding.snoozeItemTv.text = getString(
                            R.string.tmnn_alarm_setting_label_noti_24, viewModel.getAlarm().repeatIntervalMin
                        )
                    }
                }
            }
        }

    /**
     * On RESULT_OK the chosen AlarmMission is passed to the view model; the mission layout updates
     * through the LiveData observer registered at the end of onCreate, not here.
     */
    private val missionSettingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            if (Activity.RESULT_OK == activityResult.resultCode) {
                with(activityResult.data) {
                    val alarmMission =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            this?.getSerializableExtra(
                                "ALARM_MISSION_INTENT_KEY",
                                AlarmMission::class.java
                            )
                        } else {
                            this?.getSerializableExtra("ALARM_MISSION_INTENT_KEY") as? AlarmMission
                        }
                    this?.let {
                        alarmMission?.let {
                            viewModel.setAlarmMission(it)
                        }
                    }
                }
            }
        }

    /**
     * On RESULT_OK the returned AlarmSound decides both the sound and the enabled flag: volume 0
     * disables sound and unchecks the switch, any other volume enables it, and in both cases the
     * sound itself is stored and its title shown.
     */
    private val soundSettingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            if (Activity.RESULT_OK == activityResult.resultCode) {
                with(activityResult.data) {
                    val alarmSound =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            this?.getSerializableExtra(
                                "ALARM_SOUND",
                                AlarmSound::class.java
                            )
                        } else {
                            this?.getSerializableExtra("ALARM_SOUND") as? AlarmSound
                        }
                    this?.let {
                        alarmSound?.let {
                            if (it.volume == 0) {
                                viewModel.setAlarmSoundEnabled(false)
                            } else {
                                viewModel.setAlarmSoundEnabled(true)
                            }
                            // If the checked state actually changes, the soundSwitch listener set
                            // in onCreate fires and writes the same enabled value to the view
                            // model a second time.
                            binding.soundSwitch.isChecked = it.volume != 0
                            viewModel.setAlarmSound(it)
                            binding.soundItemTv.text = it.title
                        }
                    }
                }
            }
        }

    /**
     * A positive snoozeSettingTime means a snooze is pending, so the user must confirm; confirming
     * saves and then calls cancelSnooze, declining leaves the screen open with nothing saved.
     */
    private fun checkSnoozeBeforeEdit() {
        if (viewModel.getAlarm().snoozeSettingTime > 0) {
            // 스누즈 취소 후 알람 수정
            DialogUtil.show2ButtonDialog(
                this,
                getString(R.string.view_title_alarm_ver211_popup1),
                ""
            ) {
                if (it) {
                    doneEdit()
                    // doneEdit only launches its save coroutine, so cancelSnooze runs right after
                    // the launch and does not wait for saveAlarm to finish.
                    viewModel.cancelSnooze()
                }
            }
        } else {
            // 스누즈 취소 없이 알람 수정
            doneEdit()
        }
    }

    /**
     * A one-off alarm whose time is already past is pushed to the next day so it can still fire;
     * for example, editing at 09:00 a one-off alarm set for 07:30 today stores 07:30 tomorrow.
     * Weekly alarms are left as they are.
     */
    private fun doneEdit() {
        // 반복 없음이면 시간 지났을때 하루 추가
        if (viewModel.getAlarm().alarmFrequency != AlarmFrequency.WEEKLY && viewModel.getAlarm().alarmDateTimeComponent.isPast()) {
            viewModel.getAlarm().alarmDateTimeComponent.addOneDay()
        }

        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // before the save completes.
        lifecycleScope.launch {
            // 백그라운드에서 알람 저장
            withContext(Dispatchers.IO) {
                viewModel.saveAlarm(isWakeUpAlarmMode)
            }

            // 메인 스레드에서 화면 종료
            withContext(Dispatchers.Main) {
                // finish comes only after saveAlarm returns, so the screen closes once the alarm
                // has been written.
                finish()
            }
        }
    }

    /**
     * Converts the pickers to a 0–23 hour. In 24-hour mode the hour picker already holds 0–23.
     * Otherwise ampmPicker 0 is the morning half and 1 the afternoon half: 12 with 0 gives 0, 12
     * with 1 gives 12, 7 with 0 gives 7, 7 with 1 gives 19.
     */
    private fun getHour24FromPickers(is24Hour: Boolean): Int {
        return if (is24Hour) {
            binding.hourPicker.value
        } else {
            val hour12 = binding.hourPicker.value
            val isPm = binding.ampmPicker.value

            when {
                hour12 == 12 && isPm == 0 -> 0
                hour12 == 12 && isPm == 1 -> 12
                isPm == 0 -> hour12
                else -> hour12 + 12
            }
        }
    }

    /**
     * weekSelections indices 1 to 7 map Sunday through Saturday, the same numbering setWeekDayBtn
     * and the weekday listeners use; index 0 and any index above 7 are ignored.
     */
    private fun initWeekDayBtn() {
        viewModel.getAlarm().weekSelections.forEachIndexed {
            index,
            selection: Boolean ->
            when (index) {
                1 -> binding.sunBtn.isChecked = selection
                2 -> binding.monBtn.isChecked = selection
                3 -> binding.tueBtn.isChecked = selection
                4 -> binding.wedBtn.isChecked = selection
                5 -> binding.thuBtn.isChecked = selection
                6 -> binding.friBtn.isChecked = selection
                7 -> binding.satBtn.isChecked = selection
            }
        }
    }

    /**
     * Shows one of two states: the add button when the mission id is NONE, otherwise an info card
     * with thumbnail, title, repeat count and difficulty. Both the add button and the card open
     * the mission selection screen with the current alarm.
     */
    @SuppressLint("SetTextI18n")
    private fun setMissionLayout(alarmMission: AlarmMission) {
        if (alarmMission.id == AlarmMissionType.NONE.id) {
            binding.missionAddCl.visibility = View.VISIBLE
            binding.missionDeleteIv.visibility = View.GONE
            binding.missionDeleteBtn.visibility = View.GONE
            binding.missionInfoCl.visibility = View.GONE
            binding.missionAddBtn.setOnClickListener {
                missionSettingLauncher.launch(
                    AlarmMissionSelecteActivity.getIntent(
                        this,
                        viewModel.getAlarm()
                    )
                )
            }
        } else {
            binding.missionAddCl.visibility = View.GONE
            binding.missionDeleteIv.visibility = View.VISIBLE
            binding.missionDeleteBtn.visibility = View.VISIBLE
            binding.missionInfoCl.visibility = View.VISIBLE
            binding.missionDeleteBtn.setOnClickListener {
                // Deleting stores a default-constructed AlarmMission; the LiveData observer then
                // redraws this section for whatever id that default carries.
                viewModel.setAlarmMission(AlarmMission())
            }

            ImageManager.setImage(
                binding.root.context,
                alarmMission.image,
                binding.missionThumbIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
            // A title resource that cannot be resolved leaves the title empty instead of crashing.
            binding.missionTitleTv.text = try {
                getString(alarmMission.title)
            } catch (e: Exception) {
                ""
            }

            when {
                // Both BALOG variants show difficulty but not the repeat count, and append a
                // variant-specific suffix to the title; SAME_CARD shows only the repeat count;
                // every other mission shows both.
                alarmMission.id == AlarmMissionType.BALOG.id -> {
                    binding.missionRepeatTv.visibility = View.GONE
                    binding.missionLevelTv.visibility = View.VISIBLE
                    binding.level1Iv.visibility = View.VISIBLE
                    binding.level2Iv.visibility = View.VISIBLE
                    binding.level3Iv.visibility = View.VISIBLE
                    binding.missionTitleTv.text =
                        "${getString(alarmMission.title)} - ${getString(R.string.alarm_activity_mission_bologer_label_01)}"
                }

                alarmMission.id == AlarmMissionType.BALOG_SHAKE.id -> {
                    binding.missionRepeatTv.visibility = View.GONE
                    binding.missionLevelTv.visibility = View.VISIBLE
                    binding.level1Iv.visibility = View.VISIBLE
                    binding.level2Iv.visibility = View.VISIBLE
                    binding.level3Iv.visibility = View.VISIBLE
                    binding.missionTitleTv.text =
                        "${getString(alarmMission.title)} - ${getString(R.string.alarm_activity_mission_bologer_label_02)}"
                }

                alarmMission.id == AlarmMissionType.SAME_CARD.id -> {
                    binding.missionRepeatTv.visibility = View.VISIBLE
                    binding.missionLevelTv.visibility = View.GONE
                    binding.level1Iv.visibility = View.GONE
                    binding.level2Iv.visibility = View.GONE
                    binding.level3Iv.visibility = View.GONE
                }

                else -> {
                    // 기본 케이스
                    binding.missionRepeatTv.visibility = View.VISIBLE
                    binding.missionLevelTv.visibility = View.VISIBLE
                    binding.level1Iv.visibility = View.VISIBLE
                    binding.level2Iv.visibility = View.VISIBLE
                    binding.level3Iv.visibility = View.VISIBLE
                }
            }

            // The repeat text is filled in even when its view is hidden, so the view only needs to
            // be made visible again for another mission type.
            binding.missionRepeatTv.text =
                getString(R.string.tmnn_alarm_alarm_setting_title_mission_label_01, alarmMission.repeatCnt)

            // Difficulty is drawn as three bars, with lit bars tinted o50p_w and unlit ones
            // o10p_w: EASY lights one, NORMAL two, HARD three. A balance matching none of the
            // three levels keeps whatever text and tints the views already had.
            if (alarmMission.balance == MissionLevel.EASY.level) {
                binding.missionLevelTv.text = getString(R.string.tmnn_common_easy)
                binding.level1Iv.backgroundTintList =
                    getColorStateList(R.color.o50p_w)
                binding.level2Iv.backgroundTintList =
                    getColorStateList(R.color.o10p_w)
                binding.level3Iv.backgroundTintList =
                    getColorStateList(R.color.o10p_w)
            } else if (alarmMission.balance == MissionLevel.NORMAL.level) {
                binding.missionLevelTv.text = getString(R.string.tmnn_common_normal)
                binding.level1Iv.backgroundTintList =
                    getColorStateList(R.color.o50p_w)
                binding.level2Iv.backgroundTintList =
                    getColorStateList(R.color.o50p_w)
                binding.level3Iv.backgroundTintList =
                    getColorStateList(R.color.o10p_w)
            } else if (alarmMission.balance == MissionLevel.HARD.level) {
                binding.missionLevelTv.text = getString(R.string.tmnn_common_hard)
                binding.level1Iv.backgroundTintList =
                    getColorStateList(R.color.o50p_w)
                binding.level2Iv.backgroundTintList =
                    getColorStateList(R.color.o50p_w)
                binding.level3Iv.backgroundTintList =
                    getColorStateList(R.color.o50p_w)
            }

            binding.missionInfoCl.setOnClickListener {
                missionSettingLauncher.launch(
                    AlarmMissionSelecteActivity.getIntent(
                        this,
                        viewModel.getAlarm()
                    )
                )
            }
        }
    }

    /**
     * Both layouts start hidden and exactly one is shown. In wake-up mode the week layout is
     * always shown and the view model is told to repeat. Otherwise the repeat switch chooses
     * weekly days or a one-off date, and the view model is synced to the switch state that
     * onCreate set before calling this.
     */
    private fun setRepeat() {
        binding.repeatWeekLayout.visibility = View.GONE
        binding.dateLayout.visibility = View.GONE

        if (isWakeUpAlarmMode) {
            binding.repeatWeekLayout.visibility = View.VISIBLE
            binding.repeatSwitch.visibility = View.GONE
            binding.calendarBtn.visibility = View.GONE
            viewModel.selectRepeatMode(true)
        } else {
            // 일회성 및 주간 반복
            if (binding.repeatSwitch.isChecked) {
                binding.repeatWeekLayout.visibility = View.VISIBLE
            } else {
                binding.dateLayout.visibility = View.VISIBLE
            }
            binding.calendarBtn.setOnClickListener {
                // The dialog edits alarmDateTimeComponent directly; its callback only refreshes
                // the date label.
                CalendarDialog(this, viewModel.getAlarm().alarmDateTimeComponent) {
                    // 날짜 처리
                    binding.dateTv.text = viewModel.getAlarm().alarmDateTimeComponent.formatDate()
                }.show()
            }
            viewModel.selectRepeatMode(binding.repeatSwitch.isChecked)

            // Turning repeat on resets the selected weekdays through initSelectedWeekDay and
            // redraws the buttons. Both directions then re-run setupTimePickers, which reloads the
            // pickers from the alarm and replaces their listeners.
            binding.repeatSwitch.setOnCheckedChangeListener { p0, repeated ->
                if (repeated) {
                    viewModel.initSelectedWeekDay()
                    initWeekDayBtn()
                    binding.repeatWeekLayout.visibility = View.VISIBLE
                    binding.dateLayout.visibility = View.GONE
                } else {
                    binding.repeatWeekLayout.visibility = View.GONE
                    binding.dateLayout.visibility = View.VISIBLE
                }
                viewModel.selectRepeatMode(repeated)
                setupTimePickers(false)
            }
        }

        // On the first call this runs before the weekday listeners below are attached, so the
        // initial checked states do not call back into the view model.
        initWeekDayBtn()

        // Day numbers 1 (Sunday) to 7 (Saturday) match the indices used by initWeekDayBtn and
        // setWeekDayBtn.
        binding.sunBtn.setOnCheckedChangeListener { _, b ->
            setSelectedWeekDay(1, b)
        }

        binding.monBtn.setOnCheckedChangeListener { _, b ->
            setSelectedWeekDay(2, b)
        }

        binding.tueBtn.setOnCheckedChangeListener { _, b ->
            setSelectedWeekDay(3, b)
        }

        binding.wedBtn.setOnCheckedChangeListener { _, b ->
            setSelectedWeekDay(4, b)
        }

        binding.thuBtn.setOnCheckedChangeListener { _, b ->
            setSelectedWeekDay(5, b)
        }

        binding.friBtn.setOnCheckedChangeListener { _, b ->
            setSelectedWeekDay(6, b)
        }

        binding.satBtn.setOnCheckedChangeListener { _, b ->
            setSelectedWeekDay(7, b)
        }

        // The date label is filled even while hidden, so switching repeat off shows the current
        // date immediately.
        binding.dateTv.text = viewModel.getAlarm().alarmDateTimeComponent.formatDate()
    }

    /**
     * In wake-up mode the view model checks the change, and when it invokes its callback the
     * button is checked again. Otherwise, when setSelectedWeekDay invokes its callback, the repeat
     * switch is turned off, and the switch listener then swaps the week layout for the date
     * layout.
     */
    private fun setSelectedWeekDay(
        week: Int,
        isSelected: Boolean
    ) {
        if (isWakeUpAlarmMode) {
            viewModel.checkSelectedWeekDay(week, isSelected) {
                setWeekDayBtn(week, true)
            }
        } else {
            viewModel.setSelectedWeekDay(week, isSelected) {
                binding.repeatSwitch.isChecked = false
            }
        }
    }

    /**
     * Orders the three pickers by locale: hour, minute, AM/PM for the United States, and AM/PM,
     * hour, minute for every other locale. The pickers are removed first because addView rejects a
     * view that still has a parent.
     */
    private fun setTimePickerLayout(locale: LocaleType) {
        binding.timePickerLayout.removeAllViews()
        if (locale == LocaleType.UnitedStatesOfAmerica) {
            binding.timePickerLayout.addView(binding.hourPicker)
            binding.timePickerLayout.addView(binding.minutePicker)
            binding.timePickerLayout.addView(binding.ampmPicker)
        } else {
            binding.timePickerLayout.addView(binding.ampmPicker)
            binding.timePickerLayout.addView(binding.hourPicker)
            binding.timePickerLayout.addView(binding.minutePicker)
        }
    }

    private fun setWeekDayBtn(
        checkWeek: Int,
        isChecked: Boolean
    ) {
        when (checkWeek) {
            1 -> binding.sunBtn.isChecked = isChecked
            2 -> binding.monBtn.isChecked = isChecked
            3 -> binding.tueBtn.isChecked = isChecked
            4 -> binding.wedBtn.isChecked = isChecked
            5 -> binding.thuBtn.isChecked = isChecked
            6 -> binding.friBtn.isChecked = isChecked
            7 -> binding.satBtn.isChecked = isChecked
        }
    }

    /**
     * Runs when the user returns from the screen opened through PermissionUtil.checkPermission. It
     * checks the real overlay and notification state instead of the result code, and shows the
     * alarm settings dialog only when overlays are allowed but notifications are off.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (Settings.canDrawOverlays(this) && !EtcUtil.getNotificationsEnable(this)) {
                PermissionUtil.showAlarmSettingDialog(this)
            }
        }

    /**
     * Built once from the view model's locale on first use, so a later locale change does not
     * update the AM/PM labels.
     */
    private val formedAmPmPair: Pair<String, String> by lazy {
        TimeUtil.getAmPm(viewModel.getLocale())
    }

    /**
     * In 24-hour mode the picker is only hidden and gets no listener. Otherwise displayedValues is
     * cleared before the range is set, because NumberPicker rejects a range larger than the
     * current displayedValues array. The value then comes from amPmWithInt (0 or 1).
     */
    private fun setupAmpmPicker(is24Hour: Boolean) {
        if (is24Hour) {
            binding.ampmPicker.visibility = View.GONE
        } else {
            binding.ampmPicker.displayedValues = null
            val amPmArray = arrayOf(formedAmPmPair.first, formedAmPmPair.second)
            binding.ampmPicker.minValue = 0
            binding.ampmPicker.maxValue = 1
            binding.ampmPicker.displayedValues = amPmArray
            binding.ampmPicker.value = viewModel.getAlarm().alarmDateTimeComponent.amPmWithInt
            // Flipping AM/PM saves at once, recomputing the 24-hour value with the current minute
            // picker value.
            binding.ampmPicker.setOnValueChangedListener { _, _, _ ->
                // 변경 사항을 즉시 저장
                viewModel.setAlarmTime(
                    getHour24FromPickers(is24Hour),
                    binding.minutePicker.value
                )
            }
            binding.ampmPicker.visibility = View.VISIBLE
        }
    }

    /**
     * The range is 0–23 in 24-hour mode and 1–12 in 12-hour mode, loaded from the matching field
     * of alarmDateTimeComponent.
     */
    private fun setupHourPicker(
        is24Hour: Boolean,
        now: Calendar,
        isOnceSchedule: Boolean
    ) {
        if (is24Hour) {
            binding.hourPicker.minValue = 0
            binding.hourPicker.maxValue = 23
            binding.hourPicker.value = viewModel.getAlarm().alarmDateTimeComponent.hour
        } else {
            binding.hourPicker.minValue = 1
            binding.hourPicker.maxValue = 12
            binding.hourPicker.value = viewModel.getAlarm().alarmDateTimeComponent.hour12
        }

        // In 12-hour mode, scrolling between 11 and 12 in either direction flips AM/PM, so passing
        // 12 moves into the other half of the day. For example, 11 with AM/PM 0 scrolled to 12
        // sets AM/PM to 1, and getHour24FromPickers returns 12 (noon). Wrapping from 12 to 1
        // leaves AM/PM unchanged.
        binding.hourPicker.setOnValueChangedListener { _, oldValue, newValue ->
            // 12시간 형식일 때 오전/오후 자동 변경
            if (!is24Hour) {
                val currentAmPm = binding.ampmPicker.value

                // 11시와 12시 사이의 전환 처리
                if (oldValue == 11 && newValue == 12 || oldValue == 12 && newValue == 11) {
                    binding.ampmPicker.value = 1 - currentAmPm
                }
            }

            val newHour24 = getHour24FromPickers(is24Hour)

            // 분 선택기의 최소값을 0으로 재설정
            binding.minutePicker.minValue = 0
            // 변경 사항을 즉시 저장
            viewModel.setAlarmTime(
                newHour24,
                viewModel.getAlarm().alarmDateTimeComponent.minute
            )
        }
    }

    /**
     * The range is 0–59; each change saves the new minute together with the hour rebuilt from the
     * pickers.
     */
    private fun setupMinutePicker(is24Hour: Boolean) {
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59
        binding.minutePicker.value = viewModel.getAlarm().alarmDateTimeComponent.minute
        binding.minutePicker.setOnValueChangedListener { _, _, newVal ->
            // 변경 사항을 즉시 저장
            viewModel.setAlarmTime(
                getHour24FromPickers(is24Hour),
                newVal
            )
        }
    }

    /**
     * Reads the system 24-hour setting on every call. Calling this again replaces all three
     * listeners and reloads the pickers from the alarm, which is how the repeat switch refreshes
     * them.
     */
    private fun setupTimePickers(isOnceSchedule: Boolean) {
        val is24Hour = TimeUtil.is24Hour(this)
        val now = Calendar.getInstance()

        // 초기 AM/PM 설정
        setupAmpmPicker(is24Hour)

        // 초기 시간 설정
        setupHourPicker(is24Hour, now, isOnceSchedule)

        // 초기 분 설정
        setupMinutePicker(is24Hour)
    }

    /**
     * Previews with the view model's preview alarm: the sound service starts only if sound or
     * vibration is enabled. BALOG, PAPULATUS and BALOG_SHAKE open MiniGameActivity, and every
     * other mission opens AlarmActivity, both with the same preview alarm.
     */
    @OptIn(UnstableApi::class)
    private fun startPreviewGame() {
        viewModel.getPreviewAlarm().let {
            if (it.isAlarmSoundEnabled || it.isVibrationEnabled) {
                AlarmSoundPlayService.startAlarmPreviewService(this, it)
            }
            if (it.alarmMission.id == AlarmMissionType.BALOG.id || it.alarmMission.id == AlarmMissionType.PAPULATUS.id || it.alarmMission.id == AlarmMissionType.BALOG_SHAKE.id) {
                MiniGameActivity.startPreviewActivity(this, it)
            } else {
                AlarmActivity.startPreviewActivity(this, it)
            }
        }
    }

    /**
     * This screen never shows the base class error banner, and the network callbacks below do
     * nothing.
     */
    override fun isErrorBannerVisible(): Boolean {
        return false
    }

    override fun onNetworkConnected() {

    }

    override fun onNetworkDisconnected() {

    }

    /**
     * Registers this screen's view model with the base class error handling.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // Intent keys are shared with startActivity in the companion object; a missing flag means
        // normal mode.
        isWakeUpAlarmMode =
            intent.getBooleanExtra(ALARM_WAKEUP_INTENT_KEY, false)

        val alarm =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    ALARM_INTENT_KEY,
                    Alarm::class.java
                )
            } else {
                intent.getSerializableExtra(ALARM_INTENT_KEY) as? Alarm
            }
        // A missing or non-Alarm extra counts as creating a new alarm; the null is still passed to
        // setAlarm.
        if (alarm == null) {
            isCreateMode = true
        }
        viewModel.setAlarm(alarm)

        with(binding) {
            backBtn.setOnClickListener {
                finish()
            }
            titleInputCl.setOnClickListener {
                titleEt.showKeyboard(this@AlarmSettingActivity)
            }

            // Returning false after hiding the keyboard lets the default handling of the editor
            // action continue.
            titleEt.setOnEditorActionListener { textView, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    titleEt.hideKeyboard(this@AlarmSettingActivity)
                }
                false
            }
            // The watcher is attached before setText below, so the initial title also passes
            // through setAlarmTitle.
            titleEt.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        viewModel.setAlarmTitle(s.toString())
                    }
                },
            )
            titleEt.setText(viewModel.getAlarm().alarmTitle)

            // 시간 표출 형식 맞추기 및 반복 설정 표시
            if (viewModel.getAlarm().alarmFrequency == AlarmFrequency.WEEKLY) {
                repeatSwitch.isChecked = true
                repeatWeekLayout.visibility = View.VISIBLE
                setupTimePickers(false)
            } else {
                repeatSwitch.isChecked = false
                repeatWeekLayout.visibility = View.GONE
                setupTimePickers(true)
            }

            setRepeat()

            // The sound chooser gets the current sound id as a String, and the stored volume only
            // when sound is enabled; otherwise it gets 50, so it opens at a non-zero volume.
            alarmSoundLayout.setOnClickListener {
                soundSettingLauncher.launch(
                    AlarmSoundSelectActivity.getIntent(
                        this@AlarmSettingActivity,
                        viewModel.getAlarm().alarmSound.id.toString(),
                        if (viewModel.getAlarm().isAlarmSoundEnabled) viewModel.getAlarm().alarmSound.volume else 50
                    )
                )
            }

            // The label prefers the title of the matching entry in allAlarmSounds and falls back
            // to the title stored in the alarm when no id matches.
            val alarmSound = viewModel.allAlarmSounds.find { it.id == viewModel.getAlarm().alarmSound.id }
            if (alarmSound != null) {
                binding.soundItemTv.text = alarmSound.title
            } else {
                binding.soundItemTv.text = viewModel.getAlarm().alarmSound.title
            }
            binding.soundSwitch.isChecked = viewModel.getAlarm().isAlarmSoundEnabled
            binding.soundSwitch.setOnCheckedChangeListener { p0, enabled ->
                viewModel.setAlarmSoundEnabled(enabled)
            }

            binding.snoozeLayout.setOnClickListener {
                // The snooze screen gets repeatIntervalMin from the Alarm in the Intent, which is
                // null in create mode, not from the value currently held in the view model.
                SnoozeSettingActivity.startActivity(
                    this@AlarmSettingActivity,
                    alarm?.repeatIntervalMin,
                    snoozeSettingLauncher
                )
            }

            binding.snoozeSwitch.isChecked = viewModel.getAlarm().isSnoozeEnabled
            binding.snoozeSwitch.setOnCheckedChangeListener { p0, enabled ->
                viewModel.setSnoozeEnabled(enabled)
            }
            // The label shows the snooze interval in minutes and is refreshed again by
            // snoozeSettingLauncher.
            binding.snoozeItemTv.text = getString(
                R.string.tmnn_alarm_setting_label_noti_24, viewModel.getAlarm().repeatIntervalMin
            )
            binding.vibrateSwitch.isChecked = viewModel.getAlarm().isVibrationEnabled
            binding.vibrateSwitch.setOnCheckedChangeListener { p0, enabled ->
                viewModel.setVibrationEnabled(enabled)
            }

            // When both sound and vibration are off, the user must confirm before the snooze check
            // and save; declining keeps the screen open.
            binding.okBtn.setOnClickListener {
                if (!viewModel.getAlarm().isAlarmSoundEnabled && !viewModel.getAlarm().isVibrationEnabled) {
                    DialogUtil.show2ButtonDialog(
                        this@AlarmSettingActivity,
                        getString(R.string.view_title_alarm_ver211_popup2),
                        ""
                    ) {
                        if (it) {
                            checkSnoozeBeforeEdit()
                        }
                    }
                } else {
                    checkSnoozeBeforeEdit()
                }
            }

            binding.previewBtn.setOnClickListener {
                startPreviewGame()
            }

            // Orders the pickers after they have been set up and after setRepeat may have re-run
            // the time picker setup.
            setTimePickerLayout(viewModel.getLocale())

            // May open the overlay permission screen; overlayPermissionLauncher handles the
            // return.
            PermissionUtil.checkPermission(
                this@AlarmSettingActivity,
                overlayPermissionLauncher
            )
        }

        // Every change to the mission LiveData redraws the mission section, so the launcher
        // callback and the delete button only need to update the view model.
        viewModel.getAlarmMission().observe(this) {
            setMissionLayout(it)
        }
    }

    companion object {
        private const val ALARM_INTENT_KEY = "alarmIntentKey"
        private const val ALARM_WAKEUP_INTENT_KEY = "wakeupAlarmIntentKey"

        /**
         * Passes the alarm (null for a new one) and the wake-up flag under the keys onCreate
         * reads; the Alarm travels as a Serializable extra.
         */
        fun startActivity(
            context: Context,
            alarm: Alarm? = null,
            isWakeUpAlarmMode: Boolean = false
        ) {
            val intent = Intent(context, AlarmSettingActivity::class.java)
            intent.putExtra(ALARM_INTENT_KEY, alarm)
            intent.putExtra(
                ALARM_WAKEUP_INTENT_KEY,
                isWakeUpAlarmMode,
            )
            context.startActivity(intent)
        }
    }
}
