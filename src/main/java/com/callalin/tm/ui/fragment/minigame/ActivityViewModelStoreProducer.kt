package com.callalin.tm.ui.fragment.minigame

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// from class: com.callalin.tm.ui.fragment.minigame.MiniGamePapulatusFragment$special$$inlined$activityViewModels$default$1
internal class ActivityViewModelStoreProducer(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The activity's store lets fragments share one instance; throws if the fragment is
        // detached.
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
