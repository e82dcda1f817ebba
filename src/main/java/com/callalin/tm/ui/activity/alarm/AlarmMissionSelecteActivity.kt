/*
 * The alarm arrives as a Serializable extra and is stored in AlarmSettingViewModel, which then
 * supplies the mission list. Each list emission installs a new AlarmMissionSelectionAdapter built
 * with the current alarm. Tapping a mission launches its settings screen for a result. The preview
 * action plays the mission on a copy of the alarm. A successful settings result is passed straight
 * back to this activity's caller and ends the screen. Any other result keeps the list open.
 */
package com.callalin.tm.ui.activity.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.databinding.ActivityAlarmMissionListBinding
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.adapter.alarm.AlarmMissionSelectionAdapter
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Mission list of an alarm. A tapped mission opens its settings (AlarmMissionSettingActivity);
 * the mission saved there is handed back to the alarm screen under ALARM_MISSION_INTENT_KEY.
 */
@AndroidEntryPoint
class AlarmMissionSelecteActivity : Hilt_AlarmMissionSelecteActivity() {
    companion object {
        private const val ALARM_INTENT_KEY = "alarmIntentKey"
        const val ALARM_MISSION_INTENT_KEY = "ALARM_MISSION_INTENT_KEY"

        fun getIntent(context: Context, alarm: Alarm): Intent {
            return Intent(context, AlarmMissionSelecteActivity::class.java).apply {
                // The alarm travels as a Serializable, so the receiver reads it back out of the
                // extras rather than sharing the caller's object.
                putExtra(ALARM_INTENT_KEY, alarm)
            }
        }
    }

    @Inject
    lateinit var appStateManager: AppStateManager

    private lateinit var binding: ActivityAlarmMissionListBinding
    private val viewModel: AlarmSettingViewModel by viewModels()

    /**
     * The mission set on the settings screen is passed on unchanged to the alarm screen.
     */
    private val missionSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (Activity.RESULT_OK == activityResult.resultCode) {
                // The settings screen's data is forwarded unchanged. Cancelling that screen leaves
                // this list open, so another mission can be chosen.
                setResult(Activity.RESULT_OK, activityResult.data)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmMissionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // The typed getSerializableExtra exists only from Android 13. Older versions use the
        // untyped call with a safe cast, where a value of the wrong type becomes null.
        val alarm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ALARM_INTENT_KEY, Alarm::class.java)
        } else {
            intent.getSerializableExtra(ALARM_INTENT_KEY) as? Alarm
        }
        // The alarm is stored before the missions are observed, because the adapter and both
        // handlers read it back through getAlarm().
        viewModel.setAlarm(alarm)

        binding.backBtn.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A new adapter is built for each emission, so every adapter holds the alarm as it is at
        // that moment.
        viewModel.getAlarmMissions().observe(this) { alarmMissions ->
            binding.recyclerView.adapter = AlarmMissionSelectionAdapter(
                alarmMissions,
                viewModel.getAlarm(),
                onClickItem = { alarmMission ->
                    missionSettingLauncher.launch(
                        AlarmMissionSettingActivity.getIntent(this, viewModel.getAlarm(), alarmMission)
                    )
                },
                onPreviewItem = { alarmMission -> startPreviewGame(alarmMission) }
            )
        }
    }

    /**
     * Same preview as on the alarm screen, on a copy of the alarm with the tapped mission.
     */
    @OptIn(UnstableApi::class)
    private fun startPreviewGame(alarmMission: AlarmMission) {
        val previewAlarm = viewModel.getAlarm().copy()
        // The mission is set on the object returned by copy(), and that object is what both
        // preview paths receive.
        previewAlarm.alarmMission = alarmMission
        // The preview service starts only when sound or vibration is enabled; a preview screen
        // opens in either case.
        if (previewAlarm.isAlarmSoundEnabled || previewAlarm.isVibrationEnabled) {
            AlarmSoundPlayService.startAlarmPreviewService(this, previewAlarm)
        }
        // These three mission ids open the mini-game preview; every other id opens the regular
        // alarm preview.
        if (alarmMission.id == AlarmMissionType.BALOG.id || alarmMission.id == AlarmMissionType.PAPULATUS.id || alarmMission.id == AlarmMissionType.BALOG_SHAKE.id) {
            MiniGameActivity.startPreviewActivity(this, previewAlarm)
        } else {
            AlarmActivity.startPreviewActivity(this, previewAlarm)
        }
    }

    override fun isErrorBannerVisible(): Boolean {
        // No error banner is shown on this screen.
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
