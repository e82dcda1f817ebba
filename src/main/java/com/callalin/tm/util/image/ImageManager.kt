package com.callalin.tm.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.MyCharacterAnimation
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.getProneStabBowingImageUrl
import kotlin.collections.u
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers

/**
 * 캐릭터 위젯 이미지 관리 시스템
 */
object ImageManager {

    /**
     * Returns null when loading fails because errors are swallowed. get() blocks, so call this off
     * the main thread.
     */
    suspend fun loadBitmapWithGlide(context: Context, url: String): Bitmap? {

        var bitmap: Bitmap? = null

        // Int.MIN_VALUE for both sizes is Glide's original-size request, so the bitmap is not
        // downsampled.
        try {
            // 원본 크기로 로드
            bitmap = Glide.with(context)
                .asBitmap()
                .load(url)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()

        } catch (e: Exception) {


        }

        return bitmap
    }


    //위젯 이미지 url 들 preFetch
    suspend fun prefetchWidgetImage(urls: List<String>, context: Context) {
        // 빈 값 필터링
        val validUrls = urls.filter { it.isNotBlank() }

        // Downloads run one at a time; a failing URL is logged and the loop moves on.
        for (url in u.a2(validUrls)) {
            try {
                Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get() // 다운로드 완료까지 기다림
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * 실제 durations 값을 사용하는 애니메이션 로드 함수
     */
    private suspend fun CoroutineScope.loadAnimatedDrawableWithDurations(
        imageUrls: List<String>,
        imageView: ImageView,
        context: Context,
        durations: List<Int>
    ) {
        // Frames load in parallel; durations needs at least one entry per URL, or durations[index]
        // throws.
        val deferredFrames = imageUrls.mapIndexed { index, imageUrl ->
            async(Dispatchers.IO) {
                val bitmap = loadBitmapWithGlide(context, imageUrl)
                FrameInfo(index, bitmap, durations[index])
            }
        }

        val frameInfos = deferredFrames.awaitAll()
        val successfulFrames = frameInfos.filter { it.bitmap != null }

        // Clears any earlier background and drawable before the new image is set.
        imageView.setBackgroundResource(0)
        imageView.setImageDrawable(null)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Animates only when every frame loaded; otherwise the first loaded frame is shown as a
        // still image, or nothing.
        if (successfulFrames.size == imageUrls.size) {
            // 실제 durations 사용
            val frames = successfulFrames
                .sortedBy { it.index }
                .map { frameInfo ->
                    BitmapDrawable(context.resources, frameInfo.bitmap!!).apply {
                        // Turning off filtering and dither keeps scaled pixel art sharp.
                        isFilterBitmap = false
                        setDither(false)
                    } to frameInfo.duration  // 개별 duration 사용!
                }

            val animationDrawable = AnimationDrawable().apply {
                frames.forEach { (drawable, duration) ->
                    addFrame(drawable, duration)
                }
                // Loops indefinitely.
                isOneShot = false
            }

            imageView.setImageDrawable(animationDrawable)
            animationDrawable.start()

        } else {
            // fallback 로직
            val firstSuccessfulBitmap = successfulFrames.firstOrNull()?.bitmap
            if (firstSuccessfulBitmap != null) {
                imageView.setImageBitmap(firstSuccessfulBitmap)
            } else {
                imageView.setImageDrawable(null)
            }
        }
    }

    /**
     * 캐릭터 이미지 설정 로직 분리
     */
    private suspend fun applyCharacterImage(
        isMatched: Boolean,
        context: Context,
        url: String?,
        target: ImageView,
        isEnabledMyRoomAnimation: Boolean,
        duraionList: List<Int>,
        pose: String
    ) {


        // At prone stab time, an unmatched character shows that image even when animation is
        // enabled.
        if (TimeUtil.isProneStabTime() && isMatched.not()) {
            //프로네 스텝 찍기 시간
            setOriginalImage(
                context = context,
                url = getProneStabBowingImageUrl(url),
                target = target
            )

        } else if (isEnabledMyRoomAnimation) {

            // 애니메이션 처리
            val imageUrlList = if (pose == "A00") {
                MyCharacterAnimation.makeImageUrlListForStand1(url)
            } else {
                // Builds one frame URL per duration, so both lists keep the same length.
                MyCharacterAnimation.makeImageUrlList(
                    iconUrl = EtcUtil.updateUrlAction(url ?: "", pose),
                    count = duraionList.size
                )
            }

            setAnimation(
                target = target,
                durationList = duraionList,
                imageUrlList = imageUrlList
            )
        } else {
            setOriginalImage(
                context = target.context,
                url = url,
                target = target
            )
        }
    }


}
