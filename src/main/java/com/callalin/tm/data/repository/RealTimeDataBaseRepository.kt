/*
 * Exposes the remote data source's cache-enabled flow as a property taken once when the repository
 * is built.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.RealTimeDatabaseWebViewCacheRemoteDataSource
import javax.inject.Inject

class RealTimeDataBaseRepository @Inject constructor(
    webViewCacheRemoteDataSource: RealTimeDatabaseWebViewCacheRemoteDataSource,
) {
    val isCacheEnabledFlow = webViewCacheRemoteDataSource.isCacheEnabledFlow()
}
