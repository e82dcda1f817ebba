/*
 * Supplies CategoryChipRepository instances to the injector from a CategoryChipLocalDatasource
 * provider; get() resolves the provider and passes the local data source to newInstance, which
 * calls the constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.CategoryChipLocalDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata: every get() returns a newly built repository, and the data
 * source binding is unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryChipRepository_Factory implements Factory<CategoryChipRepository> {
  private final Provider<CategoryChipLocalDatasource> categoryChipLocalDatasourceProvider;

  public CategoryChipRepository_Factory(
      Provider<CategoryChipLocalDatasource> categoryChipLocalDatasourceProvider) {
    this.categoryChipLocalDatasourceProvider = categoryChipLocalDatasourceProvider;
  }

  @Override
  public CategoryChipRepository get() {
    // Whatever the provider yields is passed on without checks, including a null if it returns
    // one.
    return newInstance(categoryChipLocalDatasourceProvider.get());
  }

  public static CategoryChipRepository_Factory create(
      Provider<CategoryChipLocalDatasource> categoryChipLocalDatasourceProvider) {
    return new CategoryChipRepository_Factory(categoryChipLocalDatasourceProvider);
  }

  public static CategoryChipRepository newInstance(
      CategoryChipLocalDatasource categoryChipLocalDatasource) {
    return new CategoryChipRepository(categoryChipLocalDatasource);
  }
}
