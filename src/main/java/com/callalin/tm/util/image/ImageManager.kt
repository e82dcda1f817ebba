/*
 * Loads images with Glide into ImageViews, app widget RemoteViews and plain bitmap callbacks, and
 * chooses placeholder backgrounds through PlaceHolderType. The non-suspend setters return at once.
 * Glide requests run asynchronously, and each coroutine entry point starts a fresh CoroutineScope
 * (Main, IO or Default) that no lifecycle cancels. Character animation takes this path:
 * applyCharacterImage or setThemeMapleCharacter calls setAnimation. That starts a Main-scoped
 * coroutine, which fetches every frame in parallel on IO through loadBitmapWithGlide and then
 * builds a looping AnimationDrawable. The only mutable state is objectKey, the Glide signature
 * that setImageNoCache reads and resetObjectKey replaces.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.RemoteViews
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.callalin.tm.R
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.WidgetImageProvider
import com.callalin.tm.util.getStandImageUrl
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 캐릭터 위젯 이미지 관리 시스템
 */
object ImageManager {

    /**
     * Blocks its thread on Glide's future until the bitmap is decoded, so it must not run on the
     * main thread; loadBitmapWithGlide wraps it in Dispatchers.Default. Int.MIN_VALUE for both
     * sides equals Glide's Target.SIZE_ORIGINAL, so no downsampling happens, and ARGB_8888 keeps
     * alpha. Any exception (bad URL, network or decode failure) leaves the result null.
     */
    suspend fun loadBitmapWithGlideWork(context: Context, url: String): Bitmap? {

        var bitmap: Bitmap? = null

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

        // Downloads run one after another, and each get() blocks until the file is in Glide's disk
        // cache. distinct() keeps a repeated URL from being fetched twice. A failed URL is logged
        // and skipped, so the rest still download.
        for (url in validUrls.distinct()) {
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
        // One async job per URL on IO, all started before any is awaited, so frames download in
        // parallel. durations needs at least as many entries as imageUrls, because
        // durations[index] would otherwise throw inside the job and awaitAll rethrows it.
        val deferredFrames = imageUrls.mapIndexed { index, imageUrl ->
            async(Dispatchers.IO) {
                val bitmap = loadBitmapWithGlide(context, imageUrl)
                FrameInfo(index, bitmap, durations[index])
            }
        }

        // awaitAll returns results in the order of deferredFrames, whichever download finished
        // first.
        val frameInfos = deferredFrames.awaitAll()
        val successfulFrames = frameInfos.filter { it.bitmap != null }

        // The view is cleared and switched to CENTER_CROP before either branch, so a previous
        // animation or background never shows behind the new result.
        imageView.setBackgroundResource(0)
        imageView.setImageDrawable(null)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // All-or-nothing: the animation is built only if every frame decoded. For example, with 4
        // URLs and 3 successes the else branch runs; with 0 successes the view stays empty.
        if (successfulFrames.size == imageUrls.size) {
            // 실제 durations 사용
            val frames = successfulFrames
                .sortedBy { it.index }
                .map { frameInfo ->
                    BitmapDrawable(context.resources, frameInfo.bitmap!!).apply {
                        // Bitmap filtering and dithering are turned off, so a scaled frame's
                        // pixels are neither smoothed nor dithered.
                        isFilterBitmap = false
                        setDither(false)
                    } to frameInfo.duration  // 개별 duration 사용!
                }

            // Each frame keeps its own duration in milliseconds, and isOneShot = false makes the
            // sequence loop indefinitely.
            val animationDrawable = AnimationDrawable().apply {
                frames.forEach { (drawable, duration) ->
                    addFrame(drawable, duration)
                }
                isOneShot = false
            }

            imageView.setImageDrawable(animationDrawable)
            // start() comes after setImageDrawable because AnimationDrawable only schedules frame
            // changes once it has a view callback.
            animationDrawable.start()

        } else {
            // fallback 로직
            val firstSuccessfulBitmap = successfulFrames.firstOrNull()?.bitmap
            // A partial load is shown as a still image: the lowest-index frame that did load.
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
    internal suspend fun applyCharacterImage(
        isMatched: Boolean,
        context: Context,
        url: String?,
        target: ImageView,
        isEnabledMyRoomAnimation: Boolean,
        duraionList: List<Int>,
        pose: String
    ) {


        // Branch order sets priority. During TimeUtil.isProneStabTime(), an unmatched character
        // always gets the static bowing image, even with animation enabled; otherwise animation
        // wins over the plain image. A null url becomes an empty string in every branch.
        if (TimeUtil.isProneStabTime() && isMatched.not()) {
            //프로네 스텝 찍기 시간
            setOriginalImage(
                context = context,
                imageUrl = (url ?: "").getProneStabBowingImageUrl(),
                target = target
            )

        } else if (isEnabledMyRoomAnimation) {

            // 애니메이션 처리
            val imageUrlList = if (pose == "A00") {
                // Pose "A00" uses the stand frame list. Any other pose rewrites the action in the
                // URL and asks for one frame per duration entry, so duraionList.size sets the
                // frame count.
                MyCharacterAnimation.makeImageUrlListForStand1(url ?: "")
            } else {
                MyCharacterAnimation.makeImageUrlList(
                    url = EtcUtil.updateUrlAction(url ?: "", pose),
                    imageLength = duraionList.size
                )
            }

            setAnimation(
                imageView = target,
                duration = duraionList,
                urls = imageUrlList
            )
        } else {
            // With a null or empty url this does nothing, because setOriginalImage returns early
            // on an empty string and the view keeps what it showed before.
            setOriginalImage(
                context = target.context,
                imageUrl = url ?: "",
                target = target
            )
        }
    }

    /**
     * Glide signature shared by every setImageNoCache call. Glide folds the signature into its
     * cache keys, so after resetObjectKey those requests miss entries cached under the old key.
     */
    private var objectKey = ObjectKey(System.currentTimeMillis())

    /**
     * Picks what sits behind or before the image: R.drawable.bg_gradation_globe,
     * R.drawable.char_enemy_retangle, or nothing (a transparent background or placeholder id 0).
     */
    enum class PlaceHolderType{
        NONE,
        BG_GRADATION,
        CHARACTER
    }

    /**
     * 캐릭터 어떻게 보여줄지에 대한 설정
     * 좌 x, 위 y, 가로 width, 세로 height, 확대 유무 isScaleUp = 1
     */
    fun mapleCharacterImage(context: Context, src: String, target: ImageView, placeHolderType: PlaceHolderType, x:Int = 104, y:Int = 117, width:Int=91, height:Int=91, isScaleUp:Int = 1) {
        // The placeholder is set as the view background synchronously, so it shows at once;
        // MapleCharacterBitmapHandler makes the background transparent when the bitmap arrives.
        when (placeHolderType) {
            PlaceHolderType.BG_GRADATION -> {
                target.setBackgroundResource(R.drawable.bg_gradation_globe)
            }
            PlaceHolderType.CHARACTER -> {
                target.setBackgroundResource(R.drawable.char_enemy_retangle)
            }
            PlaceHolderType.NONE -> {
                target.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // A blank src clears the image but keeps the background just set.
        if(src.isBlank()) {
            target.setImageBitmap(null)
            return
        }

        // x, y, width and height are source-bitmap pixels before scaling. With the defaults and
        // isScaleUp 2, the handler doubles the bitmap and crops 182×182 at (208, 234).
        getBitmap(context, src, MapleCharacterBitmapHandler(target, src, isScaleUp, x, y, width, height))
    }


    fun setWidgetImage(context: Context, imageViewId: Int, remoteViews: RemoteViews, widgetId: Int, url: String){
        // Appending "widget" keys widget bitmaps apart from other entries for the same URL. On a
        // hit, the bitmap is set and the widget is updated right away, and any failure in
        // updateAppWidget is ignored.
        val cachedBitmap = ScaledBitmapCache.get(url + "widget")
        if (cachedBitmap != null) {
            remoteViews.setImageViewBitmap(imageViewId, cachedBitmap)
            try {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                appWidgetManager.updateAppWidget(widgetId, remoteViews)
            } catch (_: Exception) {
            }
            return
        }

        // On a miss, Glide decodes at original size in RGB_565, which takes 2 bytes per pixel
        // instead of 4 and has no alpha channel. RESOURCE keeps the decoded result on disk. The
        // load goes to WidgetImageTarget, which gets the view id, RemoteViews and widget id.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(false)
            .format(DecodeFormat.PREFER_RGB_565)
            .override(Target.SIZE_ORIGINAL)

        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(options)
            .into(WidgetImageTarget(imageViewId, context, url, remoteViews, widgetId))
    }


    @SuppressLint("CheckResult")
    fun setImage(context: Context, drawableResource: Drawable?, target: ImageView, placeHolderType: PlaceHolderType) {
        // Loads an already-built Drawable. For NONE the placeholder id is 0, so no placeholder
        // resource is used.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()

        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(drawableResource)
            .placeholder(
                when (placeHolderType) {
                    PlaceHolderType.BG_GRADATION -> { R.drawable.bg_gradation_globe }
                    PlaceHolderType.CHARACTER -> { R.drawable.char_enemy_retangle }
                    PlaceHolderType.NONE -> { 0 }
                })
            .into(target)

        // Set right after into(), before the asynchronous load finishes, so the image is clipped
        // to the view's outline when it appears.
        target.clipToOutline = true
    }

    fun setImage(context: Context, src: String, target: ImageView) {
        if(src.isEmpty()) { return }

        // Each call creates its own scope that no lifecycle owns, so the work continues even if
        // the view is detached. Started on the main thread: Glide loads in the background and a
        // cached bitmap is handed to the view at once, on the calling thread.
        CoroutineScope(Dispatchers.Main).launch {
            setImageCoroutine(context, src, target)
        }
    }

    fun setImageNoFlicker(context: Context, src: String, target: ImageView) {
        if(src.isEmpty()) { return }

        // Unlike setImage, this coroutine starts on Dispatchers.IO, again in a new scope not tied
        // to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            setImageNoFlickerCoroutine(target, context, src)
        }
    }

    /**
     * Overload with the parameters in the opposite order. An empty list returns without switching
     * threads; otherwise the blocking downloads of prefetchWidgetImage(urls, context) run on
     * Dispatchers.Default.
     */
    suspend fun prefetchWidgetImage(context: Context, urls: List<String>) {
        if (urls.isEmpty()) return

        withContext(Dispatchers.Default) {
            prefetchWidgetImage(urls, context)
        }
    }

    /**
     * Moves the blocking Glide future in loadBitmapWithGlideWork off the caller's thread; the
     * result is null on any load failure.
     */
    suspend fun loadBitmapWithGlide(context: Context, url: String): Bitmap? {
        return withContext(Dispatchers.Default) {
            loadBitmapWithGlideWork(context, url)
        }
    }

    /**
     * Results arrive through BitmapTarget, which overrides only onResourceReady, so listener runs
     * on success and never on failure. Glide delivers the callback on the main thread, so the
     * listener may touch views.
     */
    fun getBitmap(context: Context, src: String, listener: (Bitmap) -> Unit) {
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fitCenter()

        Glide.with(context)
            .setDefaultRequestOptions(options)
            .asBitmap()
            .load(src)
            .into(BitmapTarget(listener))
    }

    fun setWidgetBackground(
        widgetImageProvider: WidgetImageProvider, view: ImageView, originUrl: String, isWide:Boolean = false,
        saveType : String = "myWidget"
    ) {
        // Fire-and-forget on Dispatchers.Default in a fresh scope; this returns before the
        // background is applied.
        CoroutineScope(Dispatchers.Default).launch {
            applyWidgetBackground(widgetImageProvider, originUrl, saveType, view, isWide)
        }
    }

    fun setCharacterImage(widgetImageProvider: WidgetImageProvider, context: Context, target: ImageView, isMyCharacter: Boolean, isEnabledMyRoomAnimation: Boolean, url: String, isMatched: Boolean, saveType : String = "myWidget") {
        // Same pattern as setWidgetBackground: returns at once, and the work runs on
        // Dispatchers.Default.
        CoroutineScope(Dispatchers.Default).launch {
            setCharacterImageCoroutine(
                widgetImageProvider,
                url,
                saveType,
                isMyCharacter,
                isMatched,
                context,
                target,
                isEnabledMyRoomAnimation
            )
        }
    }

    fun setCropImage(context: Context, src: String, target: ImageView, placeHolderType: PlaceHolderType, shouldMirror: Boolean = false) {
        // The background placeholder is applied synchronously, before the empty check, so it also
        // stays when src is empty.
        when (placeHolderType) {
            PlaceHolderType.BG_GRADATION -> {
                target.setBackgroundResource(R.drawable.bg_gradation_globe)
            }
            PlaceHolderType.CHARACTER -> {
                target.setBackgroundResource(R.drawable.char_enemy_retangle)
            }
            PlaceHolderType.NONE -> {
                target.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        if(src.isEmpty() || src == "") {
            target.setImageBitmap(null)
            return
        }

        // The stand image URL is derived from src first, and SetCropImageLambda receives the
        // loaded bitmap along with shouldMirror.
        getBitmap(context, src.getStandImageUrl(), SetCropImageLambda(target, shouldMirror))
    }


    fun preload(context: Context, imageUrl:String) {
        if(imageUrl.isEmpty()) { return }

        // 디스크에 미리 이미지 로드하는 함수
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fitCenter()

        // Fills Glide's caches with no view attached; with RESOURCE, the disk keeps the decoded
        // fitCenter result rather than the raw download.
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(imageUrl)
            .preload()
    }

    fun setImage(imageView: ImageView, url: String, isInit:Boolean = true) {
        // With isInit, a running AnimationDrawable is stopped and the background and drawable are
        // cleared first, so an old frame cannot keep showing. An empty url then leaves the view
        // blank, because the delegated setImage returns early.
        if (isInit) {
            imageView.drawable?.let {
                if (it is AnimationDrawable) it.stop()
            }

            imageView.apply {
                setBackgroundResource(0)
                setImageDrawable(null)
            }
        }

        imageView.clipToOutline = true

        setImage(imageView.context, url, imageView, PlaceHolderType.NONE)
    }

    fun setThemeMapleStandingCharacter(target: ImageView, isStartAnimaition: Boolean, url: String){
        // count 2, motion 0 and four 500 ms durations send setThemeMapleCharacter into the stand
        // animation when isStartAnimaition is true; false gives the static image.
        setThemeMapleCharacter(target, isStartAnimaition, url, 2, listOf(500,500,500,500), 0)
    }

    private fun setThemeMapleCharacter(
        target: ImageView, isStandingCharacter: Boolean, url: String, count: Long = 0L, duration: List<Int>? = null,
        motion: Long
    ) {
        // The static image is used whenever count is not positive, isStandingCharacter is false or
        // duration is null or empty. Otherwise motion 0 with count 2 uses the stand frame list,
        // and any other combination builds count frame URLs from url.
        if (count <= 0 || !isStandingCharacter) {
            setOriginalImage(target.context, url, target)
        } else {
            if (duration == null || duration.isEmpty()) {
                setOriginalImage(target.context, url, target)
            } else if (motion == 0L && count == 2L)
                setAnimation(
                    target, duration,
                    MyCharacterAnimation.makeImageUrlListForStand1(
                        url
                    )
                )
            else
                setAnimation(
                    target,
                    duration,
                    MyCharacterAnimation.makeImageUrlList(
                        url,
                        count.toInt()
                    )
                )
        }
    }

    fun setOriginalImage(context: Context, imageUrl: String, target: ImageView) {
        if(imageUrl.isEmpty()) { return }

        // Started on the main thread: the bitmap loads on IO inside, then the view is set here.
        CoroutineScope(Dispatchers.Main).launch {
            setOriginalImageCoroutine(context, imageUrl, target)
        }
    }

    fun setAnimation(
        imageView: ImageView, duration: List<Int> = List(10) { 500 },
        urls: ArrayList<String>
    ) {
        // The current animation is stopped now, because the replacement appears only after every
        // frame has downloaded. The default of ten 500 ms durations covers at most ten URLs; more
        // URLs need a longer list.
        imageView.drawable?.let {
            if (it is AnimationDrawable) it.stop()
        }

        imageView.clipToOutline = true

        loadAnimatedDrawableWithDurations(
            imageView.context,
            imageView,
            urls,
            duration
        )
    }

    private fun loadAnimatedDrawableWithDurations(
        context: Context,
        imageView: ImageView,
        imageUrls: List<String>,
        durations: List<Int> = List(10) { 500 }
    ) {

        // Frames load on IO inside; the views are set from the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Inside launch the receiver is a CoroutineScope, so this call resolves to the private
            // CoroutineScope extension with (urls, view, context, durations) order, not to this
            // function.
            loadAnimatedDrawableWithDurations(
                imageUrls,
                imageView,
                context,
                durations
            )
        }
    }

    fun setImageRound(context: Context, src: String, target: ImageView, placeHolderType: PlaceHolderType) {
        if(src=="") { return }

        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()


        // The placeholder is always the gradation drawable, and the corners are rounded with a 10
        // dp radius converted to pixels.
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(src)
            .placeholder(R.drawable.bg_gradation_globe)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(UnitUtil.dpToPx(context, 10f).toInt())))
            .into(target)

        target.clipToOutline = true
    }

    fun setImage(context: Context, id: Int, target: ImageView, placeHolderType: PlaceHolderType) {
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()

        // Loads a drawable resource id; ALL keeps both the source data and the decoded result on
        // disk.
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(id)
            .placeholder(
                when (placeHolderType) {
                    PlaceHolderType.BG_GRADATION -> { R.drawable.bg_gradation_globe }
                    PlaceHolderType.CHARACTER -> { R.drawable.char_enemy_retangle }
                    else -> {0}
                })
            .into(target)

        target.clipToOutline = true
    }


    fun setImageCircle(context: Context, id: Int, target: ImageView, placeHolderType: PlaceHolderType) {
        val options =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()
                .circleCrop()

        // circleCrop cuts the image to a circle. DATA keeps only the unmodified source on disk, so
        // the crop is redone on each disk load.
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(id)
            .placeholder (
                when (placeHolderType) {
                    PlaceHolderType.BG_GRADATION -> { R.drawable.bg_gradation_globe }
                    PlaceHolderType.CHARACTER -> { R.drawable.char_enemy_retangle }
                    else -> { 0 }
                })
            .into(target)

        target.clipToOutline = true
    }


    fun setImageCircle(context: Context, src: String, target: ImageView, placeHolderType: PlaceHolderType) {
        // URL counterpart of the id overload; an empty src returns before any placeholder is set.
        if(src=="") {return}

        val options =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()
                .circleCrop()

        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(src)
            .placeholder (
                when (placeHolderType) {
                    PlaceHolderType.BG_GRADATION -> { R.drawable.bg_gradation_globe }
                    PlaceHolderType.CHARACTER -> { R.drawable.char_enemy_retangle }
                    else -> { 0 }
                })
            .into(target)

        target.clipToOutline = true
    }


    @SuppressLint("CheckResult")
    fun setImage(context: Context, src: String, target: ImageView, placeHolderType: PlaceHolderType) {
        // An empty src returns without touching the view, so the previous image stays.
        if(src=="") { return }

        // RESOURCE keeps only the decoded fitCenter result on disk, not the raw download.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fitCenter()

        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(src)
            .placeholder(
                when (placeHolderType) {
                    PlaceHolderType.BG_GRADATION -> { R.drawable.bg_gradation_globe }
                    PlaceHolderType.CHARACTER -> { R.drawable.char_enemy_retangle }
                    else -> {0}
                })
            .into(target)

        target.clipToOutline = true
    }

    fun setImage(
        context: Context,
        bitmap: Bitmap,
        target: ImageView, placeHolderType: PlaceHolderType
    ) {
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()

        // Passes an in-memory Bitmap through Glide, so it gets the same fitCenter and placeholder
        // handling as URL loads.
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(bitmap)
            .placeholder(
                when (placeHolderType) {
                    PlaceHolderType.BG_GRADATION -> { R.drawable.bg_gradation_globe }
                    PlaceHolderType.CHARACTER -> { R.drawable.char_enemy_retangle }
                    else -> { 0 }
                })
            .into(target)

        target.clipToOutline = true
    }





    fun setImageRound(
        context: Context,
        bitmap: Bitmap,
        target: ImageView,
        placeHolderType: PlaceHolderType
    ) {
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()

        // Bitmap counterpart of setImageRound, with the placeholder chosen from placeHolderType
        // and corners rounded with a 10 dp radius.
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(bitmap)
            .placeholder(
                when (placeHolderType) {
                    PlaceHolderType.BG_GRADATION -> { R.drawable.bg_gradation_globe }
                    PlaceHolderType.CHARACTER -> { R.drawable.char_enemy_retangle }
                    else -> { 0 }
                })
            .apply(RequestOptions.bitmapTransform(RoundedCorners(UnitUtil.dpToPx(context, 10f).toInt())))
            .into(target)

        target.clipToOutline = true
    }


    fun setImageNoCache(
        context: Context, id: Int, target: ImageView, placeHolderType: PlaceHolderType
    ) {

        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).fitCenter()

        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(id)
            .signature(objectKey)
            .placeholder(
                when (placeHolderType) {
                    PlaceHolderType.BG_GRADATION -> { R.drawable.bg_gradation_globe }
                    PlaceHolderType.CHARACTER -> { R.drawable.char_enemy_retangle }
                    else -> { 0 }
                })
            .into(target)

        target.clipToOutline = true
    }

    //상황에 따라 동적으로 dst 사이즈 계산
    internal fun calculateDstForCharacter(context: Context): Int {
        val screenHeight = context.resources.displayMetrics.heightPixels

        // Thresholds are checked from the top and are inclusive: heightPixels 1800 gives 320,
        // exactly 1600 also gives 320, and 999 gives 200.
        return when {
            screenHeight >= 2000 -> 360  // 고해상도 디스플레이
            screenHeight >= 1600 -> 320   // 표준 고해상도
            screenHeight >= 1400 -> 280   // 중간 고해상도
            screenHeight >= 1000 -> 240   // 낮은 해상도
            else -> 200                     // 매우 낮은 해상도
        }
    }

    //높이 기준으로 구분
    internal fun calculateSafeScale(context: Context): Float {
        val screenHeight = context.resources.displayMetrics.heightPixels
        val isLowLimitBrand = isLowLimitBrand()

        // For example, heightPixels 2100 gives 0.75 on a device matched by isLowLimitBrand and 0.9
        // on others; below 1000 the result is 0.4 for every device.
        return when {
            screenHeight >= 2300 -> if (isLowLimitBrand) 0.85f else 1.0f  // 울트라 + 저제한
            screenHeight >= 2000 -> if (isLowLimitBrand) 0.75f else 0.9f  // 최고급 + 저제한
            screenHeight >= 1600 -> if (isLowLimitBrand) 0.65f else 0.8f  // 고급 + 저제한
            screenHeight >= 1400 -> if (isLowLimitBrand) 0.55f else 0.6f  // 중급 + 저제한
            screenHeight >= 1000 -> if (isLowLimitBrand) 0.45f else 0.5f  // 낮은급 + 저제한
            else -> 0.4f                                                    // 매우 낮은 해상도
        }
    }

    private fun isLowLimitBrand(): Boolean {
        // Build.MANUFACTURER is lowercased and matched by substring against nine fixed name
        // fragments, so any manufacturer string that contains one of them counts.
        val manufacturer = Build.MANUFACTURER.lowercase()
        return manufacturer.let {
            it.contains("oppo") || it.contains("realme") || it.contains("vivo") ||
                    it.contains("xiaomi") || it.contains("redmi") || it.contains("poco") ||
                    it.contains("tecno") || it.contains("sony") || it.contains("infinix")
        }
    }

    internal fun mirrorBitmap(original: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            // Scaling x by -1 about the horizontal centre flips the image left to right, so pixel
            // column 0 ends up at column width-1; createBitmap returns a new bitmap of the same
            // size.
            postScale(-1f, 1f, original.width / 2f, original.height / 2f)
        }
        return Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
    }

    fun resetObjectKey() {
        // The key is a millisecond timestamp, so two resets within the same millisecond produce
        // equal keys.
        objectKey = ObjectKey(System.currentTimeMillis())
    }
}
