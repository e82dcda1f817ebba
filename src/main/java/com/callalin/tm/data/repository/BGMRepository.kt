/*
 * Fronts the background-music data. Library and membership calls pass straight through to the
 * local data source. The container of tracks and tags comes from the remote data-table source and
 * is cached locally. getBGMContainer chooses between network and cache, while getBgmInfo reads
 * only the cached copy, so a lookup succeeds only once a container exists locally. Downloads are
 * handed to the remote BGM source, whose downloadedFlow is re-exposed. A supervisor scope owned by
 * the singleton runs the fire-and-forget table wipe.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.BGMLocalDataSource
import com.callalin.tm.data.datasource.remote.BgmRemoteDataSource
import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.bgm.BGMContainer
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.bgm.BgmLibrary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BGMRepository @Inject constructor(
    private val dataTableRemoteDataSource: DataTableRemoteDataSource,
    private val bgmLocalDataSource: BGMLocalDataSource,
    private val bgmRemoteDataSource: BgmRemoteDataSource
) {
    /**
     * SupervisorJob keeps one failed launch in this scope from cancelling any other. The scope is
     * never cancelled here, so it lives as long as the singleton.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Same flow object as the remote data source's; no mapping or buffering is added here.
     */
    val downloadedFlow = bgmRemoteDataSource.downloadedFlow

    /**
     * This method and the others through addLibrary forward their arguments and results unchanged
     * to bgmLocalDataSource, adding no checks or state.
     */
    suspend fun insertOrDeleteBgmToFavoriteAutoOrder(libraryId: Long, musicId: String) {
        bgmLocalDataSource.insertOrDeleteBgmToFavoriteAutoOrder(libraryId, musicId)
    }

    suspend fun isLimitLibrary(): Boolean {
        return bgmLocalDataSource.isLimitLibrary()
    }

    suspend fun isExistsLibrary(): Boolean {
        return bgmLocalDataSource.isExistsLibrary()
    }

    fun favoritesLibrary(): BgmLibrary {
        return bgmLocalDataSource.favoritesLibrary()
    }

    fun mainBgmLibrary(): BgmLibrary {
        return bgmLocalDataSource.mainBgmLibrary()
    }




    suspend fun addBgmToLibraryAutoOrder(libraryId: Long, musicId: String) {
        bgmLocalDataSource.addBgmToLibraryAutoOrder(libraryId, musicId)
    }

    suspend fun getBgmList(): List<BgmInfo> {
        return bgmLocalDataSource.getBgmList()
    }

    suspend fun getBgmInfoListByLibraryId(libraryId: Long): List<BgmInfo> {
        return bgmLocalDataSource.getBgmInfoListByLibraryId(libraryId)
    }

    suspend fun getOrderedBgmWithImageByLibraryId(libraryId: Long): List<BgmInfo>? {
        return bgmLocalDataSource.getOrderedBgmWithImageByLibraryId(libraryId)
    }

    suspend fun getLibrary(libraryId: Long): BgmLibrary? {
        return bgmLocalDataSource.getBgmLibrary(libraryId)
    }

    suspend fun getLibraryList(withMainCategory: Boolean): List<BgmLibrary> {
        return bgmLocalDataSource.getBgmLibraryList(withMainCategory)
    }

    suspend fun upsertLibrary(library: BgmLibrary): Long {
        return bgmLocalDataSource.upsertBgmLibrary(library)
    }

    suspend fun deleteBgmLibrary(library: BgmLibrary): Int {
        return bgmLocalDataSource.deleteBgmLibrary(library)
    }


    suspend fun updateBgmOrder(libraryId: Long, musicId: String, newOrder: Int) {
        bgmLocalDataSource.updateBgmOrder(libraryId, musicId, newOrder)
    }

    suspend fun reorderBgmsInLibrary(libraryId: Long, orderedMusicIds: List<String>) {
        bgmLocalDataSource.reorderBgmsInLibrary(libraryId, orderedMusicIds)
    }

    /**
     * The three removeBgmFromLibrary overloads differ only in how many keys they pass on.
     */
    suspend fun removeBgmFromLibrary(libraryId: Long, musicId: String, uniqueKey: Long) {
        bgmLocalDataSource.removeBgmFromLibrary(libraryId, musicId, uniqueKey)
    }

    suspend fun removeBgmFromLibrary(libraryId: Long, musicId: String) {
        bgmLocalDataSource.removeBgmFromLibrary(libraryId, musicId)
    }

    suspend fun removeBgmFromLibrary(libraryId: Long) {
        bgmLocalDataSource.removeBgmFromLibrary(libraryId)
    }

    suspend fun removeAllBgmFromLibrary(libraryId: Long) {
        bgmLocalDataSource.removeAllBgmFromLibrary(libraryId)
    }

    suspend fun replaceBgmFromLibrary(libraryId: Long, newList: List<BgmInfo>) {
        bgmLocalDataSource.replaceBgmFromLibrary(libraryId, newList)
    }

    suspend fun existsInLibrary(libraryId: Long, musicId: String): Boolean {
        return bgmLocalDataSource.existsInLibrary(libraryId, musicId)
    }

    fun addLibrary(): BgmLibrary {
        return bgmLocalDataSource.addLibrary()
    }

    /**
     * Returns before the deletion runs or finishes, so callers cannot await it, and an exception
     * from deleteAll is not rethrown to them.
     */
    fun deleteAllDBTable() {
        scope.launch {
            bgmLocalDataSource.deleteAll()
        }
    }

    /**
     * Checks run in order: offline returns the cache only; preferLocal returns the cache when it
     * has tag ids; otherwise the remote source is fetched. Example: with isNetworkAvailable=true,
     * preferLocal=true and an empty cached bgmTagId, it falls through to the network call.
     */
    suspend fun getBGMContainer(isNetworkAvailable: Boolean = true, preferLocal: Boolean = false): BGMContainer {
        if (isNetworkAvailable.not()) return getBGMContainerFromLocal()
        if (preferLocal) {
            val localContainer = getBGMContainerFromLocal()
            // An empty bgmTagId list counts as no usable cache, which includes the empty container
            // substituted when nothing is stored.
            if (localContainer.bgmTagId.isNotEmpty()) return localContainer
        }
        // On an error the result is an empty container and the cache is neither read nor changed,
        // so callers get nothing even when older local data exists.
        when (val response = dataTableRemoteDataSource.getBGMContainer()) {
            is NetworkResult.Success -> {
                // A successful fetch overwrites the local copy before returning; later offline
                // calls and getBgmInfo read that copy.
                response.data.let { bgmLocalDataSource.saveBGMContainer(it) }

                return response.data
            }


            is NetworkResult.Error -> return BGMContainer(emptyList(), emptyList(), emptyList())
        }
    }

    suspend fun getItemCount(): Int {
        return bgmLocalDataSource.getItemCount()
    }

    /**
     * Maps a missing cached container to an empty one, so callers never receive null.
     */
    private suspend fun getBGMContainerFromLocal(): BGMContainer {
        return bgmLocalDataSource.getBGMContainer()
            ?: BGMContainer(emptyList(), emptyList(), emptyList())
    }

    /**
     * Scans getBgmInfoAllList of the cached container for the first matching musicId and never
     * touches the network. It returns null when nothing matches or the lookup throws.
     */
    suspend fun getBgmInfo(id: String): BgmInfo? {
        return try {
            getBGMContainerFromLocal().getBgmInfoAllList().firstOrNull { it.musicId == id }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns whatever the remote source's queueDownload returns; no local bookkeeping happens
     * here.
     */
    fun queueDownload(item: BgmInfo) = bgmRemoteDataSource.queueDownload(item)

    /**
     * Passes the item straight to the remote source's validateOrRedownload and returns its result.
     */
    fun validateBeforePlay(item: BgmInfo) =
        bgmRemoteDataSource.validateOrRedownload(item)
}
