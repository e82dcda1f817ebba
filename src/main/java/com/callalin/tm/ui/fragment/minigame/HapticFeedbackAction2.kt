package com.callalin.tm.ui.fragment.minigame

import com.callalin.tm.util.haptic

internal class HapticFeedbackAction2(val fragment: MiniGamePapulatusFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        // No haptic without an attached activity or with vibration disabled.
        if (activity != null && fragment.isVibrationEnabled()) {
            activity.haptic()
        }
    }
}
