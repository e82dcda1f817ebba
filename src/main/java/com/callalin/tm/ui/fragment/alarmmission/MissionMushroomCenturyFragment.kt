/*
 * Lets the user set an alarm mission's difficulty level and repeat count with two seek bars,
 * writing each choice into the mission preview held by the activity-scoped AlarmSettingViewModel.
 * The level bar tints three indicator views and swaps the preview image, then stores its progress.
 * The repeat bar maps its progress to a MissionRepeatCnt value. The binding is created in
 * onCreateView and must exist before onViewCreated wires up the listeners.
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
import com.callalin.tm.databinding.FragmentAlarmMissionMushroomCenturyBinding
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionMushroomCenturyFragment : Hilt_MissionMushroomCenturyFragment() {
    /**
     * Scoped to the host activity, so every fragment in that activity shares the same
     * previewAlarmMission and sees these edits.
     */
    private val viewModel: AlarmSettingViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAlarmMissionMushroomCenturyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, so the root's layout params are not resolved against the
        // parent.
        binding = FragmentAlarmMissionMushroomCenturyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Shows the level-1 image up front, because attaching the listener below does not fire
            // for the seek bar's starting progress.
            ImageManager.setImageNoFlicker(previewIv.context, viewModel.previewFindSameLevel1, previewIv)

            levelLl.levelSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Skipped while detached, since getColorStateList needs the activity as a
                    // context.
                    activity?.let {
                        // Tint the level indicators up to the selected level and show its preview
                        when (progress) {
                            0 -> {
                                levelLl.level1Iv.backgroundTintList = it.getColorStateList(R.color.white)
                                levelLl.level2Iv.backgroundTintList = it.getColorStateList(R.color.nav_background)
                                levelLl.level3Iv.backgroundTintList = it.getColorStateList(R.color.nav_background)

                                ImageManager.setImageNoFlicker(previewIv.context, viewModel.previewFindSameLevel1, previewIv)
                            }

                            1 -> {
                                levelLl.level1Iv.backgroundTintList = it.getColorStateList(R.color.white)
                                levelLl.level2Iv.backgroundTintList = it.getColorStateList(R.color.white)
                                levelLl.level3Iv.backgroundTintList = it.getColorStateList(R.color.nav_background)

                                ImageManager.setImageNoFlicker(previewIv.context, viewModel.previewFindSameLevel2, previewIv)
                            }

                            else -> {
                                levelLl.level1Iv.backgroundTintList = it.getColorStateList(R.color.white)
                                levelLl.level2Iv.backgroundTintList = it.getColorStateList(R.color.white)
                                levelLl.level3Iv.backgroundTintList = it.getColorStateList(R.color.white)

                                ImageManager.setImageNoFlicker(previewIv.context, viewModel.previewFindSameLevel3, previewIv)
                            }
                        }
                        // Stores the raw progress (0, 1 or 2), not a level numbered from 1; if
                        // previewAlarmMission is null, the UI still changes but nothing is saved.
                        viewModel.previewAlarmMission?.balance = progress
                    }
                }

                // Left empty because only progress changes matter; touch start and stop need no
                // handling.
                override fun onStartTrackingTouch(seekBar: SeekBar?) { }
                override fun onStopTrackingTouch(seekBar: SeekBar?) { }
            })

            repeatLl.repeatSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Guards like the level bar, so no repeat count is stored while the fragment
                    // is detached.
                    if(activity != null) {
                        // For example, progress 1 stores MissionRepeatCnt.FIVE.repeat, and
                        // progress 2 or higher falls to SEVEN.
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

                override fun onStartTrackingTouch(seekBar: SeekBar?) { }
                override fun onStopTrackingTouch(seekBar: SeekBar?) { }
            })
        }

    }

}
