/*
 * Builds RankingViewModel for Dagger. Two stored providers supply a ranking repository and an auth
 * repository on each get() call, and newInstance passes them to the view model's constructor.
 * create() is a static form of the constructor, and newInstance builds directly from repositories
 * a caller already has.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.RankingRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingViewModel_Factory implements Factory<RankingViewModel> {
  /**
   * Read on every get(), never during construction, so no ranking repository is requested until a
   * view model is built.
   */
  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public RankingViewModel_Factory(Provider<RankingRepository> rankingRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RankingViewModel get() {
    // The ranking repository is fetched first and the auth repository second, matching the
    // constructor order. Each call returns a new RankingViewModel because nothing is cached.
    return newInstance(rankingRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static RankingViewModel_Factory create(
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new RankingViewModel_Factory(rankingRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Forwards both arguments positionally to the RankingViewModel constructor with no provider
   * lookup.
   */
  public static RankingViewModel newInstance(RankingRepository rankingRepository,
      AuthRepository authRepository) {
    return new RankingViewModel(rankingRepository, authRepository);
  }
}
