/*
 * Wraps five DAOs (libraries, tracks, tags, images and library-to-track links) behind suspend
 * calls that convert between entities and model types. A track's membership in a library is a
 * cross-reference row holding a sort order and a random unique key, so the same track can appear
 * more than once. Add, replace, reorder and remove all act on those rows through bgmInfoDao.
 * Tracks, tags and images are saved and read back together as a BGMContainer. The main, favorites
 * and add libraries are also built in memory here.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.R
import android.content.Context
import com.callalin.tm.data.db.dao.bgm.BgmDao
import com.callalin.tm.data.db.dao.bgm.BgmImageDao
import com.callalin.tm.data.db.dao.bgm.BgmInfoDao
import com.callalin.tm.data.db.dao.bgm.BgmLibraryDao
import com.callalin.tm.data.db.dao.bgm.BgmTagDao
import com.callalin.tm.data.db.entity.bgm.BgmLibraryBgmCrossRef
import com.callalin.tm.data.model.bgm.BGMContainer
import com.callalin.tm.data.model.bgm.BgmImage
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.data.model.bgm.BgmLibraryType
import com.callalin.tm.data.model.bgm.BgmMusicInfo
import com.callalin.tm.data.model.bgm.BgmTagId
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.random.Random

class BGMLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bgmLibraryDao: BgmLibraryDao,
    private val bgmDao: BgmDao,
    private val bgmTagDao: BgmTagDao,
    private val bgmImageDao: BgmImageDao,
    private val bgmInfoDao: BgmInfoDao
) {
    /**
     * Cap on user libraries. isLimitLibrary adds 3 to it, so the limit is reached once the library
     * table holds 53 rows.
     */
    private val MAX_BGM_LIBRARY_COUNT = 50

    /**
     * Drops every cross-reference row of the library, the same call removeAllBgmFromLibrary makes.
     */
    suspend fun removeBgmFromLibrary(libraryId: Long) {
        bgmInfoDao.deleteCrossRef(libraryId)
    }

    /**
     * Narrows the delete to one track. The three-argument overload narrows further by uniqueKey,
     * which tells apart repeated entries of the same track.
     */
    suspend fun removeBgmFromLibrary(libraryId: Long, musicId: String) {
        bgmInfoDao.deleteCrossRef(libraryId, musicId)
    }

    suspend fun removeBgmFromLibrary(libraryId: Long, musicId: String, uniqueKey: Long) {
        bgmInfoDao.deleteCrossRef(libraryId, musicId, uniqueKey)
    }

    /**
     * With duplicates disallowed, a track already in the library is left alone and nothing is
     * written. Otherwise the track is appended after the highest sort order.
     */
    suspend fun addBgmToLibraryAutoOrder(libraryId: Long, musicId: String, isAllowDuplicateName: Boolean = true) {
        if(!isAllowDuplicateName) {
            val isNotExists = bgmInfoDao.existsInLibrary(libraryId, musicId) <= 0
            if(!isNotExists) return
        }

        // An empty library yields a null max, so the first entry gets order 0. A max of 4 gives
        // the new row order 5.
        val nextOrder = bgmInfoDao.getMaxOrderInLibrary(libraryId) ?: -1
        val ref = BgmLibraryBgmCrossRef(
            libraryId = libraryId,
            musicId = musicId,
            sortOrder = nextOrder + 1,
            uniqueKey = Random.nextLong(Long.MAX_VALUE),
        )
        bgmInfoDao.upsertCrossRef(ref)
    }

    /**
     * The "+" entry is built fresh on each call with a time-derived fourth value. It is not stored
     * here.
     */
    fun addLibrary(): BgmLibrary {
        return BgmLibrary(BgmLibraryType.ADD.id, "", "+", 2 * System.currentTimeMillis())
    }

    /**
     * Clears every table these DAOs cover, libraries first and cross references last.
     */
    suspend fun deleteAll() {
        bgmLibraryDao.deleteAll()
        bgmDao.deleteAll()
        bgmTagDao.deleteAll()
        bgmImageDao.deleteAll()
        bgmInfoDao.deleteAll()
    }

    suspend fun deleteBgmLibrary(bgmLibrary: BgmLibrary): Int {
        return bgmLibraryDao.delete(bgmLibrary.toEntity())
    }

    suspend fun existsInLibrary(libraryId: Long, musicId: String): Boolean {
        return bgmInfoDao.existsInLibrary(libraryId, musicId) > 0
    }


    /**
     * Built in memory with a localized label, reusing the type id as its fourth value.
     */
    fun favoritesLibrary(): BgmLibrary {
        return BgmLibrary(
            BgmLibraryType.FAVORITES.id,
            "",
            context.getString(R.string.bgm_category_favorite_library),
            BgmLibraryType.FAVORITES.id
        )
    }

    /**
     * Returns null when any of the three lists is empty or any read throws, so callers get either
     * a complete container or nothing.
     */
    suspend fun getBGMContainer(): BGMContainer? {
        return try {
            val bgmPlayList:List<BgmMusicInfo> = getBgmMusicList()
            val bgmTagIdList:List<BgmTagId> = getBgmTagList()
            val bgmImageList:List<BgmImage> = getBgmImageList()
            if (bgmPlayList.isEmpty() || bgmTagIdList.isEmpty() || bgmImageList.isEmpty()) null
            else BGMContainer(
                bgmTagId = bgmTagIdList,
                bgmPlayList = bgmPlayList,
                bgmImageList = bgmImageList
            )
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getBgmImageList(): List<BgmImage> {
        return bgmImageDao.getAll().map { BgmImage.fromEntity(it) }
    }

    suspend fun getBgmInfoListByLibraryId(libraryId:Long):List<BgmInfo>{
        val bgmWithList = bgmInfoDao.getBgmWithImageByLibraryId(libraryId)
        return bgmWithList.map { it.toBgmInfo() }
    }



    suspend fun getBgmLibrary(libraryId: Long):BgmLibrary? {
        return bgmLibraryDao.getById(libraryId)?.let { BgmLibrary.fromEntity(it) }
    }

    /**
     * Without the main category, the main and add entries are filtered out by id before
     * conversion, while favorites stays in.
     */
    suspend fun getBgmLibraryList(withMainCategory: Boolean): List<BgmLibrary> {
        val libs =  bgmLibraryDao.getAll()
        return if(withMainCategory) {
            libs.map { item -> BgmLibrary.fromEntity(item) }
        } else {
            return libs
                .filter { it.id != mainBgmLibrary().id && it.id != addLibrary().id }
                .map { filterItem -> BgmLibrary.fromEntity(filterItem) }
        }
    }

    /**
     * Reads the same rows as getBgmMusicList but converts each one on to BgmInfo.
     */
    suspend fun getBgmList(): List<BgmInfo> {
        return bgmDao.getAll().map { BgmMusicInfo.fromEntity(it).toBgmInfo() }
    }

    suspend fun getBgmMusicList(): List<BgmMusicInfo> {
        return bgmDao.getAll().map { BgmMusicInfo.fromEntity(it) }
    }

    suspend fun getBgmTagList(): List<BgmTagId> {
        return bgmTagDao.getAll().map { BgmTagId.fromEntity(it) }
    }

    suspend fun getItemCount(): Int {
        return bgmLibraryDao.getItemCount()
    }

    suspend fun getOrderedBgmWithImageByLibraryId(libraryId: Long): List<BgmInfo> {
        return bgmInfoDao.getOrderedBgmWithImageByLibraryId(libraryId).map { it.toBgmInfo() }
    }

    suspend fun insertBgmImage(bgmImage: BgmImage): Long {
        return bgmImageDao.upsert(bgmImage.toEntity())
    }

    /**
     * Works as a toggle: a present track is removed, and an absent one is appended with duplicates
     * disallowed.
     */
    suspend fun insertOrDeleteBgmToFavoriteAutoOrder(libraryId: Long, musicId: String) {
        val isExists = bgmInfoDao.existsInLibrary(libraryId, musicId) > 0
        if(isExists) removeBgmFromLibrary(libraryId, musicId)
        else addBgmToLibraryAutoOrder(libraryId, musicId, false)
    }

    suspend fun isExistsLibrary(): Boolean {
        return bgmLibraryDao.isExistsLibrary()
    }

    suspend fun isLimitLibrary(): Boolean {
        // Compares the stored row count against the cap plus 3.
        return bgmLibraryDao.getItemCount() >= (MAX_BGM_LIBRARY_COUNT + 3)
    }

    fun mainBgmLibrary(): BgmLibrary {
        return BgmLibrary(
            BgmLibraryType.MAIN.id,
            "",
            context.getString(R.string.view_button_mtheme_button4),
            BgmLibraryType.MAIN.id
        )
    }

    suspend fun removeAllBgmFromLibrary(libraryId: Long) {
        bgmInfoDao.deleteCrossRef(libraryId)
    }

    /**
     * Each track's sort order becomes its index in the list, with one update per id. Tracks not in
     * the list keep their old order.
     */
    suspend fun reorderBgmsInLibrary(libraryId: Long, orderedMusicIds: List<String>) {
        orderedMusicIds.forEachIndexed { index, id ->
            bgmInfoDao.updateOrder(libraryId, id, index)
        }
    }

    /**
     * Clears the library, then writes the new list with orders 0, 1, 2… and fresh random keys. Old
     * keys are not kept.
     */
    suspend fun replaceBgmFromLibrary(libraryId: Long, newList: List<BgmInfo>) {
        bgmInfoDao.deleteCrossRef(libraryId)

        val entities = newList.mapIndexed { index, item ->
            BgmLibraryBgmCrossRef(
                libraryId = libraryId,
                musicId = item.musicId,
                sortOrder = index,
                uniqueKey = Random.nextLong(Long.MAX_VALUE),
            )
        }

        bgmInfoDao.upsertCrossRefs(entities)
    }

    /**
     * Writes tracks, then tags, then images, the three lists getBGMContainer reads back.
     */
    suspend fun saveBGMContainer(bgmContainer: BGMContainer) {
        upsertAllBgm(bgmContainer.bgmPlayList)
        upsertAllBgmTag(bgmContainer.bgmTagId)
        upsertAllBgmImage(bgmContainer.bgmImageList)
    }

    suspend fun updateBgmOrder(libraryId: Long, musicId: String, newOrder: Int) {
        bgmInfoDao.updateOrder(libraryId, musicId, newOrder)
    }

    /**
     * Passes through the DAO's returned ids, one per converted item.
     */
    suspend fun upsertAllBgm(bgmList: List<BgmMusicInfo>): List<Long> {
        return bgmDao.upsertAll(bgmList.map { it.toEntity() })
    }

    suspend fun upsertAllBgmImage(bgmImageList: List<BgmImage>): List<Long> {
        return bgmImageDao.upsertAll(bgmImageList.map { it.toEntity() })
    }

    suspend fun upsertAllBgmTag(bgmTagIds: List<BgmTagId>): List<Long> {
        return bgmTagDao.upsertAll(bgmTagIds.map { it.toEntity() })
    }

    suspend fun upsertBgmLibrary(bgmLibrary: BgmLibrary): Long {
        return bgmLibraryDao.upsert(bgmLibrary.toEntity())
    }
}
