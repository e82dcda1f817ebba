/*
 * Lets the user set an alarm mission's difficulty and repeat count with two seek bars. Each choice
 * is written straight into the previewAlarmMission held by the activity-scoped
 * AlarmSettingViewModel. onCreateView must run first, so the lateinit binding exists before
 * onViewCreated loads the starting preview and attaches the listeners. The level bar retints three
 * indicator views, swaps the preview image and stores its raw progress as balance. The repeat bar
 * maps its progress to a MissionRepeatCnt constant, and neither bar writes anything until its
 * progress changes.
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
import com.callalin.tm.databinding.FragmentAlarmMissionSameArrowBinding
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.util.image.ImageManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionSameArrowFragment : Hilt_MissionSameArrowFragment() {

    private lateinit var binding: FragmentAlarmMissionSameArrowBinding
    /**
     * Scoped to the host activity, so this AlarmSettingViewModel instance and its
     * previewAlarmMission are shared with the activity and any other fragment there that asks for
     * it.
     */
    private val viewModel by activityViewModels<AlarmSettingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The lateinit binding is assigned here, and onViewCreated reads it, so touching it before
        // this point would throw.
        binding = FragmentAlarmMissionSameArrowBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding.apply {
            // Starts on the level-1 preview, the same image the progress-0 branch shows, but the
            // indicator tints and balance stay as they are until the bar first reports a change.
            ImageManager.setImageNoFlicker(binding.previewIv.context, viewModel.previewRunLevel1, binding.previewIv)

            this.levelLl.levelSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Colour lookups need the activity, so callbacks that arrive while the
                    // fragment is detached are dropped without changing tints, preview or balance.
                    val activity = activity ?: return
                    // Tint the level indicators and show the preview for the chosen level
                    when (progress) {
                        // Progress 1 reddens only the third indicator and shows the level-2
                        // preview, while progress 0 reddens the second and third, so a higher
                        // progress leaves fewer indicators red.
                        1 -> {
                            levelLl.level1Iv.backgroundTintList =
                                activity.getColorStateList(R.color.gray_4)
                            levelLl.level2Iv.backgroundTintList =
                                activity.getColorStateList(R.color.gray_4)
                            levelLl.level3Iv.backgroundTintList =
                                activity.getColorStateList(R.color.red)

                            ImageManager.setImageNoFlicker(binding.previewIv.context, viewModel.previewRunLevel2, binding.previewIv)
                        }
                        0 -> {
                            levelLl.level1Iv.backgroundTintList =
                                activity.getColorStateList(R.color.gray_4)
                            levelLl.level2Iv.backgroundTintList =
                                activity.getColorStateList(R.color.red)
                            levelLl.level3Iv.backgroundTintList =
                                activity.getColorStateList(R.color.red)

                            ImageManager.setImageNoFlicker(binding.previewIv.context, viewModel.previewRunLevel1, binding.previewIv)
                        }
                        else -> {
                            // Any other progress, for example 2, grays all three indicators and
                            // shows the level-3 preview.
                            levelLl.level1Iv.backgroundTintList =
                                activity.getColorStateList(R.color.gray_4)
                            levelLl.level2Iv.backgroundTintList =
                                activity.getColorStateList(R.color.gray_4)
                            levelLl.level3Iv.backgroundTintList =
                                activity.getColorStateList(R.color.gray_4)

                            ImageManager.setImageNoFlicker(binding.previewIv.context, viewModel.previewRunLevel3, binding.previewIv)
                        }
                    }

                    // The raw progress is stored, so a move to 2 sets balance to 2. If
                    // previewAlarmMission is null, the safe call skips the write and the choice is
                    // not recorded anywhere.
                    viewModel.previewAlarmMission?.balance = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

            // Progress 0 selects THREE, 1 selects FIVE and any other value selects SEVEN, and that
            // constant's repeat value is written into repeatCnt.
            this.repeatLl.repeatSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // The activity is not used below; this guard only stops repeatCnt from being
                    // written while the fragment is detached.
                    activity ?: return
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
