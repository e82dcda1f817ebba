/*
 * Builds RepresentativeCharacterViewModel for Dagger from three providers: a character repository,
 * an auth repository and a Context. Each get() call reads all three and passes them to
 * newInstance, which calls the view model's constructor. create() is the static counterpart of the
 * constructor, and newInstance builds directly from values a caller already holds.
 */
package com.callalin.tm.ui.viewmodel;

import android.content.Context;

import com.callalin.tm.data.repository.CharacterRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * The qualifier metadata lists ApplicationContext. The Context parameter is the only one here that
 * isn't a repository, so the Context supplied is the application-wide one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepresentativeCharacterViewModel_Factory implements Factory<RepresentativeCharacterViewModel> {
  private final Provider<CharacterRepository> characterRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Like the repository providers, it is read only inside get(), so each new view model receives
   * whatever Context the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public RepresentativeCharacterViewModel_Factory(
      Provider<CharacterRepository> characterRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    this.characterRepositoryProvider = characterRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RepresentativeCharacterViewModel get() {
    // Arguments are fetched in constructor order: character repository, auth repository, then
    // Context. No caching happens here, so each call creates a new view model.
    return newInstance(characterRepositoryProvider.get(), authRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Takes the same three providers in the same order as the constructor and returns a new factory
   * each time.
   */
  public static RepresentativeCharacterViewModel_Factory create(
      Provider<CharacterRepository> characterRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    return new RepresentativeCharacterViewModel_Factory(characterRepositoryProvider, authRepositoryProvider, contextProvider);
  }

  /**
   * The Context argument is passed through as given. Code that calls this directly must supply the
   * application-level Context itself, since no provider is involved.
   */
  public static RepresentativeCharacterViewModel newInstance(
      CharacterRepository characterRepository, AuthRepository authRepository, Context context) {
    return new RepresentativeCharacterViewModel(characterRepository, authRepository, context);
  }
}
