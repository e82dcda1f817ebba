/*
 * Assembles WidgetRemoteDataSource for Dagger from four APIs (widget, like, comment and user
 * configuration) and the shared request-data manager. The factory only keeps the five providers.
 * get resolves all of them in constructor order and passes the values to newInstance. create and
 * the public constructor produce the same kind of factory.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.CommentApi;
import com.callalin.tm.data.internet.api.LikeApi;
import com.callalin.tm.data.internet.api.UserConfApi;
import com.callalin.tm.data.internet.api.WidgetApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetRemoteDataSource_Factory implements Factory<WidgetRemoteDataSource> {
  /**
   * The five provider fields map one to one, in order, onto the constructor parameters of
   * WidgetRemoteDataSource.
   */
  private final Provider<WidgetApi> widgetApiProvider;

  private final Provider<LikeApi> likeApiProvider;

  private final Provider<CommentApi> commentApiProvider;

  private final Provider<UserConfApi> userConfApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  public WidgetRemoteDataSource_Factory(Provider<WidgetApi> widgetApiProvider,
      Provider<LikeApi> likeApiProvider, Provider<CommentApi> commentApiProvider,
      Provider<UserConfApi> userConfApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.widgetApiProvider = widgetApiProvider;
    this.likeApiProvider = likeApiProvider;
    this.commentApiProvider = commentApiProvider;
    this.userConfApiProvider = userConfApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public WidgetRemoteDataSource get() {
    // Arguments are evaluated left to right: widget, like, comment, user configuration, then
    // request-data manager. An exception in any provider stops the rest, and no object is built.
    return newInstance(widgetApiProvider.get(), likeApiProvider.get(), commentApiProvider.get(), userConfApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static WidgetRemoteDataSource_Factory create(Provider<WidgetApi> widgetApiProvider,
      Provider<LikeApi> likeApiProvider, Provider<CommentApi> commentApiProvider,
      Provider<UserConfApi> userConfApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new WidgetRemoteDataSource_Factory(widgetApiProvider, likeApiProvider, commentApiProvider, userConfApiProvider, commonRequestDataManagerProvider);
  }

  /**
   * Builds the object directly from dependencies that are already resolved, bypassing the
   * providers; each call yields a new instance.
   */
  public static WidgetRemoteDataSource newInstance(WidgetApi widgetApi, LikeApi likeApi,
      CommentApi commentApi, UserConfApi userConfApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new WidgetRemoteDataSource(widgetApi, likeApi, commentApi, userConfApi, commonRequestDataManager);
  }
}
