/*
 * Puts MyWidgetUpdateWorker's assisted factory into the singleton component's worker factory map,
 * keyed by the worker's fully qualified class name.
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

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MyWidgetUpdateWorker.class
)
public interface MyWidgetUpdateWorker_HiltModule {
  /**
   * The key must stay identical to the worker class name, because Hilt's worker factory looks
   * entries up by that string.
   */
  @Binds
  @IntoMap
  @StringKey("com.callalin.tm.ui.widget.worker.MyWidgetUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(MyWidgetUpdateWorker_AssistedFactory factory);
}
