/*
 * Shows a list of alarm sounds with a 0 to 10 volume seek bar, plays a sound when it is tapped,
 * and returns the chosen sound as the activity result. onCreate reads the starting sound id and
 * volume percent from the intent into the view model. It then wires the buttons, the seek bar and
 * the list, and collects the flows while started. The seek bar, the volume keys and the save
 * button share viewModel.alarmSoundVolume, a percent equal to ten times the seek bar step. The
 * original music volume is saved when the seek bar is set up and restored on destroy.
 */
package com.callalin.tm.ui.activity.alarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.callalin.tm.data.mapper.mapToAlarmSound
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ActivityAlarmSoundListBinding
import com.callalin.tm.ui.adapter.alarm.AlarmSoundListAdapter
import com.callalin.tm.ui.viewmodel.alarm.AlarmSoundViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.VolumeHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AlarmSoundSelectActivity : Hilt_AlarmSoundSelectActivity() {

    /**
     * Set in setAdapter during onCreate, before the flow collectors that submit lists to it are
     * started.
     */
    internal lateinit var alarmSoundListAdapter: AlarmSoundListAdapter
    /**
     * Created in setVolumeHelper, called from setLayout, so it exists before any list tap or
     * volume key press uses it.
     */
    private lateinit var volumeHelper: VolumeHelper
    internal val binding by lazy { ActivityAlarmSoundListBinding.inflate(layoutInflater) }
    internal val viewModel: AlarmSoundViewModel by viewModels()
    /**
     * Cleared after the first list commit so the scroll to the selected item happens once.
     */
    internal var isOneShot = true

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> = getBaseViewModelArray(viewModel)
    override fun isErrorBannerVisible(): Boolean = false

    companion object {
        const val ALARM_SOUND = "ALARM_SOUND"
        private const val ALARM_MUSIC_ID = "ALARM_MUSIC_ID"
        private const val ALARM_SOUND_VOLUME = "ALARM_SOUND_VOLUME"

        /**
         * Builds the launch intent with the volume as a percent; the result comes back under
         * ALARM_SOUND.
         */
        fun getIntent(context: Context, alarmId: String, volume: Int): Intent {
            return Intent(context, AlarmSoundSelectActivity::class.java).apply {
                putExtra(ALARM_MUSIC_ID, alarmId)
                putExtra(ALARM_SOUND_VOLUME, volume)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        val alarmId = intent.getStringExtra(ALARM_MUSIC_ID)
        viewModel.initSelected(alarmId ?: "")

        viewModel.alarmSoundVolume = intent.getIntExtra(ALARM_SOUND_VOLUME, 50)
        // A missing extra gives 50; a zero or negative volume would start the seek bar at step 0,
        // so it is raised to 10 percent, which is step 1.
        if (viewModel.alarmSoundVolume <= 0) {
            viewModel.alarmSoundVolume = 10
        }

        // setLayout runs before setAdapter so volumeHelper is created before the adapter's tap
        // callback can use it.
        setLayout()
        setAdapter()

        lifecycleScope.launch {
            // Collection stops at onStop and restarts at onStart, re-collecting both flows each
            // time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectAlarmSounds()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the volume saved in setVolumeHelper and stops playback; any exception thrown
        // here is swallowed.
        try {
            volumeHelper.restoreMusicOriginalVolume()
            viewModel.stopSound()
        } catch (e: Exception) {
        }
    }

    private fun setAdapter() {
        alarmSoundListAdapter = AlarmSoundListAdapter(
            localeManager,
            { item ->
                volumeHelper.setAlarmVolumeByPercentage(viewModel.alarmSoundVolume)
                viewModel.playItem(item)
            }
        )

        binding.recyclerView.apply {
            adapter = alarmSoundListAdapter
            layoutManager = LinearLayoutManager(context)
            // 아이템 변경 애니메이션 비활성화
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun setLayout() {
        // 뒤로가기 버튼
        binding.backBtn.setOnClickListener {
            finish()
        }

        // 저장 버튼
        binding.saveBtn.setOnClickListener {
            val selectedBGM = viewModel.selectedBGMItem
            // Without a selection the screen closes with RESULT_CANCELED and no extra.
            if (selectedBGM == null) {
                setResult(RESULT_CANCELED)
                finish()
                return@setOnClickListener
            }
            // Falls back to the US locale when none is set.
            val locale = localeManager.locale ?: LocaleType.UnitedStatesOfAmerica

            // The returned sound carries the current volume percent, so step 7 gives 70.
            val alarmSound: AlarmSound = selectedBGM.bgmInfo.mapToAlarmSound(locale, viewModel.alarmSoundVolume)
            Timber.d("save alarmSound: $alarmSound ")
            val resultIntent = Intent().apply {
                putExtra(ALARM_SOUND, alarmSound)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }


        // ============ 볼륨 조절 설정
        binding.alarmVolumeSeekbar.setVolumeHelper()
        // Posted so the fill is drawn after layout, when seekBarIv has a measured width.
        binding.seekBarProgressIv.post {
            drawSeekBar(binding.alarmVolumeSeekbar.progress)
        }
    }

    private fun SeekBar.setVolumeHelper() {
        volumeHelper = VolumeHelper(this@AlarmSoundSelectActivity)

        min = 0
        max = 10
        // Percent to step by integer division, so 55 becomes step 5.
        progress = viewModel.alarmSoundVolume / 10

        // Saved once here so onDestroy can restore it.
        volumeHelper.saveMusicOriginalVolume()

        setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 음소거 상태로 만들지 않기 위함.
                if (progress == 0) {
                    // Setting progress to 1 fires this listener again, which then stores and
                    // applies 10 percent.
                    seekBar?.progress = 1
                    return
                }
                // Step 3 stores and applies 30 percent.
                viewModel.alarmSoundVolume = progress * 10
                volumeHelper.setAlarmVolumeByPercentage(progress * 10)
                if (progress >= 0) {
                    drawSeekBar(progress)
                }
            }

        })
    }

    private fun drawSeekBar(progress: Int) {
        binding.seekBarProgressIv.visibility = View.VISIBLE


        /** seekbar progress 계산
         *
         *               (1.) 뷰의 너비      (2.) progress
         * progress % :  1440(px)       :    10(progress)    ==> 1:0.00694444
         *               (1.) 뷰의 너비  (2.) 계산해야할 너비
         * 계산해야할 너비: 1440(px)   :    X          ==> X = (1440 * (2.)progress) / 10
         */
        val params = binding.seekBarProgressIv.layoutParams
        // The fill width is the track width times the step over ten, so a 1080 px track at step 4
        // gives 432 px.
        params.width = ( binding.seekBarIv.width * progress) / 10
        binding.seekBarProgressIv.layoutParams = params
    }

    // 수동 볼륨 조절
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true keeps these keys from the default volume handling; the seek bar listener
        // applies the change instead.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                adjustSeekBar(true)
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                adjustSeekBar(false)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    // 볼륨 버튼 위, 아래 누름에 연동돼도록, seekBar 조절
    private fun adjustSeekBar(up: Boolean) {
        val max = volumeHelper.maxVolume
        // The seek bar always runs from 0 to 10, so each key press moves it by one step whatever
        // the device's maximum volume.
        val step = 1
        // Moves one seek bar step per key press.
        val vol = binding.alarmVolumeSeekbar.progress + if (!up) -step else step
        // The value is clamped to the seek bar range; reaching 0 is bumped back to 1 by the
        // listener.
        binding.alarmVolumeSeekbar.progress = vol.coerceIn(0, binding.alarmVolumeSeekbar.max)
    }

    override fun onNetworkConnected() { /* no-op */ }
    override fun onNetworkDisconnected() { /* no-op */ }

}
