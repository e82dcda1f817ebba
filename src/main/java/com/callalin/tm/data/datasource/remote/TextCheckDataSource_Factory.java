/*
 * Builds TextCheckDataSource for Dagger from a text API and a locale manager; no request-data
 * manager is injected. get resolves both providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.TextApi;
import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextCheckDataSource_Factory implements Factory<TextCheckDataSource> {
  private final Provider<TextApi> textApiProvider;

  /**
   * Resolved second in get, after the text API, matching the constructor's parameter order.
   */
  private final Provider<LocaleManager> localeManagerProvider;

  public TextCheckDataSource_Factory(Provider<TextApi> textApiProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.textApiProvider = textApiProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public TextCheckDataSource get() {
    return newInstance(textApiProvider.get(), localeManagerProvider.get());
  }

  public static TextCheckDataSource_Factory create(Provider<TextApi> textApiProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new TextCheckDataSource_Factory(textApiProvider, localeManagerProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the object without creating a
   * factory.
   */
  public static TextCheckDataSource newInstance(TextApi textApi, LocaleManager localeManager) {
    return new TextCheckDataSource(textApi, localeManager);
  }
}
