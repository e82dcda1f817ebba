package com.callalin.tm.ui.fragment.minigame

import kotlinx.coroutines.delay

/**
 * Starts at full opacity, then three dim-and-restore cycles of 200 ms each, about 600 ms.
 */
private suspend fun MiniGamePapulatusFragment.blinkPcIcon() {
    binding.pcIv.alpha = 1f
    repeat(3) {
        binding.pcIv.alpha = 0.5f
        delay(100)
        binding.pcIv.alpha = 1f
        delay(100)
    }
}
