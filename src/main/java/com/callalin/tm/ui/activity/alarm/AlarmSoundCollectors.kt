/*
 * Collects the view model's sound list into the adapter, scrolls once to the selected position,
 * and plays each non-null downloaded item.
 */
package com.callalin.tm.ui.activity.alarm

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun AlarmSoundSelectActivity.collectAlarmSounds() = coroutineScope {
    launch {
        viewModel.audioList.collect {
            alarmSoundListAdapter.submitList(it) {
                // Only the first committed list scrolls, even after collection restarts, because
                // the flag is never set back to true.
                if (isOneShot) {
                    isOneShot = false
                    binding.recyclerView.smoothScrollToPosition(viewModel.selectedPosition)
                }
            }
        }
    }

    launch { viewModel.downloadedFlow.collect { item -> item?.let { viewModel.playItem(it) } } }
}
