/*
 * Supplies the home data, taken from the network when available and otherwise from a local copy.
 * It also reads and writes the saved list of home item types.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.HomeLocalDataSource
import com.callalin.tm.data.datasource.remote.HomeRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.model.home.Home
import javax.inject.Inject

class HomeRepository @Inject constructor(
    private val homeRemoteDataSource: HomeRemoteDataSource,
    private val homeLocalDataSource: HomeLocalDataSource
) {

    suspend fun getHome(
        isNetworkAvailable: Boolean
    ): NetworkResult<Home> = if (isNetworkAvailable) {
        homeRemoteDataSource.getHome()
            .also {
                // Only successful responses overwrite the local copy, so a failed call keeps the
                // last good home data.
                if (it is NetworkResult.Success) {
                    homeLocalDataSource.saveHome(it.data)
                }
            }
    } else {
        // When offline, a cached home is returned as Success; without one, an Error tagged IGNORE
        // is returned.
        homeLocalDataSource.home?.let { home ->
            NetworkResult.Success(home)
        } ?: run {
            NetworkResultCode.IGNORE.let { code ->
                NetworkResult.Error(code = code.code, networkResultCode = code)
            }
        }
    }

    /**
     * The result always contains 3; if it is missing it goes at the end, so [1, 2] becomes [1, 2,
     * 3]. This added entry is not saved back.
     */
    fun getHomeItemTypeList(): List<Int> =
        homeLocalDataSource.homeItemTypeList.toMutableList().apply {
            if (contains(3).not()) {
                add(3)
            }
        }

    fun saveHomeItemTypeList(homeItemTypeList: List<Int>) {
        homeLocalDataSource.saveHomeItemTypeList(homeItemTypeList)
    }

}
