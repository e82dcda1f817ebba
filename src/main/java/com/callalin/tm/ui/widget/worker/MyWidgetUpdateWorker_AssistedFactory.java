/*
 * Declares the assisted factory contract that builds a MyWidgetUpdateWorker from a context and
 * worker parameters.
 */
package com.callalin.tm.ui.widget.worker;

import dagger.assisted.AssistedFactory;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface MyWidgetUpdateWorker_AssistedFactory extends WorkerAssistedFactory<MyWidgetUpdateWorker> {
}
