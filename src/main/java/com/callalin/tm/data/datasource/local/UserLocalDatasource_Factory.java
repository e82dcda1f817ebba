/*
 * Supplies UserLocalDatasource to Dagger from one UserPref provider. get() resolves the provider,
 * and newInstance passes the result to the constructor.
 */
package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.pref.UserPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton appears only as scope metadata, and this factory's get() makes a new
 * UserLocalDatasource each time. Any single-instance reuse must come from whatever wraps the
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLocalDatasource_Factory implements Factory<UserLocalDatasource> {
  private final Provider<UserPref> userPrefProvider;

  public UserLocalDatasource_Factory(Provider<UserPref> userPrefProvider) {
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public UserLocalDatasource get() {
    return newInstance(userPrefProvider.get());
  }

  public static UserLocalDatasource_Factory create(Provider<UserPref> userPrefProvider) {
    return new UserLocalDatasource_Factory(userPrefProvider);
  }

  public static UserLocalDatasource newInstance(UserPref userPref) {
    return new UserLocalDatasource(userPref);
  }
}
