/*
 * Holds CDN image URLs for a level-up frame animation and for mini-game preview pictures, and
 * either warms them through ImageManager or builds a playable animation from the frames.
 * createLevelUpAnimationDrawable fetches each level-up frame with Glide on the IO dispatcher and
 * switches to the main dispatcher only to append it to a shared AnimationDrawable. It returns the
 * drawable only when every frame arrived. The two preload methods just pass each URL of their list
 * to ImageManager.preload. No call order is required between the methods.
 */
package com.callalin.tm.data.datasource.remote

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The injected application context is the context passed to both Glide and ImageManager, so loads
 * are tied to the application's lifecycle rather than to a screen's.
 */
class CDNImageRemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * 레벨업 이펙트 이미지 url
     */
    val levelUpImages = listOf(
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_1.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_2.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_3.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_4.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_5.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_6.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_7.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_8.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_9.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_10.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_11.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_12.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_13.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_14.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_15.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_16.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_17.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_18.png",
        MapperUtil.imageBaseUrl + "images/2513test/eff_levelup_19.png"
    )

    /**
     * 애니메이션용 drawable 만들기 (suspend: 백그라운드, 프레임 추가: 메인 스레드)
     */
    suspend fun createLevelUpAnimationDrawable(frameDuration: Int = 100): AnimationDrawable? =
        withContext(Dispatchers.IO) {
            // The outer try turns any exception not caught per frame into a null result.
            try {
                val animationDrawable = AnimationDrawable()
                // One-shot means the animation plays through once and then holds the last frame
                // instead of looping.
                animationDrawable.isOneShot = true

                // Frames are appended in list order, so with the default 100 ms per frame the 19
                // frames run for about 1.9 seconds in total.
                for (imageUrl in levelUpImages) {
                    try {
                        // 백그라운드 스레드에서 드로어블 값 로드
                        val drawable = withContext(Dispatchers.IO) {
                            // submit().get() blocks the IO thread until this frame has decoded, so
                            // frames load one after another and the total wait is the sum of all
                            // the fetches.
                            Glide.with(context)
                                .load(imageUrl)
                                .submit()
                                .get()
                        }

                        // 픽셀 아트로 설정
                        (drawable as? BitmapDrawable)?.run {
                            // Turning off bitmap filtering makes scaling pick the nearest pixel,
                            // which keeps hard pixel edges. Drawables that are not BitmapDrawable
                            // skip this and are added unchanged.
                            isFilterBitmap = false
                            setDither(false)
                        }

                        // 메인 스레드에서 프레임 추가 (AnimationDrawable은 메인에서 addFrame 해야함)
                        withContext(Dispatchers.Main) {
                            animationDrawable.addFrame(drawable, frameDuration)
                        }
                    } catch (e: Exception) {
                        // A failed frame is logged and skipped, and the loop still tries the
                        // remaining URLs.
                        Timber.e(e, "Failed to load frame for animation: $imageUrl")
                    }
                }

                // All or nothing: if 18 of the 19 frames load, the frame count is 18 and the
                // caller gets null rather than an animation with a gap.
                if (animationDrawable.numberOfFrames == levelUpImages.size) {
                    animationDrawable
                } else {
                    null
                }
            } catch (e: Exception) {
                // This path returns null without logging, so callers cannot tell it apart from a
                // partial load.
                null
            }
        }

    /**
     * Makes one ImageManager.preload call per frame URL, in list order, and returns nothing about
     * whether the loads succeeded.
     */
    fun preloadLevelUpIamages() {
        levelUpImages.forEach { url ->
            ImageManager.preload(context, url)
        }
    }

    /**
     * CDN의 미니게임 미리보기 이미지 URL 목록
     */
    val previewBalrogLevel1 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_balrog_level_1.png"
    /**
     * Like every URL here, this is the imageBaseUrl value read when the instance is constructed,
     * joined to a fixed path, so later changes to that base are not reflected.
     */
    val previewBalrogLevel2 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_balrog_level_2.png"
    val previewBalrogLevel3 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_balrog_level_3.png"
    val previewCalculateLevel1 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_calculate_level_1.png"
    val previewCalculateLevel2 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_calculate_level_2.png"
    val previewCalculateLevel3 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_calculate_level_3.png"
    val previewFindSameLevel1 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_find_same_level_1.png"
    val previewFindSameLevel2 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_find_same_level_2.png"
    val previewFindSameLevel3 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_find_same_level_3.png"
    val previewPapulLevel1 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_papul_level_1.png"
    val previewPapulLevel2 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_papul_level_2.png"
    val previewPapulLevel3 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_papul_level_3.png"
    val previewRandomLevel1 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_random_level_1.png"
    val previewRunLevel1 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_run_level_1.png"
    val previewRunLevel2 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_run_level_2.png"
    val previewRunLevel3 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_run_level_3.png"
    val previewFindSameCard1 = MapperUtil.imageBaseUrl + "images/2513test/img_game_preview_find_same_card_1.png"

    // 모든 미니게임 미리보기 이미지 URL 목록
    val miniGamePreviewImages = listOf(
        previewBalrogLevel1, previewBalrogLevel2, previewBalrogLevel3,
        previewCalculateLevel1, previewCalculateLevel2, previewCalculateLevel3,
        previewFindSameLevel1, previewFindSameLevel2, previewFindSameLevel3,
        previewPapulLevel1, previewPapulLevel2, previewPapulLevel3,
        previewRandomLevel1,
        previewRunLevel1, previewRunLevel2, previewRunLevel3,
        previewFindSameCard1
    )

    /**
     * 미니게임 미리보기 이미지 preload
     */
    fun preloadMiniGamePreviewImages() {
        // Passes all 17 preview URLs in list order. Random and find-same-card have one image each,
        // while the other games have three levels.
        miniGamePreviewImages.forEach { url ->
            ImageManager.preload(context, url)
        }
    }
}
