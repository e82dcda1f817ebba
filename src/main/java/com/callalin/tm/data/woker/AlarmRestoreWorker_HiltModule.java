/*
 * Registers the AlarmRestoreWorker factory in a string-keyed map of worker factories within the
 * application-wide component, so a lookup by the worker's class name finds the factory.
 */
package com.callalin.tm.data.woker;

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
 * This is a hilt module that binds the {@link AlarmRestoreWorker_AssistedFactory} to the
 * {@link AlarmRestoreWorker}.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AlarmRestoreWorker.class
)
public interface AlarmRestoreWorker_HiltModule {
  /**
   * The key is the worker's fully qualified class name as plain text, so this string must be
   * changed to match if the class is renamed or moved.
   */
  @Binds
  @IntoMap
  @StringKey("com.callalin.tm.data.woker.AlarmRestoreWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AlarmRestoreWorker_AssistedFactory factory);
}
