/*
 * Supplies BlockUserViewModel instances to Dagger from a friend-block repository provider and an
 * auth repository provider, both saved when the factory is made. Each get resolves both providers
 * at that moment and calls newInstance, so repeated requests produce distinct view models.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.FriendBlockRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BlockUserViewModel_Factory implements Factory<BlockUserViewModel> {
  private final Provider<FriendBlockRepository> friendBlockRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public BlockUserViewModel_Factory(Provider<FriendBlockRepository> friendBlockRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.friendBlockRepositoryProvider = friendBlockRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BlockUserViewModel get() {
    // Arguments are evaluated left to right, so the friend-block repository is obtained before the
    // auth repository on each request.
    return newInstance(friendBlockRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static BlockUserViewModel_Factory create(
      Provider<FriendBlockRepository> friendBlockRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new BlockUserViewModel_Factory(friendBlockRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Direct constructor call in the same parameter order as get, for callers that already have both
   * repositories; nothing here rejects null.
   */
  public static BlockUserViewModel newInstance(FriendBlockRepository friendBlockRepository,
      AuthRepository authRepository) {
    return new BlockUserViewModel(friendBlockRepository, authRepository);
  }
}
