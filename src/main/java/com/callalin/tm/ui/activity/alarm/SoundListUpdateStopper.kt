/*
 * Flow collector that tells the activity's view model to stop sound list updates whenever it
 * receives true.
 */
package com.callalin.tm.ui.activity.alarm

import kotlinx.coroutines.flow.FlowCollector

internal class SoundListUpdateStopper(
    private val activity: AlarmSoundSelectActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) activity.viewModel.stopSoundListUpdate()
    }
}
