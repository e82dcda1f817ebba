package com.callalin.tm.ui.fragment.minigame

import com.callalin.tm.util.haptic

internal class HapticFeedbackAction(val fragment: MiniGamePapulatusFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        // Skips the haptic when detached from an activity or vibration is off.
        if (activity != null && fragment.isVibrationEnabled()) {
            activity.haptic()
        }
    }
}
