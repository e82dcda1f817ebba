/*
 * Supplies TextCheckRepository objects to Dagger by resolving a TextCheckDataSource from a
 * Provider and passing it to the repository constructor through newInstance.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.TextCheckDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TextCheckRepository_Factory implements Factory<TextCheckRepository> {
  private final Provider<TextCheckDataSource> textCheckDataSourceProvider;

  public TextCheckRepository_Factory(
      Provider<TextCheckDataSource> textCheckDataSourceProvider) {
    this.textCheckDataSourceProvider = textCheckDataSourceProvider;
  }

  @Override
  public TextCheckRepository get() {
    // A new TextCheckRepository is built on every call. Whether the TextCheckDataSource is shared
    // between those repositories depends only on what the provider returns, because this class
    // caches neither object.
    return newInstance(textCheckDataSourceProvider.get());
  }

  public static TextCheckRepository_Factory create(
      Provider<TextCheckDataSource> textCheckDataSourceProvider) {
    return new TextCheckRepository_Factory(textCheckDataSourceProvider);
  }

  public static TextCheckRepository newInstance(TextCheckDataSource textCheckDataSource) {
    return new TextCheckRepository(textCheckDataSource);
  }
}
