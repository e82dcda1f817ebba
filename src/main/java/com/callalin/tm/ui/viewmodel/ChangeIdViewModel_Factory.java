package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.ChangeIdRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.e_2;
import dagger.internal.s_2;

import i0.c_2;

/**
 * Creates a new ChangeIdViewModel on every get(). The empty QualifierMetadata means none of the
 * four repositories is qualified.
 */
@e_2
@QualifierMetadata
@s_2
public final class ChangeIdViewModel_Factory implements Factory<ChangeIdViewModel> {
  private final c_2<UserRepository> userRepositoryProvider;

  private final c_2<ChangeIdRepository> changeIdRepositoryProvider;

  private final c_2<AuthRepository> authRepositoryProvider;

  private final c_2<WidgetRepository> widgetRepositoryProvider;

  public ChangeIdViewModel_Factory(c_2<UserRepository> userRepositoryProvider,
      c_2<ChangeIdRepository> changeIdRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider,
      c_2<WidgetRepository> widgetRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.changeIdRepositoryProvider = changeIdRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
  }

  @Override
  public ChangeIdViewModel get() {
    // Every provider is read anew per call, in constructor-parameter order. Keep this in step with
    // ChangeIdViewModel's constructor.
    return newInstance(userRepositoryProvider.get(), changeIdRepositoryProvider.get(), authRepositoryProvider.get(), widgetRepositoryProvider.get());
  }

  public static ChangeIdViewModel_Factory create(c_2<UserRepository> userRepositoryProvider,
      c_2<ChangeIdRepository> changeIdRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider,
      c_2<WidgetRepository> widgetRepositoryProvider) {
    return new ChangeIdViewModel_Factory(userRepositoryProvider, changeIdRepositoryProvider, authRepositoryProvider, widgetRepositoryProvider);
  }

  public static ChangeIdViewModel newInstance(UserRepository userRepository,
      ChangeIdRepository changeIdRepository, AuthRepository authRepository,
      WidgetRepository widgetRepository) {
    // Static, so callers holding the repositories can build the ViewModel without this factory.
    return new ChangeIdViewModel(userRepository, changeIdRepository, authRepository, widgetRepository);
  }
}
