/*
 * Hands Dagger the application-wide CoroutineScope qualified by ApplicationScope. create returns
 * one shared factory, and each get goes through the static provideApplicationScope, which asks
 * CoroutineModule for the scope.
 */
package com.callalin.tm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * Unscoped: every get() reaches provideApplicationScope again and so builds a new scope.
 */
@ScopeMetadata
@QualifierMetadata("com.callalin.tm.di.ApplicationScope")
@DaggerGenerated
public final class CoroutineModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static CoroutineModule_ProvideApplicationScopeFactory create() {
    // InstanceHolder is initialised on first use, so every caller gets the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideApplicationScope());
  }

  private static final class InstanceHolder {
    private static final CoroutineModule_ProvideApplicationScopeFactory INSTANCE = new CoroutineModule_ProvideApplicationScopeFactory();
  }
}
