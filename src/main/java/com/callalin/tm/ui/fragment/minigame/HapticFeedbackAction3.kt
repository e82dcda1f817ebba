package com.callalin.tm.ui.fragment.minigame

import com.callalin.tm.util.haptic

internal class HapticFeedbackAction3(val fragment: MiniGamePapulatusFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        // Fires only while attached and with vibration enabled in settings.
        if (activity != null && fragment.isVibrationEnabled()) {
            activity.haptic()
        }
    }
}
