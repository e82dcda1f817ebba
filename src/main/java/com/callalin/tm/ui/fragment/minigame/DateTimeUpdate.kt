package com.callalin.tm.ui.fragment.minigame

import com.callalin.tm.databinding.FragmentMiniGamePapulatusBinding
import com.callalin.tm.util.TimeUtil
import kotlinx.coroutines.delay

private suspend fun MiniGamePapulatusFragment.updateDateText(binding: FragmentMiniGamePapulatusBinding) {
    binding.dateTv.text = TimeUtil.getFormattedCurrTime(localeManager.locale)
    // Suspends one second after writing, so repeated calls refresh once per second.
    delay(1000)
}
