/*
 * Shows the find-same-card preview and lets one seek bar choose how many times the mission
 * repeats. The choice is written into previewAlarmMission on the activity-scoped
 * AlarmSettingViewModel. onCreateView assigns the lateinit binding, which onViewCreated then uses
 * to load the preview image and attach the listener. Touch start and stop are ignored, so only
 * progress changes have any effect.
 */
package com.callalin.tm.ui.fragment.alarmmission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels

import com.callalin.tm.data.model.alarm.MissionRepeatCnt
import com.callalin.tm.databinding.FragmentAlarmMissionSameCardBinding
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.util.image.ImageManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionSameCardFragment : Hilt_MissionSameCardFragment() {

    private lateinit var binding: FragmentAlarmMissionSameCardBinding
    private val viewModel by activityViewModels<AlarmSettingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAlarmMissionSameCardBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The preview image is set once here, and the seek bar never changes it.
            ImageManager.setImageNoFlicker(binding.previewIv.context, viewModel.previewFindSameCard1, binding.previewIv)

            this.repeatLl.repeatSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Drops callbacks while the fragment is detached. The activity itself is not
                    // used, and a null previewAlarmMission makes each branch below skip its write.
                    activity ?: return
                    // Progress 0 picks THREE, 1 picks FIVE and anything else, for example 2, picks
                    // SEVEN. The chosen constant's repeat value goes into repeatCnt.
                    when (progress) {
                        1 -> {
                            viewModel.previewAlarmMission?.repeatCnt =
                                MissionRepeatCnt.FIVE.repeat
                        }
                        0 -> {
                            viewModel.previewAlarmMission?.repeatCnt =
                                MissionRepeatCnt.THREE.repeat
                        }
                        else -> {
                            viewModel.previewAlarmMission?.repeatCnt =
                                MissionRepeatCnt.SEVEN.repeat
                        }
                    }

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }
    }
}
