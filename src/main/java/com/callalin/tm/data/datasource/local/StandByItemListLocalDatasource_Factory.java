/*
 * Supplies StandByItemListLocalDatasource through Dagger. It has no dependencies, so get() simply
 * builds a new instance with the no-argument constructor on each call.
 */
package com.callalin.tm.data.datasource.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StandByItemListLocalDatasource_Factory implements Factory<StandByItemListLocalDatasource> {
  @Override
  public StandByItemListLocalDatasource get() {
    return newInstance();
  }

  public static StandByItemListLocalDatasource_Factory create() {
    // Always returns the same factory: it holds no state, so one shared instance serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static StandByItemListLocalDatasource newInstance() {
    return new StandByItemListLocalDatasource();
  }

  // This class is loaded only when create() first reads INSTANCE.
  private static final class InstanceHolder {
    private static final StandByItemListLocalDatasource_Factory INSTANCE = new StandByItemListLocalDatasource_Factory();
  }
}
