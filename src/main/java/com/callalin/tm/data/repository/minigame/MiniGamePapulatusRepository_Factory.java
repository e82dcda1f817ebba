/*
 * Provides MiniGamePapulatusRepository objects, which need no dependencies: create() always
 * returns the one shared factory, while get() and newInstance() each construct a new repository.
 */
package com.callalin.tm.data.repository.minigame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MiniGamePapulatusRepository_Factory implements Factory<MiniGamePapulatusRepository> {
  @Override
  public MiniGamePapulatusRepository get() {
    return newInstance();
  }

  public static MiniGamePapulatusRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MiniGamePapulatusRepository newInstance() {
    return new MiniGamePapulatusRepository();
  }

  /**
   * The nested holder defers building the shared factory until create() first reads INSTANCE, and
   * JVM class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final MiniGamePapulatusRepository_Factory INSTANCE = new MiniGamePapulatusRepository_Factory();
  }
}
