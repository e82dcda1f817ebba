/*
 * Forwards ranking requests to the remote data source unchanged: one call for a chosen type, year
 * and ordinal, and one parameterless call for the bundle.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.RankingRemoteDataSource
import com.callalin.tm.data.type.SelectRankingType
import javax.inject.Inject

class RankingRepository @Inject constructor(
    private val rankingRemoteDataSource: RankingRemoteDataSource,
) {
    suspend fun getRanking(
        selectType: SelectRankingType,
        selectYear: Int,
        selectOrdinal: Int,
    ) = rankingRemoteDataSource.getRanking(
        selectType,
        selectYear,
        selectOrdinal,
    )

    suspend fun getRankingBundle() = rankingRemoteDataSource.getRankingBundle()
}
