package com.callalin.tm.ui.fragment.minigame

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// from class: com.callalin.tm.ui.fragment.minigame.MiniGamePapulatusFragment$special$$inlined$activityViewModels$default$2
internal class ActivityCreationExtrasProducer(val extrasProducer: (() -> CreationExtras?)?, val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The local copy lets the nullable property smart-cast.
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val creationExtras = extrasProducer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // Falls back to the activity's defaults when there is no producer or it returns null;
        // throws if detached.
        val defaultViewModelCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
