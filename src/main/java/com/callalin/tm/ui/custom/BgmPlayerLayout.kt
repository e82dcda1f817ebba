/*
 * A custom layout that shows a background-music player in a full form and a mini form, with a
 * clock and a layered background that shifts with gyroscope input. Taps and seek-bar drags go out
 * through one registered BgmPlayerListener, and the host pushes state back in through setPlayerUi,
 * setMusicTitleAndBG, setBgImage and setFavoriteIcon. Cached titles, thumbnail URL and
 * random/repeat flags let repeated updates skip work when nothing changed. setBgSize makes the
 * background wider than the screen, and until that happens onSensorChanged finds no room to move
 * it.
 */
package com.callalin.tm.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.callalin.tm.R
import com.callalin.tm.data.manager.DisplayState
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ViewBgmPlayerBinding
import com.callalin.tm.util.ColorUtil
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.image.ImageManager
import com.callalin.tm.util.image.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlin.ranges.coerceIn

/**
 * Hilt fills in localeManager. localType reads it lazily, so it is only touched once a title or
 * the clock is first set.
 */
@AndroidEntryPoint
class BgmPlayerLayout(context: Context, attrs: AttributeSet) : Hilt_BgmPlayerLayout(context, attrs, 0) {

    /**
     * Holds a single listener. Every handler calls it with a safe call, so events before
     * registerListener or after unregisterListener are dropped.
     */
    private var listener: BgmPlayerListener? = null

    @Inject
    lateinit var localeManager: LocaleManager

    private lateinit var binding: ViewBgmPlayerBinding
    private var isPlaying = false
    /**
     * This is true between the start and the stop of a touch on the main seek bar. While it is
     * true, setPlayerUi leaves that bar's position alone so playback updates don't pull the thumb
     * away from the finger.
     */
    private var isUserSeeking = false

    /**
     * Read once on first use. These sizes drive the background size in setBgSize and the
     * translation bounds in onSensorChanged.
     */
    private val widthScreen: Int by lazy {
        DeviceScreenSizeUtil.getScreenWidth(context)
    }

    private val heightScreen: Int by lazy {
        DeviceScreenSizeUtil.getScreenHeight(context)
    }

    /**
     * maxTranslation holds half of how far the back image overhangs the screen on each axis, and
     * stays zero until onSensorChanged measures it. posX and posY are the accumulated offsets,
     * clamped into plus or minus these bounds.
     */
    private var maxTranslationX = 0f
    private var maxTranslationY = 0f
    private var posX = 0f
    private var posY = 0f

    /**
     * These are the icon states last applied. setPlayerUi swaps drawables only when an incoming
     * flag differs.
     */
    private var isRandomPlayMode = false
    private var isRepeatPlayMode = false
    private var isFavorite = false

    /**
     * These are the last values shown. setMusicTitleAndBG compares against them so an unchanged
     * title or thumbnail is not rebound or reloaded.
     */
    private var musicTitle = ""
    private var imageTitle = ""

    private var thumbnailUrl = ""

    interface BgmPlayerListener {
        fun onCloseBtnClicked()
        fun onAddLibraryBtnClicked()
        fun onFavoritesBtnClicked()
        fun onShowBtnClicked()
        fun onRandomChangedBtnClicked()
        fun onRepeatPlayModeChanged()
        fun onPrevBtnClicked()
        fun onPlayBtnClicked()
        fun onNextBtnClicked()
        fun onSeekBarChanged(value: Int)
        fun onShowBGMListBtnClicked()
    }

    /**
     * Inflating with attachToRoot true makes the bound views children of this layout. The listener
     * is still null here, so taps before registerListener do nothing.
     */
    init {
        binding = ViewBgmPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        setBtnEvent()
    }

    /**
     * Integer division truncates, so 125999 ms becomes 125 s and shows as "2:05". Minutes never
     * roll into hours, so 3725000 ms shows as "62:05".
     */
    private fun formatTime(milliseconds: Int): String {
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "%d:%02d".format(minutes, seconds)
    }

