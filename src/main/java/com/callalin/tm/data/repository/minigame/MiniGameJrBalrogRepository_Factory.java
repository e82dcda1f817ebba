/*
 * Provides MiniGameJrBalrogRepository objects by reading a Context from its single provider each
 * time get() is called and passing it to the repository constructor through newInstance; create()
 * only wraps the provider.
 */
package com.callalin.tm.data.repository.minigame;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded ApplicationContext qualifier means the Context handed to the repository comes from
 * Hilt's application-context binding.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class MiniGameJrBalrogRepository_Factory implements Factory<MiniGameJrBalrogRepository> {
  private final Provider<Context> contextProvider;

  public MiniGameJrBalrogRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MiniGameJrBalrogRepository get() {
    return newInstance(contextProvider.get());
  }

  public static MiniGameJrBalrogRepository_Factory create(Provider<Context> contextProvider) {
    return new MiniGameJrBalrogRepository_Factory(contextProvider);
  }

  public static MiniGameJrBalrogRepository newInstance(Context context) {
    return new MiniGameJrBalrogRepository(context);
  }
}
