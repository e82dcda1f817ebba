/*
 * Supplies BGMLocalDataSource instances to Dagger by combining an application Context with five
 * DAO providers. The constructor and create() only store the six providers, and nothing is looked
 * up until get(), which resolves all six and hands them to newInstance. newInstance is the one
 * place here that calls the BGMLocalDataSource constructor. A change to that constructor's
 * parameters must be mirrored in newInstance's signature, in get() and in create().
 */
package com.callalin.tm.data.datasource.local;

import android.content.Context;

import com.callalin.tm.data.db.dao.bgm.BgmDao;
import com.callalin.tm.data.db.dao.bgm.BgmImageDao;
import com.callalin.tm.data.db.dao.bgm.BgmInfoDao;
import com.callalin.tm.data.db.dao.bgm.BgmLibraryDao;
import com.callalin.tm.data.db.dao.bgm.BgmTagDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BGMLocalDataSource_Factory implements Factory<BGMLocalDataSource> {
  // Per the QualifierMetadata annotation, this Context is the one bound under the
  // ApplicationContext qualifier, not an activity context.
  private final Provider<Context> contextProvider;

  private final Provider<BgmLibraryDao> bgmLibraryDaoProvider;

  private final Provider<BgmDao> bgmDaoProvider;

  private final Provider<BgmTagDao> bgmTagDaoProvider;

  private final Provider<BgmImageDao> bgmImageDaoProvider;

  private final Provider<BgmInfoDao> bgmInfoDaoProvider;

  public BGMLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<BgmLibraryDao> bgmLibraryDaoProvider, Provider<BgmDao> bgmDaoProvider,
      Provider<BgmTagDao> bgmTagDaoProvider, Provider<BgmImageDao> bgmImageDaoProvider,
      Provider<BgmInfoDao> bgmInfoDaoProvider) {
    this.contextProvider = contextProvider;
    this.bgmLibraryDaoProvider = bgmLibraryDaoProvider;
    this.bgmDaoProvider = bgmDaoProvider;
    this.bgmTagDaoProvider = bgmTagDaoProvider;
    this.bgmImageDaoProvider = bgmImageDaoProvider;
    this.bgmInfoDaoProvider = bgmInfoDaoProvider;
  }

  @Override
  public BGMLocalDataSource get() {
    // The six providers are read in parameter order on every call. No result is cached here, and
    // any null a provider returns is passed to the constructor unchecked.
    return newInstance(contextProvider.get(), bgmLibraryDaoProvider.get(), bgmDaoProvider.get(), bgmTagDaoProvider.get(), bgmImageDaoProvider.get(), bgmInfoDaoProvider.get());
  }

  public static BGMLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<BgmLibraryDao> bgmLibraryDaoProvider, Provider<BgmDao> bgmDaoProvider,
      Provider<BgmTagDao> bgmTagDaoProvider, Provider<BgmImageDao> bgmImageDaoProvider,
      Provider<BgmInfoDao> bgmInfoDaoProvider) {
    return new BGMLocalDataSource_Factory(contextProvider, bgmLibraryDaoProvider, bgmDaoProvider, bgmTagDaoProvider, bgmImageDaoProvider, bgmInfoDaoProvider);
  }

  // Callers that already hold the dependencies can use this directly, without any providers.
  public static BGMLocalDataSource newInstance(Context context, BgmLibraryDao bgmLibraryDao,
      BgmDao bgmDao, BgmTagDao bgmTagDao, BgmImageDao bgmImageDao, BgmInfoDao bgmInfoDao) {
    return new BGMLocalDataSource(context, bgmLibraryDao, bgmDao, bgmTagDao, bgmImageDao, bgmInfoDao);
  }
}
