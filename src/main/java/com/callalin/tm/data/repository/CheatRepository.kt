/*
 * Passes challenge cheat-time requests straight to the remote data source and returns whatever
 * that source returns.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.CheatRemoteDataSource
import javax.inject.Inject

class CheatRepository @Inject constructor(
    private val cheatRemoteDataSource: CheatRemoteDataSource
) {
    suspend fun setChallengeCheatTime(cheattype: Int, time: Long) =
        cheatRemoteDataSource.setChallengeCheatTime(cheattype, time)

}
