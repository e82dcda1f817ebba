package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.TextCheckDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

/**
 * Unscoped; repeated get() calls never return the same TextCheckRepository.
 */
@ScopeMetadata
@e_2
@r_2
public final class TextCheckRepository_Factory implements Factory<TextCheckRepository> {
  private final c_2<TextCheckDataSource> textCheckDataSourceProvider;

  public TextCheckRepository_Factory(
      c_2<TextCheckDataSource> textCheckDataSourceProvider) {
    this.textCheckDataSourceProvider = textCheckDataSourceProvider;
  }

  @Override
  public TextCheckRepository get() {
    // The data source is requested from its holder on every call; this factory caches nothing.
    return newInstance(textCheckDataSourceProvider.get());
  }

  public static TextCheckRepository_Factory create(
      c_2<TextCheckDataSource> textCheckDataSourceProvider) {
    return new TextCheckRepository_Factory(textCheckDataSourceProvider);
  }

  public static TextCheckRepository newInstance(TextCheckDataSource textCheckDataSource) {
    return new TextCheckRepository(textCheckDataSource);
  }
}
