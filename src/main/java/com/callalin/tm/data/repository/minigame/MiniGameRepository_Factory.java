/*
 * Provides MiniGameRepository objects without dependencies: create() returns one shared factory,
 * and every get() or newInstance() call builds a new repository through the no-argument
 * constructor.
 */
package com.callalin.tm.data.repository.minigame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MiniGameRepository_Factory implements Factory<MiniGameRepository> {
  @Override
  public MiniGameRepository get() {
    return newInstance();
  }

  public static MiniGameRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MiniGameRepository newInstance() {
    return new MiniGameRepository();
  }

  /**
   * INSTANCE is created only when create() first reads it.
   */
  private static final class InstanceHolder {
    static final MiniGameRepository_Factory INSTANCE = new MiniGameRepository_Factory();
  }
}
