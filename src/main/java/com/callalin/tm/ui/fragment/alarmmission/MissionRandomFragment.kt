/*
 * Sets up a random mission with fixed settings and no controls to change them. When the view is
 * created, it resets previewAlarmMission to the THREE repeat count and balance 0, then shows that
 * count. It also displays the level-1 random preview image and a short toast.
 */
package com.callalin.tm.ui.fragment.alarmmission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.MissionRepeatCnt
import com.callalin.tm.databinding.FragmentAlarmMissionRandomBinding
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionRandomFragment : Hilt_MissionRandomFragment() {
    private val viewModel: AlarmSettingViewModel by activityViewModels()
    private lateinit var binding: FragmentAlarmMissionRandomBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAlarmMissionRandomBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the view model is shared with the activity, this overwrites any values an
        // earlier mission screen stored. If previewAlarmMission is null, both writes are skipped.
        viewModel.previewAlarmMission?.repeatCnt = MissionRepeatCnt.THREE.repeat
        viewModel.previewAlarmMission?.balance = 0
        binding.apply {
            // Reads the count back from the view model, so it shows the value just written.
            repeatCountTv.text = viewModel.previewAlarmMission?.repeatCnt.toString()
            previewIv.let { imageView ->
                ImageManager.setImageNoFlicker(
                    imageView.context,
                    viewModel.previewRandomLevel1,
                    imageView
                )
            }
            // The toast is shown only while an activity is attached.
            activity?.let {
                Toast.makeText(it, getString(R.string.alarmsetting_image_32), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
