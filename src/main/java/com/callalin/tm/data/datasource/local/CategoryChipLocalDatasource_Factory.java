/*
 * Supplies CategoryChipLocalDatasource through Dagger. The data source takes no arguments, so
 * get() just calls the no-argument constructor each time.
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
public final class CategoryChipLocalDatasource_Factory implements Factory<CategoryChipLocalDatasource> {
  @Override
  public CategoryChipLocalDatasource get() {
    return newInstance();
  }

  public static CategoryChipLocalDatasource_Factory create() {
    // Returns the shared stateless factory rather than a new one, so every call gets the same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static CategoryChipLocalDatasource newInstance() {
    return new CategoryChipLocalDatasource();
  }

  // Its static field is initialised once, on the first call to create().
  private static final class InstanceHolder {
    private static final CategoryChipLocalDatasource_Factory INSTANCE = new CategoryChipLocalDatasource_Factory();
  }
}
