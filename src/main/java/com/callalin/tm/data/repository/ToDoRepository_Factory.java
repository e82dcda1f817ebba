package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.ToDoRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@ScopeMetadata
@e_2
@r_2
public final class ToDoRepository_Factory implements Factory<ToDoRepository> {
  private final c_2<ToDoRemoteDataSource> toDoRemoteDataSourceProvider;

  public ToDoRepository_Factory(
      c_2<ToDoRemoteDataSource> toDoRemoteDataSourceProvider) {
    this.toDoRemoteDataSourceProvider = toDoRemoteDataSourceProvider;
  }

  @Override
  public ToDoRepository get() {
    // Pulls the remote data source at call time; this factory keeps only the holder.
    return newInstance(toDoRemoteDataSourceProvider.get());
  }

  public static ToDoRepository_Factory create(
      c_2<ToDoRemoteDataSource> toDoRemoteDataSourceProvider) {
    return new ToDoRepository_Factory(toDoRemoteDataSourceProvider);
  }

  public static ToDoRepository newInstance(ToDoRemoteDataSource toDoRemoteDataSource) {
    return new ToDoRepository(toDoRemoteDataSource);
  }
}