    fun unregisterListener() {
        listener = null
    }

    fun registerListener(listener: BgmPlayerListener) {
        this.listener = listener
    }

    fun addBtnVisiblity(visible: Boolean) {
        binding.addBtn.visibility = if (visible) VISIBLE else GONE
        binding.addIv.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Each title goes to both the full and the mini text view so the two players stay in sync.
     */
    private fun setBgmPlayerImageTitle(songTitle: String) {
        binding.bgmTitle2Tv.text = songTitle
        binding.miniBgmTitle2Tv.text = songTitle
    }

    private fun setBgmPlayerMusicTitle(songTitle: String) {
        binding.bgmTitleTv.text = songTitle
        binding.miniBgmTitleTv.text = songTitle
    }

    /**
     * Titles and thumbnail update only when they differ from the cache, while the image-title
     * visibility is applied on every call. localType may be null and is passed on as is.
     */
    fun setMusicTitleAndBG(bgmInfo: BgmInfo) {
        if (musicTitle != bgmInfo.getMusicTitle(localType)) {
            musicTitle = bgmInfo.getMusicTitle(localType)
            setBgmPlayerMusicTitle(musicTitle)
        }

        if (bgmInfo.isVisibilityImageTitle) {
            if (imageTitle != bgmInfo.getImageTitle(localType)) {
                imageTitle = bgmInfo.getImageTitle(localType)
                setBgmPlayerImageTitle(imageTitle)
            }
            setVisibilityBgmImageTitle(true)
        } else {
            setVisibilityBgmImageTitle(false)
        }

        if (thumbnailUrl != bgmInfo.thumbnailUrl) {
            thumbnailUrl = bgmInfo.thumbnailUrl
            setBgmPlayerThumbnail(thumbnailUrl)
        }
    }

    /**
     * Any state other than PAUSED shows the pause icon. Both bars get the new max, but only the
     * main bar's progress is set here. The mini bar follows it through the main bar's
     * onProgressChanged.
     */
    fun setPlayerUi(
        state: DisplayState,
        progress: Int,
        duration: Int,
        isRepeat: Boolean,
        isRandom: Boolean
    ) {
        if (state == DisplayState.PAUSED) {
            binding.playBtn.setImageResource(R.drawable.ic_player)
            binding.miniPlayBtn.setImageResource(R.drawable.ic_player)
        } else {
            binding.playBtn.setImageResource(R.drawable.ic_pause)
            binding.miniPlayBtn.setImageResource(R.drawable.ic_pause)
        }
        isPlaying = state == DisplayState.PLAYING

        binding.bgmSeekBar.max = duration
        binding.miniBgmSeekBar.max = duration

        if (binding.bgmSeekBar.progress != progress && !isUserSeeking) {
            binding.bgmSeekBar.progress = progress
        }

        // Both labels are reassigned only when the formatted text changes, which avoids a text
        // relayout on every progress tick.
        val progressText = formatTime(progress)
        if (binding.bgmProgressTimeTv.text != progressText) {
            binding.bgmProgressTimeTv.text = progressText
        }

        val endTimeText = formatTime(duration)
        if (binding.bgmEndTimeTv.text != endTimeText) {
            binding.bgmEndTimeTv.text = endTimeText
        }

        if (isRandomPlayMode != isRandom) {
            if (isRandom) {
                binding.bgmRandomBtn.setImageResource(R.drawable.ic_bgm_randomplay_on)
            } else {
                binding.bgmRandomBtn.setImageResource(R.drawable.ic_bgm_randomplay)
            }
            isRandomPlayMode = isRandom
        }

        if (isRepeatPlayMode != isRepeat) {
            if (isRepeat) {
                binding.bgmRepeatBtn.setImageResource(R.drawable.ic_bgm_repetition_on)
            } else {
                binding.bgmRepeatBtn.setImageResource(R.drawable.ic_bgm_repetition)
            }
            isRepeatPlayMode = isRepeat
        }
    }

    /**
     * Forwarded to the middle background layer. setBgImage decides whether that layer loops.
     */
    fun startScrollLoop() {
        binding?.bgMidIv?.startScrollLoop()
    }

    fun stopScrollLoop() {
        binding?.bgMidIv?.stopScrollLoop()
    }

    /**
     * Sets a background resource, not the image source. It also updates isFavorite, which the
     * favorites click handler negates to toggle.
     */
    fun setFavoriteIcon(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        binding.bgmFavoritesBtn.setBackgroundResource(
            if (isFavorite) R.drawable.ic_fill_star_bgm_favor else R.drawable.ic_stroke_star_bgm_favor
        )
    }

    private fun setBtnEvent() {
        binding.apply {
            downBtn.setOnClickListener {
                listener?.onCloseBtnClicked()
            }

            addBtn.setOnClickListener {
                listener?.onAddLibraryBtnClicked()
            }

            // The icon flips locally before the listener hears of it, so it changes even with no
            // listener registered.
            bgmFavoritesBtn.setOnClickListener {
                setFavoriteIcon(!isFavorite)
                listener?.onFavoritesBtnClicked()
            }

            miniPlayerCl.setOnClickListener {
                listener?.onShowBtnClicked()
            }

            bgmRandomBtn.setOnClickListener {
                listener?.onRandomChangedBtnClicked()
            }

            bgmPrevBtn.setOnClickListener {
                listener?.onPrevBtnClicked()
            }

            playBtn.setOnClickListener {
                listener?.onPlayBtnClicked()
            }

            miniPlayBtn.setOnClickListener {
                listener?.onPlayBtnClicked()
            }

            bgmNextBtn.setOnClickListener {
                listener?.onNextBtnClicked()
            }

            bgmRepeatBtn.setOnClickListener {
                listener?.onRepeatPlayModeChanged()
            }

            bgmSeekBar.setOnSeekBarChangeListener(object:
                SeekBar.OnSeekBarChangeListener {
                // This fires both for drags and for the progress set in setPlayerUi, so the mini
                // bar always mirrors the main one.
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    binding.miniBgmSeekBar.progress = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isUserSeeking = true
                }

                // A seek is reported only when the drag ends. The value comes from the mini bar,
                // which by then equals the main bar through the mirroring above.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    isUserSeeking = false
                    listener?.onSeekBarChanged(binding.miniBgmSeekBar.progress)
                }
            })

            // The mini seek bar only mirrors the main one and ignores touches
            miniBgmSeekBar.setOnTouchListener { _, _ ->
                true
            }

            bgmListBtn.setOnClickListener {
                listener?.onShowBGMListBtnClicked()
            }
        }
    }

    /**
     * Resolved once on first use and kept for the view's lifetime.
     */
    val localType: LocaleType? by lazy {
        localeManager.getLocale()
    }

    private fun setBgmPlayerThumbnail(thumbnailUrl: String) {
        binding.apply {
            ImageManager.setImageNoFlicker(context, thumbnailUrl, fullAlbumIv)
            ImageManager.setImageNoFlicker(context, thumbnailUrl, miniAlbumIv)
        }
    }

    /**
     * MotionLayout progress runs from 0 to 1 across the transition defined in the layout's scene.
     */
    fun setMotionLayoutProgress(progress: Float) {
        binding.motionLayout.progress = progress
    }

    /**
     * Both branches load the front image and differ only in its visibility. With a motion
     * background the front layer is hidden and the middle layer loops.
     */
    fun setBgImage(bgmInfo: BgmInfo, isCharacterWorkMotionBG: Boolean) {
        binding.apply {
            if (isCharacterWorkMotionBG) {
                bgFrontIv.visibility = GONE
                ImageManager.setImage(context, bgmInfo.aosFrontImageUrl, bgFrontIv)
            } else {
                bgFrontIv.visibility = VISIBLE
                ImageManager.setImage(context, bgmInfo.aosFrontImageUrl, bgFrontIv)
            }

            bgMidIv.loop = isCharacterWorkMotionBG

            // The character width comes from setBgSize as 0.36 of the background side, so the
            // ratio cancels out and this reduces to side / 540. For a 2808 px side the character
            // is 1010 px, and 1010 / 540 / 0.36 gives about 5.2. If setBgSize's post has not run
            // yet, the width from the layout file is used instead.
            val targetCharacterWidthPx = characterIv.layoutParams.width
            val assumedCharacterWidthRatio = 0.36f
            val bgWidth = (targetCharacterWidthPx / 540f) / assumedCharacterWidthRatio

            binding.bgMidIv.setPixelsPerFrame(bgWidth)

            binding.bgMidIv.setImageUrl(bgmInfo.aosMiddleImageUrl)
            ImageManager.setImage(context, bgmInfo.aosBackImageUrl, bgBackIv)

            setTimeDateText(bgmInfo)

            // Zero padding and zero thumb offset let the mini bar's track span its full width.
            miniBgmSeekBar.setPadding(0, 0, 0, 0)
            miniBgmSeekBar.setThumbOffset(0)
        }
    }

    /**
     * Worked example: a 1080x2340 screen gives 2340 * 1.2 = 2808, so the back and front layers
     * become 2808 px squares and the character 1010 px. The character is then pushed down 2808 *
     * 0.107 ≈ 300 px, or 0.126 (≈ 354 px) on Android 15 and later. post defers the changes until
     * the root has been attached.
     */
    fun setBgSize() {
        var widthTemp = maxOf(widthScreen, heightScreen)
        widthTemp = (widthTemp * 1.2f).toInt()
        binding.root.post {
            binding.bgBackIv.layoutParams.width = widthTemp
            binding.bgBackIv.layoutParams.height = widthTemp

            binding.bgFrontIv.layoutParams.width = widthTemp
            binding.bgFrontIv.layoutParams.height = widthTemp

            binding.characterIv.layoutParams.width = (widthTemp * 0.36).toInt()
            binding.characterIv.layoutParams.height = (widthTemp * 0.36).toInt()

            val bottomRatio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) 0.126 else 0.107
            val characterIvOffSet = (widthTemp * bottomRatio).toFloat()
            binding.characterIv.translationY = characterIvOffSet

            (binding.bgBackIv.parent as LinearLayout).gravity = Gravity.CENTER
            (binding.bgFrontIv.parent as LinearLayout).gravity = Gravity.CENTER
        }
    }

    /**
     * Reads the main bar, so during a drag this is the finger's position rather than playback.
     */
    val playerProgress
        get() = binding.bgmSeekBar.progress

    /**
     * Null until the back layer holds a BitmapDrawable.
     */
    val bgBitmap: Bitmap?
        get() = (binding.bgBackIv.drawable as? BitmapDrawable)?.bitmap

    /**
     * Only the text is set here. Colours and outline come from setTimeDateText.
     */
    fun setDateText(text: String) {
        binding.dateTv.text = text
    }

    /**
     * In 24-hour mode both markers are hidden. In 12-hour mode, US locales get a marker after the
     * time from getAmPmTextClock. Other locales get a marker before the time, chosen from the
     * current Calendar hour when this runs, so this view does not switch it when noon passes. A
     * null locale falls back to UnitedStatesOfAmerica.
     */
    private fun setTimeDateText(bgmInfo: BgmInfo) {
        binding.apply {
            dateTv.setTextColor(ColorUtil.getColor(bgmInfo.dateColor))
            timeTv.setTextColor(ColorUtil.getColor(bgmInfo.timeColor))

            dateTv.setOutLine(bgmInfo.isOutLine)
            timeTv.setOutLine(bgmInfo.isOutLine)

            if (TimeUtil.is24Hour(context)) {
                preAmpmTv.visibility = GONE
                backAmpmTv.visibility = GONE
                timeTv.requestLayout()
            } else {
                if (localeManager.isUS()) {
                    preAmpmTv.visibility = GONE
                    backAmpmTv.visibility = VISIBLE

                    backAmpmTv.text =
                        TimeUtil.getAmPmTextClock(localeManager.getLocale() ?: LocaleType.UnitedStatesOfAmerica)
                    backAmpmTv.visibility =
                        if (TimeUtil.is24Hour(context)) GONE else VISIBLE
                    backAmpmTv.setTextColor(ColorUtil.getColor(bgmInfo.timeColor))
                    backAmpmTv.setOutLine(bgmInfo.isOutLine)

                } else {
                    preAmpmTv.visibility = VISIBLE
                    val isAM = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM
                    val amPm = TimeUtil.getAmPm(localeManager.getLocale() ?: LocaleType.UnitedStatesOfAmerica)
                    preAmpmTv.text = if (isAM) amPm.first else amPm.second
                    preAmpmTv.visibility =
                        if (TimeUtil.is24Hour(context)) GONE else VISIBLE
                    preAmpmTv.setTextColor(ColorUtil.getColor(bgmInfo.timeColor))
                    preAmpmTv.setOutLine(bgmInfo.isOutLine)

                    backAmpmTv.visibility = GONE
                }
            }
        }
    }

    fun setCharacterImage(widget: MyWidget) {
        ImageUtil.setCharacterImage(widget, binding.characterIv)
    }

    private fun setVisibilityBgmImageTitle(isVisibilityImageTitle: Boolean) {
        binding.bgmTitle2Tv.visibility = if(isVisibilityImageTitle) VISIBLE else GONE
        binding.miniBgmTitle2Tv.visibility = if(isVisibilityImageTitle) VISIBLE else GONE
    }

    /**
     * Gyroscope values are rotation rates around the x and y axes. Each event adds rate times -3
     * px, so the position accumulates rate rather than tracking an angle. Worked example: a 2808
     * px back layer on a 1080x2340 screen gives maxTranslationX 864 and maxTranslationY 234. A
     * rate of 0.5 on values[1] then moves posX by -1.5 px.
     */
    fun onSensorChanged(event: SensorEvent?) {
        // Translation bounds are measured on the first event after the background is laid out
        if (maxTranslationX <= 0 || maxTranslationY <= 0) {
            // If the layer is not laid out yet, its width is 0 and the bounds come out negative.
            // The check above then repeats the measurement on the next event, whether that event
            // is null or comes from another sensor.
            maxTranslationX = (binding.bgBackIv.width - widthScreen) / 2f
            maxTranslationY = (binding.bgBackIv.height - heightScreen) / 2f
            return
        }

        event ?: return
        if (event.sensor?.type == Sensor.TYPE_GYROSCOPE) {
            val pitch = event.values[1]
            val rollY = event.values[0]

            val sensitivity = 3f
            val newPosY = posY + rollY * -sensitivity

            posX = (posX + pitch * -sensitivity).coerceIn(-maxTranslationX, maxTranslationX)
            binding.bgBackIv.translationX = posX
            // On X the front layer moves opposite to the back one, e.g. posX 100 puts the back at
            // 100 and the front at -100.
            binding.bgFrontIv.translationX = posX * -1

            posY = newPosY.coerceIn(-maxTranslationY, maxTranslationY)
            // On Y both layers move the same way at different rates: posY 120 puts the back at 60
            // and the front at 100.
            binding.bgBackIv.translationY = if (posY == 0f) 0f else posY / 2f
            binding.bgFrontIv.translationY = if (posY == 0f) 0f else posY / 1.2f
        }
    }
}
