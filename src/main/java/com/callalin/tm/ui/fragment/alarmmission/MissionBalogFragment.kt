/*
 * Lets the user pick a level for the Balog alarm mission with a seek bar and shows a preview of
 * that level. The fragment shares AlarmSettingViewModel with its host activity. It reads three
 * preview image sources from that model and writes the chosen progress into
 * previewAlarmMission.balance, so the activity and any other fragment using the same model see the
 * choice. The level-1 preview appears when the view is created. After that, each seek-bar change
 * tints the level markers up to the chosen one mint, leaves the rest gray and swaps the preview
 * image.
 */
package com.callalin.tm.ui.fragment.alarmmission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.callalin.tm.R
import com.callalin.tm.databinding.FragmentAlarmMissionBalogBinding
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.util.image.ImageManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionBalogFragment: Fragment() {

    private lateinit var binding: FragmentAlarmMissionBalogBinding
    /**
     * activityViewModels scopes the model to the host activity, so its state outlives this
     * fragment and is shared with the activity's other fragments.
     */
    private val viewModel: AlarmSettingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Kept in a field because onViewCreated and the seek-bar listener reach the views through
        // it.
        binding = FragmentAlarmMissionBalogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // This is shown before any seek-bar event and matches the progress-0 branch below.
            ImageManager.setImageNoFlicker(
                previewIv.context,
                viewModel.previewBalrogLevel1,
                previewIv
            )

            // The handler runs for both user drags and programmatic progress changes, since
            // fromUser is not checked.
            levelLl.levelSeekbar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Colors are resolved through the activity, so nothing updates while the
                    // fragment is detached.
                    activity?.let {
                        // Highlight the level markers up to the chosen level and preview its image
                        when (progress) {
                            // Progress 0 means level 1, so only the first marker turns mint.
                            0 -> {
                                levelLl.level1Iv.backgroundTintList = it.getColorStateList(R.color.mint)
                                levelLl.level2Iv.backgroundTintList = it.getColorStateList(R.color.gray_500)
                                levelLl.level3Iv.backgroundTintList = it.getColorStateList(R.color.gray_500)
                                ImageManager.setImageNoFlicker(
                                    previewIv.context,
                                    viewModel.previewBalrogLevel1,
                                    previewIv
                                )
                            }
                            // Progress 1 means level 2, so markers one and two turn mint and the
                            // third stays gray.
                            1 -> {
                                levelLl.level1Iv.backgroundTintList = it.getColorStateList(R.color.mint)
                                levelLl.level2Iv.backgroundTintList = it.getColorStateList(R.color.mint)
                                levelLl.level3Iv.backgroundTintList = it.getColorStateList(R.color.gray_500)
                                ImageManager.setImageNoFlicker(
                                    previewIv.context,
                                    viewModel.previewBalrogLevel2,
                                    previewIv
                                )
                            }
                            else -> {
                                // Any other progress, such as 2, lights all three markers and
                                // shows the level-3 preview.
                                levelLl.level1Iv.backgroundTintList = it.getColorStateList(R.color.mint)
                                levelLl.level2Iv.backgroundTintList = it.getColorStateList(R.color.mint)
                                levelLl.level3Iv.backgroundTintList = it.getColorStateList(R.color.mint)
                                ImageManager.setImageNoFlicker(
                                    previewIv.context,
                                    viewModel.previewBalrogLevel3,
                                    previewIv
                                )
                            }
                        }
                        // The raw progress is stored, so level 3 is saved as balance 2. Nothing is
                        // saved when previewAlarmMission is null, and only the preview changes
                        // then.
                        viewModel.previewAlarmMission?.apply {
                            balance = progress
                        }
                    }

                }
                // These methods are empty because the interface requires them and only progress
                // changes matter here.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }
}
