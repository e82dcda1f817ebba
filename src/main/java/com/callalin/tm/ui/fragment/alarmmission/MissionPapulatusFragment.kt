/*
 * Lets the user set a mission's difficulty level and repeat count with two seekbars, writing both
 * choices into the previewAlarmMission of an activity-scoped AlarmSettingViewModel. Moving the
 * level seekbar also changes the preview image's aspect ratio, tints three level indicators and
 * loads that level's preview image. The binding is created in onCreateView, and onViewCreated then
 * uses it to attach the listeners, so that order must hold.
 */
package com.callalin.tm.ui.fragment.alarmmission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.MissionRepeatCnt
import com.callalin.tm.databinding.FragmentAlarmMissionPapulatusBinding
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionPapulatusFragment : Hilt_MissionPapulatusFragment() {
    private lateinit var binding: FragmentAlarmMissionPapulatusBinding
    /**
     * Scoped to the activity, so other fragments in the same activity see the same
     * previewAlarmMission these listeners edit.
     */
    private val viewModel: AlarmSettingViewModel by activityViewModels()

    /**
     * Copies the parent's current constraints, changes only the ratio of the given child and
     * applies the set back, leaving the other constraints as they were. The ratio is a
     * "width:height" string such as "984:1113".
     */
    private fun setDimensionRatio(parent: ConstraintLayout, viewID: Int, ratio: String) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(parent)
        constraintSet.setDimensionRatio(viewID, ratio)
        constraintSet.applyTo(parent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent, so the root view is not attached here and the fragment manager
        // attaches it.
        binding = FragmentAlarmMissionPapulatusBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Shows the level-1 image first. The listener below replaces it only when the progress
            // changes.
            ImageManager.setImageNoFlicker(previewIv.context, viewModel.previewPapulLevel1, previewIv)
            // Seekbar position selects the difficulty level shown in the preview
            levelLl.levelSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Colour lookups need the activity, so a detached fragment skips both the view
                    // update and the view model write.
                    activity?.let { activity ->
                        when (progress) {
                            0 -> {
                                // Level 1 uses a 984:1113 frame, and the other levels share
                                // 984:1167, so the preview's height changes only when moving to or
                                // from level 1.
                                setDimensionRatio(parentCl, R.id.preview_iv, "984:1113")
                                levelLl.level1Iv.backgroundTintList = activity.getColorStateList(R.color.white)
                                levelLl.level2Iv.backgroundTintList = activity.getColorStateList(R.color.c_666666)
                                levelLl.level3Iv.backgroundTintList = activity.getColorStateList(R.color.c_666666)
                                ImageManager.setImageNoFlicker(previewIv.context, viewModel.previewPapulLevel1, previewIv)
                            }
                            1 -> {
                                setDimensionRatio(parentCl, R.id.preview_iv, "984:1167")
                                levelLl.level1Iv.backgroundTintList = activity.getColorStateList(R.color.white)
                                levelLl.level2Iv.backgroundTintList = activity.getColorStateList(R.color.white)
                                levelLl.level3Iv.backgroundTintList = activity.getColorStateList(R.color.c_666666)
                                ImageManager.setImageNoFlicker(previewIv.context, viewModel.previewPapulLevel2, previewIv)
                            }
                            else -> {
                                setDimensionRatio(parentCl, R.id.preview_iv, "984:1167")
                                levelLl.level1Iv.backgroundTintList = activity.getColorStateList(R.color.white)
                                levelLl.level2Iv.backgroundTintList = activity.getColorStateList(R.color.white)
                                levelLl.level3Iv.backgroundTintList = activity.getColorStateList(R.color.white)
                                ImageManager.setImageNoFlicker(previewIv.context, viewModel.previewPapulLevel3, previewIv)
                            }
                        }
                        // Stores the raw progress (0, 1 or 2) as the balance. If there is no
                        // preview mission, nothing is stored.
                        viewModel.previewAlarmMission.apply {
                            this?.balance = progress
                        }
                    }
                }

                // Empty because the interface requires these methods, and only progress changes
                // matter here.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })

            repeatLl.repeatSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The activity goes unused here, but the same guard skips the update while the
                    // fragment is detached.
                    activity?.let {
                        // Maps progress 0 to THREE, 1 to FIVE and any other value to SEVEN, and
                        // stores that entry's repeat value, not the seekbar position.
                        when (progress) {
                            0 -> viewModel.previewAlarmMission.apply { this?.repeatCnt = MissionRepeatCnt.THREE.repeat }
                            1 -> viewModel.previewAlarmMission.apply { this?.repeatCnt = MissionRepeatCnt.FIVE.repeat }
                            else -> viewModel.previewAlarmMission.apply { this?.repeatCnt = MissionRepeatCnt.SEVEN.repeat }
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
