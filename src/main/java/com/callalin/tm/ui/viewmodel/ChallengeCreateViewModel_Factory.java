/*
 * Builds ChallengeCreateViewModel from an application Context and five repository providers. The
 * constructor or create stores the providers untouched. Each get resolves all six in parameter
 * order and hands the values to newInstance, which calls the view model constructor. Because
 * nothing is cached, repeated get calls yield separate view models, while sharing of the
 * dependencies themselves is up to each provider's scope.
 */
package com.callalin.tm.ui.viewmodel;

import android.content.Context;

import com.callalin.tm.data.repository.ChallengeRepository;
import com.callalin.tm.data.repository.CheatRepository;
import com.callalin.tm.data.repository.TextCheckRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * The qualifier metadata records the ApplicationContext qualifier on the Context dependency, so
 * contextProvider yields the application context and not an activity context.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ChallengeCreateViewModel_Factory implements Factory<ChallengeCreateViewModel> {
  /**
   * Held as a provider and not as a Context, so no value is resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TextCheckRepository> textCheckRepositoryProvider;

  private final Provider<CheatRepository> cheatRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ChallengeCreateViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TextCheckRepository> textCheckRepositoryProvider,
      Provider<CheatRepository> cheatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.textCheckRepositoryProvider = textCheckRepositoryProvider;
    this.cheatRepositoryProvider = cheatRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChallengeCreateViewModel get() {
    // Resolves the providers in order: context, challenge, user, text check, cheat, then auth. If
    // a provider throws, the later ones are never asked and no view model is built.
    return newInstance(contextProvider.get(), challengeRepositoryProvider.get(), userRepositoryProvider.get(), textCheckRepositoryProvider.get(), cheatRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ChallengeCreateViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TextCheckRepository> textCheckRepositoryProvider,
      Provider<CheatRepository> cheatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ChallengeCreateViewModel_Factory(contextProvider, challengeRepositoryProvider, userRepositoryProvider, textCheckRepositoryProvider, cheatRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Direct constructor call for callers that already hold every dependency; the argument order
   * must match ChallengeCreateViewModel's constructor exactly.
   */
  public static ChallengeCreateViewModel newInstance(Context context,
      ChallengeRepository challengeRepository, UserRepository userRepository,
      TextCheckRepository textCheckRepository, CheatRepository cheatRepository,
      AuthRepository authRepository) {
    return new ChallengeCreateViewModel(context, challengeRepository, userRepository, textCheckRepository, cheatRepository, authRepository);
  }
}
