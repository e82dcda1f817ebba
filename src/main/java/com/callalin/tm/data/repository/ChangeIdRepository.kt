/*
 * Forwards theme ID and nickname changes to the remote data source and returns its NetworkResult
 * unchanged. newValue is not validated here.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.ChangeIdRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import javax.inject.Inject

class ChangeIdRepository @Inject constructor(
    private val userIdRemoteDataSource: ChangeIdRemoteDataSource
) {
    suspend fun setThemeId(newValue: String): NetworkResult<Any> {
        return userIdRemoteDataSource.setThemeId(newValue)
    }

    suspend fun setThemeNick(newValue: String): NetworkResult<Any> {
        return userIdRemoteDataSource.setThemeNick(newValue)
    }
}
