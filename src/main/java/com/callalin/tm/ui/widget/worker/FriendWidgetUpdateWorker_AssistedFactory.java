/*
 * Declares the assisted factory contract that builds a FriendWidgetUpdateWorker from a context and
 * worker parameters.
 */
package com.callalin.tm.ui.widget.worker;

import dagger.assisted.AssistedFactory;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface FriendWidgetUpdateWorker_AssistedFactory extends WorkerAssistedFactory<FriendWidgetUpdateWorker> {
}
