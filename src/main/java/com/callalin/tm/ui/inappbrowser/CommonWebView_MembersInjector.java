/*
 * Injects a RealTimeDataBaseRepository into CommonWebView's repository field. The stored provider
 * is read once per injectMembers call. The value goes through the static injectRepository, which
 * can also be called on its own to set the field by hand.
 */
package com.callalin.tm.ui.inappbrowser;

import dagger.MembersInjector;

import com.callalin.tm.data.repository.RealTimeDataBaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CommonWebView_MembersInjector implements MembersInjector<CommonWebView> {
  private final Provider<RealTimeDataBaseRepository> repositoryProvider;

  public CommonWebView_MembersInjector(
      Provider<RealTimeDataBaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CommonWebView> create(
      Provider<RealTimeDataBaseRepository> repositoryProvider) {
    return new CommonWebView_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CommonWebView instance) {
    // A second call replaces the repository with the provider's next value rather than keeping the
    // first one.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.inappbrowser.CommonWebView.repository"
  )
  public static void injectRepository(CommonWebView instance,
      RealTimeDataBaseRepository repository) {
    instance.repository = repository;
  }
}
