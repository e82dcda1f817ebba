/*
 * Holds a Gson-parsed response with three lists (tag ids, music play list and theme images) and
 * joins them into flat BgmInfo records. Each music entry is paired with the first image whose
 * themeId matches its own. When no image matches, the image fields fall back to empty strings,
 * white colors and a 1678 by 1000 size. getBGMInfoList turns a tab position into a tag and filters
 * by it, and getBgmInfoAllList joins every entry. getTutorialBgmInfoList picks four fixed music
 * ids out of the full join.
 */
package com.callalin.tm.data.model.bgm

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys bind each list to its JSON field. Play-list entries are linked to images
 * through themeId, and to tags through the tagId strings held in their tagIds.
 */
data class BGMContainer(
    @SerializedName("TM_BgmTagID")
    val bgmTagId: List<BgmTagId>,
    @SerializedName("TM_BgmPlayList")
    val bgmPlayList: List<BgmMusicInfo>,
    @SerializedName("TM_ThemeImage")
    val bgmImageList: List<BgmImage>,
) {
    /**
     * Looks up the tag at this position and returns getBgmInfoList for that tag's id. For example,
     * with three tags, position 1 filters by the second tag's tagId.
     */
    fun getBGMInfoList(position: Int): List<BgmInfo> {
        // Positions at or past the end give an empty list instead of an index exception. With
        // three tags, position 3 returns empty. The isNullOrEmpty check also covers a list that
        // Gson left null.
        if (bgmTagId.isNullOrEmpty() || bgmTagId.size <= position) return emptyList()

        return getBgmInfoList(bgmTagId[position].tagId)
    }

    /**
     * Returns one BgmInfo per play-list entry, in play-list order, with no filtering by tag.
     */
    fun getBgmInfoAllList(): MutableList<BgmInfo> {
        return mutableListOf<BgmInfo>().apply {
            // The plain let, not ?.let, runs even when find returns null, so entries without a
            // matching image are still added with the fallback values. isOutLine is true only when
            // an image exists and its value is exactly 1. fileName is the text after the last
            // slash of musicUrl: "x/y/song.mp3" gives "song.mp3", and a URL with no slash is kept
            // whole.
            bgmPlayList.forEach { bgmMusicInfo ->
                bgmImageList.find { it.themeId == bgmMusicInfo.themeId }.let { image ->
                    add(
                        BgmInfo(
                            thumbnailUrl = bgmMusicInfo.thumbnailUrl,
                            musicId = bgmMusicInfo.musicId,
                            tagIds = bgmMusicInfo.tagIds,
                            themeId = bgmMusicInfo.themeId,
                            musicTitleKo = bgmMusicInfo.musicTitleKo,
                            musicTitleJa = bgmMusicInfo.musicTitleJa,
                            musicTitleHant = bgmMusicInfo.musicTitleHant,
                            musicTitleZh = bgmMusicInfo.musicTitleZh,
                            musicTitleEn = bgmMusicInfo.musicTitleEn,
                            imageTitleKo = image?.imageTitleKo ?: "",
                            imageTitleZh = image?.imageTitleZh ?: "",
                            imageTitleJa = image?.imageTitleJa ?: "",
                            imageTitleHant = image?.imageTitleHant ?: "",
                            imageTitleEn = image?.imageTitleEn ?: "",
                            musicUrl = bgmMusicInfo.musicUrl,
                            musicPreviewUrl = bgmMusicInfo.musicPreviewUrl,
                            aosFrontImageUrl = image?.aosFrontImageUrl ?: "",
                            aosMiddleImageUrl = image?.aosMiddleImageUrl ?: "",
                            aosBackImageUrl = image?.aosBackImageUrl ?: "",
                            iosFrontImageUrl = image?.iosFrontImageUrl ?: "",
                            iosMiddleImageUrl = image?.iosMiddleImageUrl ?: "",
                            iosBackImageUrl = image?.iosBackImageUrl ?: "",
                            timeColor = image?.timeColor ?: "#ffffff",
                            dateColor = image?.dateColor ?: "#ffffff",
                            imageWidth = image?.imageWidth ?: 1678f,
                            imageHeight = image?.imageHeight ?: 1000f,
                            isOutLine = image?.isOutLine == 1,
                            gameBgColor = image?.gameBgColor ?: "#ffffff",
                            gameTextColor = image?.gameTextColor ?: "#ffffff",
                            plusGameBgColor = image?.plusGameBgColor ?: "#ffffff",
                            isVisibilityImageTitle = bgmMusicInfo.isVisibilityImageTitle,
                            fileName = bgmMusicInfo.musicUrl.substringAfterLast("/")
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the same records as getBgmInfoAllList but keeps only entries whose tagIds contains
     * tagId. Results keep play-list order, and an unknown tag yields an empty list.
     */
    fun getBgmInfoList(tagId: String): List<BgmInfo> {
        return mutableListOf<BgmInfo>().apply {
            bgmPlayList.forEach { bgmMusicInfo ->
                if (bgmMusicInfo.tagIds.contains(tagId)) {
                    // The image lookup and fallbacks here repeat those in getBgmInfoAllList, so a
                    // change to one mapping needs the same change in the other.
                    bgmImageList.find { it.themeId == bgmMusicInfo.themeId }.let { image ->
                        add(
                            BgmInfo(
                                thumbnailUrl = bgmMusicInfo.thumbnailUrl,
                                musicId = bgmMusicInfo.musicId,
                                tagIds = bgmMusicInfo.tagIds,
                                themeId = bgmMusicInfo.themeId,
                                musicTitleKo = bgmMusicInfo.musicTitleKo,
                                musicTitleJa = bgmMusicInfo.musicTitleJa,
                                musicTitleHant = bgmMusicInfo.musicTitleHant,
                                musicTitleZh = bgmMusicInfo.musicTitleZh,
                                musicTitleEn = bgmMusicInfo.musicTitleEn,
                                imageTitleKo = image?.imageTitleKo ?: "",
                                imageTitleZh = image?.imageTitleZh ?: "",
                                imageTitleJa = image?.imageTitleJa ?: "",
                                imageTitleHant = image?.imageTitleHant ?: "",
                                imageTitleEn = image?.imageTitleEn ?: "",
                                musicUrl = bgmMusicInfo.musicUrl,
                                musicPreviewUrl = bgmMusicInfo.musicPreviewUrl,
                                aosFrontImageUrl = image?.aosFrontImageUrl ?: "",
                                aosMiddleImageUrl = image?.aosMiddleImageUrl ?: "",
                                aosBackImageUrl = image?.aosBackImageUrl ?: "",
                                iosFrontImageUrl = image?.iosFrontImageUrl ?: "",
                                iosMiddleImageUrl = image?.iosMiddleImageUrl ?: "",
                                iosBackImageUrl = image?.iosBackImageUrl ?: "",
                                timeColor = image?.timeColor ?: "#ffffff",
                                dateColor = image?.dateColor ?: "#ffffff",
                                imageWidth = image?.imageWidth ?: 1678f,
                                imageHeight = image?.imageHeight ?: 1000f,
                                isOutLine = image?.isOutLine == 1,
                                gameBgColor = image?.gameBgColor ?: "#ffffff",
                                gameTextColor = image?.gameTextColor ?: "#ffffff",
                                plusGameBgColor = image?.plusGameBgColor ?: "#ffffff",
                                isVisibilityImageTitle = bgmMusicInfo.isVisibilityImageTitle,
                                fileName = bgmMusicInfo.musicUrl.substringAfterLast("/")
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The result follows the order of currentList, not the play list: dispute, fantastic thinking,
     * floral life, then when the morning comes. It can hold zero to four entries.
     */
    fun getTutorialBgmInfoList(): List<BgmInfo> {
        // The full join is built once and then searched per id, instead of being rebuilt for each
        // of the four ids.
        val bgmInfoAllList = getBgmInfoAllList()
        val currentList = listOf(
            BGM_MUSIC_ID_DISPUTE,
            BGM_MUSIC_ID_FANTASTIC_THINKING,
            BGM_MUSIC_ID_FLORAL_LIFE,
            BGM_MUSIC_ID_WHEN_THE_MORNING_COMES
        )

        return mutableListOf<BgmInfo>().apply {
            currentList.forEach {
                // Ids absent from the play list are skipped silently. If several entries share a
                // musicId, only the first one is taken.
                bgmInfoAllList.find { bgmInfo -> bgmInfo.musicId == it }?.let { music ->
                    add(music)
                }
            }
        }
    }


    /**
     * These ids are compared as strings against musicId, so they must match the server's text
     * exactly.
     */
    companion object {
        private const val BGM_MUSIC_ID_WHEN_THE_MORNING_COMES = "1003001"
        private const val BGM_MUSIC_ID_FANTASTIC_THINKING = "1006001"
        private const val BGM_MUSIC_ID_DISPUTE = "1005001"
        private const val BGM_MUSIC_ID_FLORAL_LIFE = "1001001"
    }
}
