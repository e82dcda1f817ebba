/*
 * Supplies FileDownloadApi to the Dagger graph. create() wraps a Retrofit provider, and get()
 * resolves the Retrofit qualified as DownloadRetrofit and hands it to the static download method,
 * which delegates to ApiModule.INSTANCE.download.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.FileDownloadApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.DownloadRetrofit")
@DaggerGenerated
public final class ApiModule_DownloadFactory implements Factory<FileDownloadApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_DownloadFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileDownloadApi get() {
    return download(retrofitProvider.get());
  }

  public static ApiModule_DownloadFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_DownloadFactory(retrofitProvider);
  }

  public static FileDownloadApi download(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null API fails at injection time rather than at its first use.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.download(retrofit));
  }
}
