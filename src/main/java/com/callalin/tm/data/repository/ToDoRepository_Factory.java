package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.ToDoRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ToDoRepository_Factory implements Factory<ToDoRepository> {
  private final Provider<ToDoRemoteDataSource> toDoRemoteDataSourceProvider;

  public ToDoRepository_Factory(
      Provider<ToDoRemoteDataSource> toDoRemoteDataSourceProvider) {
    this.toDoRemoteDataSourceProvider = toDoRemoteDataSourceProvider;
  }

  @Override
  public ToDoRepository get() {
    // Pulls the remote data source at call time; this factory keeps only the holder.
    return newInstance(toDoRemoteDataSourceProvider.get());
  }

  public static ToDoRepository_Factory create(
      Provider<ToDoRemoteDataSource> toDoRemoteDataSourceProvider) {
    return new ToDoRepository_Factory(toDoRemoteDataSourceProvider);
  }

  public static ToDoRepository newInstance(ToDoRemoteDataSource toDoRemoteDataSource) {
    return new ToDoRepository(toDoRemoteDataSource);
  }
}
