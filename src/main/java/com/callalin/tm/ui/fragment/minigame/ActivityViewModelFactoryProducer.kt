package com.callalin.tm.ui.fragment.minigame

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// from class: com.callalin.tm.ui.fragment.minigame.MiniGamePapulatusFragment$special$$inlined$activityViewModels$default$3
internal class ActivityViewModelFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's default factory matches the activity-scoped store; throws
        // IllegalStateException if the fragment is detached.
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
