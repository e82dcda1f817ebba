/*
 * Fetches an OTP by delegating directly to the remote data source, returning its NetworkResult
 * without caching or changing it.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.CodiRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.Otp
import javax.inject.Inject

class CodiRepository @Inject constructor(
    private val codiRemoteDataSource: CodiRemoteDataSource
) {
    suspend fun getOtp(): NetworkResult<Otp> {
        return codiRemoteDataSource.getOtp()
    }
}
