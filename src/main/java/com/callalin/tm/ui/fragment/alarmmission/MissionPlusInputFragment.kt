/*
 * Lets the user choose a difficulty level and a repeat count for an alarm mission using two seek
 * bars. Each choice is written straight into previewAlarmMission on the activity-scoped
 * AlarmSettingViewModel. The level bar also recolours three level indicators and swaps the preview
 * image between the view model's three calculate-level images. The repeat bar maps its position to
 * one of the MissionRepeatCnt values. Neither seek bar's position is set here, so the starting
 * preview must match the bar's default position.
 */
package com.callalin.tm.ui.fragment.alarmmission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.MissionRepeatCnt
import com.callalin.tm.databinding.FragmentAlarmMissionPlusInputBinding
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionPlusInputFragment : Hilt_MissionPlusInputFragment() {
    /**
     * Scoped to the host activity, so changes to previewAlarmMission are seen by any other
     * fragment of the same activity that obtains the view model through activityViewModels.
     */
    private val viewModel: AlarmSettingViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAlarmMissionPlusInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container.
        binding = FragmentAlarmMissionPlusInputBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching a change listener does not fire it, so the level-1 preview for progress 0 is
        // set here directly.
        binding.previewIv.let { imageView ->
            ImageManager.setImageNoFlicker(
                imageView.context,
                viewModel.previewCalculateLevel1,
                imageView
            )
        }
        binding.apply {
            // Maps progress to a level: 0 is level 1, 1 is level 2, and any other value is level
            // 3. Every indicator up to the chosen level gets the highlight tint and the rest stay
            // grey. For example, progress 1 highlights level1Iv and level2Iv, leaves level3Iv
            // grey, and shows the level-2 preview.
            levelLl.levelSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // When the fragment is detached, activity is null and the whole block is
                    // skipped, including the balance write.
                    activity?.let { activity ->
                        when (progress) {
                            0 -> {
                                levelLl.level1Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.nexon_83d101)
                                levelLl.level2Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.dark_G50)
                                levelLl.level3Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.dark_G50)
                                previewIv.let { imageView ->
                                    ImageManager.setImageNoFlicker(
                                        imageView.context,
                                        viewModel.previewCalculateLevel1,
                                        imageView
                                    )
                                }
                            }

                            1 -> {
                                levelLl.level1Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.nexon_83d101)
                                levelLl.level2Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.nexon_83d101)
                                levelLl.level3Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.dark_G50)
                                previewIv.let { imageView ->
                                    ImageManager.setImageNoFlicker(
                                        imageView.context,
                                        viewModel.previewCalculateLevel2,
                                        imageView
                                    )
                                }
                            }

                            else -> {
                                levelLl.level1Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.nexon_83d101)
                                levelLl.level2Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.nexon_83d101)
                                levelLl.level3Iv.backgroundTintList =
                                    activity.getColorStateList(R.color.nexon_83d101)
                                previewIv.let { imageView ->
                                    ImageManager.setImageNoFlicker(
                                        imageView.context,
                                        viewModel.previewCalculateLevel3,
                                        imageView
                                    )
                                }
                            }
                        }
                        // Stores the raw progress, not the level number, so progress 2 stores
                        // balance 2. If previewAlarmMission is null, only this write is skipped
                        // and the UI still updates.
                        viewModel.previewAlarmMission?.balance = progress
                    }
                }

                // Only live progress changes matter, so the start and end of a touch need no
                // handling.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            // Position 0 maps to THREE, 1 to FIVE and any other value to SEVEN. Unlike the level
            // bar, this stores the enum's repeat value rather than the progress.
            repeatLl.repeatSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // The activity itself is unused. The guard only skips the write while the
                    // fragment is detached.
                    activity?.let {
                        when (progress) {
                            0 -> {
                                viewModel.previewAlarmMission?.repeatCnt = MissionRepeatCnt.THREE.repeat
                            }

                            1 -> {
                                viewModel.previewAlarmMission?.repeatCnt = MissionRepeatCnt.FIVE.repeat
                            }

                            else -> {
                                viewModel.previewAlarmMission?.repeatCnt = MissionRepeatCnt.SEVEN.repeat
                            }
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }
}
