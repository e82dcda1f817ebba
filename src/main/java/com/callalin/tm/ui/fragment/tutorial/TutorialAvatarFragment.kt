/*
 * Lets the user pick a character from a grid of widget presets during the tutorial, then moves on
 * to the alarm step. Preset lists arrive as LiveData from the activity-scoped avatar view model,
 * and each list also updates the screen title with a nickname. Tapping a preset stores it in that
 * view model and enables the OK button. OK asks the avatar view model to save the selection with a
 * default description text, and only the save's completion callback switches the shared tutorial
 * view model to ALARM. The chosen preset id is also sent as an onboarding log event.
 */
package com.callalin.tm.ui.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.R
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.eventinfoarray
import com.callalin.tm.data.model.widget.WidgetPreset
import com.callalin.tm.databinding.FragmentTutorialAvatarBinding
import com.callalin.tm.ui.adapter.TutorialCharacterRecyclerAdapter
import com.callalin.tm.ui.viewmodel.tutorial.TutorialAvartaViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialAvatarFragment: Hilt_TutorialAvatarFragment() {
    private lateinit var binding: FragmentTutorialAvatarBinding
    private val viewModel : TutorialViewModel by activityViewModels()
    private val  avartarViewModel : TutorialAvartaViewModel by activityViewModels()
    @Inject
    lateinit var nxLogManager: NxLogManager
    /**
     * Holds the last tapped preset id for the log event, and stays -1 until a preset is tapped.
     */
    private var tempPresetId: Long = -1L

    private fun sendNxLog (presetId: Long) {
        nxLogManager.sendNxLogWithPlayerEvent(
            "onboarding",
            "onboarding-selectcharacter",
            "onboarding-selectcharacter-set",
            "onboarding-selectcharacter-set-character",
            listOf(eventinfoarray("onboarding-selectcharacter-set-character", "presetid", presetId.toString()))
        )
    }

    private fun setRecyclerviewAdapter(widgetPresets : List<WidgetPreset>){
        // The first list creates a two-column vertical grid and its adapter. Later lists go into
        // that same adapter and the whole grid is redrawn. An adapter of any other type is left
        // unchanged.
        binding.recyclerView.adapter?.let { adapter ->
            if (adapter is TutorialCharacterRecyclerAdapter) {
                adapter.widgetPresets = widgetPresets
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2,LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = TutorialCharacterRecyclerAdapter(widgetPresets) { widgetPreset ->
                if (widgetPreset.presetId != WidgetPreset.MORE_BUTTON_WIDGET_PRESET_ID) {
                    binding.okBtn.isEnabled = true
                    avartarViewModel.selectWidgetPreset(widgetPreset)
                    tempPresetId = widgetPreset.presetId
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentTutorialAvatarBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okBtn.setOnClickListener{
            val message = getString(R.string.view_tutorial_description_textbox_default01)
            avartarViewModel.saveSelectedWidgetPresetToServer(message) {
                viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.ALARM)
                viewModel.setTutorialState(TutorialFragmentType.ALARM)
            }
            // The event is logged as soon as the save is requested, without waiting for its
            // callback.
            sendNxLog(tempPresetId)
        }
        
        avartarViewModel.widgetPresets.observe(viewLifecycleOwner, Observer {
            // Uses the nickname entered earlier in the tutorial, or the widget's theme nickname
            // when that one is null or empty.
            val nickName = viewModel.tempTutorialNickName.takeIf { !it.isNullOrEmpty() } ?: viewModel.myWidget.themeNick
            binding.titleTv.text = getString(R.string.tutorial_title_select_character, nickName)
            setRecyclerviewAdapter(it)
        })
    }

}
