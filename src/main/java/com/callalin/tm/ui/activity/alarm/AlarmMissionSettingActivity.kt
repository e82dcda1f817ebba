/*
 * Lets the user tune one alarm mission and preview it before saving. getIntent packs the alarm and
 * the mission as serializable extras, and onCreate reads them back. It keeps a copy of the mission
 * in AlarmSettingViewModel as previewAlarmMission and adds the settings fragment chosen by the
 * mission id. The preview button opens the screen that plays the mission, using the alarm the view
 * model returns for preview. The save button hands the edited copy back to the caller as the
 * result.
 */
package com.callalin.tm.ui.activity.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.databinding.ActivityAlarmMissionSettingBinding
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.fragment.alarmmission.MissionBalogFragment
import com.callalin.tm.ui.fragment.alarmmission.MissionMushroomCenturyFragment
import com.callalin.tm.ui.fragment.alarmmission.MissionPapulatusFragment
import com.callalin.tm.ui.fragment.alarmmission.MissionPlusInputFragment
import com.callalin.tm.ui.fragment.alarmmission.MissionRandomFragment
import com.callalin.tm.ui.fragment.alarmmission.MissionSameArrowFragment
import com.callalin.tm.ui.fragment.alarmmission.MissionSameCardFragment
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Level and repeat settings of one mission. The mission's fragment edits
 * AlarmSettingViewModel.previewAlarmMission; save returns it under ALARM_MISSION_INTENT_KEY.
 */
@AndroidEntryPoint
class AlarmMissionSettingActivity : Hilt_AlarmMissionSettingActivity() {
    companion object {
        private const val ALARM_INTENT_KEY = "alarmIntentKey"
        private const val ALARM_MISSION_KEY = "alarmMissionKey"

        /**
         * The keys are private, so this is the only way to build an intent this screen can read.
         * Both values must be Serializable, because onCreate reads them with getSerializableExtra.
         */
        fun getIntent(context: Context, alarm: Alarm, alarmMission: AlarmMission): Intent {
            return Intent(context, AlarmMissionSettingActivity::class.java).apply {
                putExtra(ALARM_INTENT_KEY, alarm)
                putExtra(ALARM_MISSION_KEY, alarmMission)
            }
        }
    }

    @Inject
    lateinit var appStateManager: AppStateManager

    private lateinit var binding: ActivityAlarmMissionSettingBinding
    private val viewModel: AlarmSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmMissionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // API 33 and up has the typed getSerializableExtra. Older versions use the deprecated
        // untyped call with a safe cast, so a value of the wrong type gives null rather than an
        // exception.
        val alarm: Alarm?
        val alarmMission: AlarmMission?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            alarm = intent.getSerializableExtra(ALARM_INTENT_KEY, Alarm::class.java)
            alarmMission = intent.getSerializableExtra(ALARM_MISSION_KEY, AlarmMission::class.java)
        } else {
            alarm = intent.getSerializableExtra(ALARM_INTENT_KEY) as? Alarm
            alarmMission = intent.getSerializableExtra(ALARM_MISSION_KEY) as? AlarmMission
        }
        // Only the mission is required, since without it there is nothing to edit; a null alarm
        // still goes on to setAlarm.
        if (alarmMission == null) {
            finish()
            return
        }
        viewModel.setAlarm(alarm)
        // The fragments change this copy; the alarm keeps its mission until the result is used.
        if (viewModel.previewAlarmMission == null) {
            viewModel.previewAlarmMission = alarmMission.copy()
        }

        binding.titleTv.text = getString(alarmMission.title)
        binding.backBtn.setOnClickListener { finish() }
        binding.previewBtn.setOnClickListener { startPreviewGame() }
        // Back finishes without setResult, so the caller gets RESULT_CANCELED; only save returns
        // the edited copy.
        binding.saveBtn.setOnClickListener {
            val intent = Intent()
            intent.putExtra(AlarmMissionSelecteActivity.ALARM_MISSION_INTENT_KEY, viewModel.previewAlarmMission)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // After recreation the fragment manager restores the fragment, so a new one is added only
        // on the first create. An id not matched in getMissionFragment adds no fragment, and the
        // screen then shows only the title and the buttons.
        if (savedInstanceState == null) {
            getMissionFragment(alarmMission)?.let { fragment ->
                supportFragmentManager
                    .beginTransaction()
                    .replace(binding.fragmentContainer.id, fragment)
                    .commit()
            }
        }
    }

    /**
     * BALOG and BALOG_SHAKE share one settings fragment. Each call builds a new fragment without
     * arguments.
     */
    private fun getMissionFragment(alarmMission: AlarmMission): Fragment? {
        return when (alarmMission.id) {
            AlarmMissionType.SAME_ARROW.id -> MissionSameArrowFragment()
            AlarmMissionType.MUSHROOM_CENTURY.id -> MissionMushroomCenturyFragment()
            AlarmMissionType.SAME_CARD.id -> MissionSameCardFragment()
            AlarmMissionType.PLUS_INPUT.id -> MissionPlusInputFragment()
            AlarmMissionType.BALOG.id, AlarmMissionType.BALOG_SHAKE.id -> MissionBalogFragment()
            AlarmMissionType.PAPULATUS.id -> MissionPapulatusFragment()
            AlarmMissionType.RANDOM.id -> MissionRandomFragment()
            else -> null
        }
    }

    @OptIn(UnstableApi::class)
    private fun startPreviewGame() {
        // Sound or vibration plays through the preview service only when the alarm has one of them
        // switched on. The three game missions run in MiniGameActivity, whose finish stops that
        // service; every other mission uses AlarmActivity. Example: a PLUS_INPUT mission with
        // sound and vibration off starts no service and opens AlarmActivity.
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
     * This screen shows no error banner and ignores network changes. The setting view model is
     * still handed to the error handling.
     */
    override fun isErrorBannerVisible(): Boolean {
        return false
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
