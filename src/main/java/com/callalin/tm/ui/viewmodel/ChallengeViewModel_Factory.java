/*
 * Builds ChallengeViewModel from an application Context and four repository providers. The
 * providers are stored at construction, either directly or via create, and are only resolved when
 * get runs. get reads each one once and passes the values to newInstance. Nothing is cached, so
 * every get produces a distinct view model.
 */
package com.callalin.tm.ui.viewmodel;

import android.content.Context;

import com.callalin.tm.data.repository.ChallengeRepository;
import com.callalin.tm.data.repository.CheatRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * The qualifier metadata notes that the Context dependency carries the ApplicationContext
 * qualifier, which is why contextProvider supplies the application-wide context.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ChallengeViewModel_Factory implements Factory<ChallengeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CheatRepository> cheatRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ChallengeViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CheatRepository> cheatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cheatRepositoryProvider = cheatRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChallengeViewModel get() {
    // Provider order is context, challenge, user, cheat, auth. An exception from any provider ends
    // the call before the rest are read.
    return newInstance(contextProvider.get(), challengeRepositoryProvider.get(), userRepositoryProvider.get(), cheatRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Builds a new factory on each call with no validation; the providers are used only later, by
   * get.
   */
  public static ChallengeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CheatRepository> cheatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ChallengeViewModel_Factory(contextProvider, challengeRepositoryProvider, userRepositoryProvider, cheatRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Plain constructor call with no extra logic, kept static so code holding the concrete
   * dependencies can skip the providers.
   */
  public static ChallengeViewModel newInstance(Context context,
      ChallengeRepository challengeRepository, UserRepository userRepository,
      CheatRepository cheatRepository, AuthRepository authRepository) {
    return new ChallengeViewModel(context, challengeRepository, userRepository, cheatRepository, authRepository);
  }
}
