/*
 * Fetches data tables from the remote source and keeps successful results locally or in memory.
 * Widget backgrounds and action durations are turned into entities and upserted, with errors
 * ignored. NPC friends are written to the local source's widgetNpcFriends, which the offline path
 * and the id lookup read back. Emojis are held in a field after the first successful fetch.
 * Offline NPC data is only there after an earlier online fetch succeeded.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.DataTableLocalDataSource
import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource
import com.callalin.tm.data.db.entity.toEntities
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.OnboardingImages
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.response.Emoji
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataTableRepository @Inject constructor(
    private val dataTableRemoteDataSource: DataTableRemoteDataSource,
    private val dataTableLocalDataSource: DataTableLocalDataSource
) {
    /**
     * Returns nothing, and on error the stored table stays as it was, so a caller cannot tell
     * whether the refresh happened.
     */
    suspend fun getWidgetBackgroundTable() {
        when (val result = dataTableRemoteDataSource.getWidgetBackgroundTable()) {
            is NetworkResult.Success -> {
                val entities = result.data.toEntities()
                dataTableLocalDataSource.upsertWidgetBackgrounds(entities)
            }

            is NetworkResult.Error -> { /* 아무것도 안함 */
            }
        }
    }

    suspend fun getActionDurationTable() {
        when (val result = dataTableRemoteDataSource.getActionDurationTable()) {
            is NetworkResult.Success -> {
                val entities = result.data.toEntities()
                dataTableLocalDataSource.upsertActionDuration(entities)
            }

            is NetworkResult.Error -> { /* 아무것도 안함 */
            }
        }
    }

    /**
     * An empty list counts as not loaded, so an empty successful response causes a new remote call
     * each time.
     */
    private var emojis = listOf<Emoji>()

    suspend fun getEmojis(): NetworkResult<List<Emoji>> {
        if (emojis.isEmpty()) {
            when (val result = dataTableRemoteDataSource.getEmojiInfo()) {
                is NetworkResult.Success -> {
                    emojis = result.data
                    return result
                }

                is NetworkResult.Error -> return result
            }
        } else {
            return NetworkResult.Success(emojis)
        }
    }

    /**
     * When isNetworkAvailable is false, the result is always Success with the stored list, which
     * is empty if no online fetch has succeeded.
     */
    suspend fun getDataTableWidgetNpcFriend(isNetworkAvailable : Boolean = true): NetworkResult<List<Friend>> {
        return if(isNetworkAvailable.not()) {
            NetworkResult.Success(getWidgetNpcFriends())
        }
        else {
            when (val result = dataTableRemoteDataSource.getDataTableWidgetNpcFriend()) {
                is NetworkResult.Success -> {
                    dataTableLocalDataSource.widgetNpcFriends = result.data
                    result
                }

                is NetworkResult.Error -> result
            }
        }
    }

    fun getWidgetNpcFriends(): List<Friend> = dataTableLocalDataSource.widgetNpcFriends

    /**
     * True only if a stored friend's seqid equals npcId, and false when the list is empty.
     */
    fun isExistenceNPC(npcId: Long): Boolean {
        return dataTableLocalDataSource.widgetNpcFriends
            .find { it.seqid == npcId }
            ?.let {
                true
            } ?: false
    }

    /**
     * Hands the remote result back unchanged and caches nothing.
     */
    suspend fun getTutorialBanners(): NetworkResult<OnboardingImages> {
        return when (val result = dataTableRemoteDataSource.getOnboardingBannerTable()) {
            is NetworkResult.Success -> {
                result
            }

            is NetworkResult.Error -> result
        }
    }
}
