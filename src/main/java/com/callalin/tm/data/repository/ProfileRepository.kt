/*
 * Singleton linking remote and local stores of TM items. Reads and lookups go to the local data
 * source, while getTmItemsTable fetches the remote table and upserts its rows locally on the IO
 * dispatcher.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource
import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ProfileRepository @Inject constructor(
    private val dataTableRemoteDataSource: DataTableRemoteDataSource,
    private val tmItemLocalDataSource: TMItemLocalDataSource,
) {
    /**
     * Obtained once at construction, so every reader shares the object getTmItems returned.
     */
    val tmItems = tmItemLocalDataSource.getTmItems()

    suspend fun getByIds(ids: List<String>) = tmItemLocalDataSource.getByIds(ids)

    suspend fun getByIdsForColor(ids: List<String>) = tmItemLocalDataSource.getByIdsForColor(ids)

    suspend fun getTmItemsTable() {
        // The when's value is discarded, so on Error the empty list does nothing: no local rows
        // change and the function returns Unit.
        when (val tmItemsResult = dataTableRemoteDataSource.getTmItemsTable()) {
            is NetworkResult.Error -> emptyList<Long>()
            is NetworkResult.Success -> {
                withContext(Dispatchers.IO) {
                    tmItemLocalDataSource.upsertAllTmItem(tmItemsResult.data)
                }
            }
        }
    }

    suspend fun select(id: String) = tmItemLocalDataSource.select(id)
}
