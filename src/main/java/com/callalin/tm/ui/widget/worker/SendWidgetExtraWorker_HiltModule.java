/*
 * Registers SendWidgetExtraWorker's assisted factory in the singleton component's map of worker
 * factories, so a factory that looks up workers by class name can build this one.
 */
package com.callalin.tm.ui.widget.worker;

import dagger.Binds;
import dagger.Module;

import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Adds the assisted factory to a singleton-scoped map. The key must equal the worker's fully
 * qualified class name, which is how WorkManager names it.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SendWidgetExtraWorker.class
)
public interface SendWidgetExtraWorker_HiltModule {
  /**
   * No body is needed: Dagger exposes the given SendWidgetExtraWorker_AssistedFactory as the map
   * value under the string key.
   */
  @Binds
  @IntoMap
  @StringKey("com.callalin.tm.ui.widget.worker.SendWidgetExtraWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SendWidgetExtraWorker_AssistedFactory factory);
}
