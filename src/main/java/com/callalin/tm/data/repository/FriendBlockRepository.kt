/*
 * Forwards friend-block requests (add, list, remove) to the remote data source and returns its
 * NetworkResult unchanged. It keeps no state and does no caching.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.FriendBlockRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.friend.Friend
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FriendBlockRepository @Inject constructor(
    private val friendBlockRemoteDataSource: FriendBlockRemoteDataSource
) {

    /**
     * The id given here is passed through as-is, with no check or trimming.
     */
    suspend fun addBlock(
        friendpublicid: String
    ): NetworkResult<Any> =
        friendBlockRemoteDataSource.addBlock(friendpublicid)

    suspend fun getBlockList(): NetworkResult<List<Friend>> =
        friendBlockRemoteDataSource.getBlockList()

    suspend fun removeBlock(
        publicid: String
    ): NetworkResult<Any> = friendBlockRemoteDataSource.removeBlock(publicid)

}
