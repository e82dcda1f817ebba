/*
 * Renders one in-app character widget in several modes: an item box with a gift button and
 * countdown, a visited user room, the user's own widget, a matched pair, an ad NPC pairing, a
 * friend card, and a complain overlay. Most public set...Layout calls post their work so the
 * view's measured width and height exist, rescale every child from those two numbers, hide the
 * gift views or restart the countdown, then hand off to a private post... method that picks
 * characters, bubbles and logo. The fields saveType, endTime, isShowMyRoomBtn and isMatchingOnOff
 * carry state between calls. The host calls onResume and onStop to start and stop frame animations
 * and the countdown.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.data.model.widget.WidgetPreset
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.InAppCharacterWidgetBinding
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.WidgetImageProvider
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.MyCharacterAnimation

@AndroidEntryPoint
class InAppWidgetLayout (context: Context, attrs: AttributeSet) : Hilt_InAppWidgetLayout(context, attrs, 0) {
    /**
     * Supplies isEnabledMyRoomAnimation, which every character load passes to ImageManager to
     * choose between animated and still images; setUserRoomLayout reads it on an IO thread, while
     * the other paths read it on the main thread.
     */
    @Inject lateinit var widgetRepository: WidgetRepository

    /**
     * Passed to every ImageManager background and character call, and used by applyUserRoomLayout
     * to pick a random background with two action codes and to get the frame durations for those
     * actions.
     */
    @Inject lateinit var widgetImageProvider: WidgetImageProvider

    /**
     * Assigned once in initView during init; all other methods read views through it and rely on
     * that having happened first.
     */
    private lateinit var binding: InAppCharacterWidgetBinding

    /**
     * Null until setisMatchingOnOff is called; while null, setWidgetBtnEvent leaves matchEnableSb
     * without listeners or an initial checked state.
     */
    private var isMatchingOnOff: Boolean? = null

    /**
     * Comes from the show_my_room_btn XML attribute and defaults to false; when false, no layout
     * wires the edit panel, even if a button listener is passed.
     */
    private var isShowMyRoomBtn = false

    /**
     * Sent as saveType to every ImageManager load. setFriendLayout replaces it with the slot name
     * and nothing resets it, so later layouts on the same view keep using that slot name.
     */
    private var saveType = "myWidget"

    /**
     * Epoch time in seconds (getJob compares it with currentTimeMillis / 1000) at which the
     * item-box countdown reaches zero; written by setItemLayout and read on every countdown tick.
     */
    var endTime = 0L
    /**
     * The countdown currently running, if any. refreshItemBox replaces it and
     * refreshItemBoxJobCancel cancels it, but the reference is never cleared, so a cancelled job
     * stays stored here.
     */
    var refreshItemBoxJob : Job? = null

    /**
     * Base sizes in dp for a 320 dp wide widget; setTextViewFontSize scales them by the view's
     * real width. The complain text views use TEXT_SIZE_MIDDLE unscaled.
     */
    private val TEXT_SIZE_SMALL = 6.5f
    private val TEXT_SIZE_MIDDLE = 11.5f
    private val TEXT_SIZE_BIG = 16f

    /**
     * Values handed to onBtnClickListener. WIDGET_EDIT, BUBBLE_TEXT_EDIT and CODI_EDIT come from
     * their own buttons; USERROOM_VISIT or AD_NPC comes from the visit button, depending on the
     * visitType given to setWidgetBtnEvent.
     */
    enum class WidgetBtnType {
        WIDGET_EDIT,
        BUBBLE_TEXT_EDIT,
        USERROOM_VISIT,
        CODI_EDIT,
        AD_NPC
    }

    /**
     * Runs at construction, so the binding exists before any set...Layout call can post work.
     */
    init {
        initView(attrs)
    }

    /**
     * Returns this so it can be chained before a layout call. The value is read only when
     * setWidgetBtnEvent runs inside the posted block, so it has to be set before that block
     * executes.
     */
    fun setisMatchingOnOff (isMatchingOnOff: Boolean) : InAppWidgetLayout {
        this.isMatchingOnOff = isMatchingOnOff
        return this
    }

    private fun initView(
        attrs: AttributeSet
    ) {
        // Only show_my_room_btn is read from the styled attributes.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InAppWidgetLayout)
        typedArray.apply {
            isShowMyRoomBtn = getBoolean(R.styleable.InAppWidgetLayout_show_my_room_btn, false)
        }

        // The binding is inflated without a parent and then added as a child, so its root gets the
        // layout params that addView supplies.
        binding = InAppCharacterWidgetBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Item-box mode: the right owner's character and bubble, plus a gift button and a left NPC
     * bubble showing the minutes left until endTime. post queues the block on the UI thread, so
     * the view has normally been laid out and width and height are non-zero when it runs.
     */
    fun setItemLayout(
        rightOwnerWidget: MyWidget,
        endTime: Long,
        onItemClickListener: () -> Unit,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null
    ) {
        post {
            handleViewSize(width, height)
            // Stored before postItemLayout because that call starts the countdown, whose first
            // tick reads endTime.
            this.endTime = endTime
            postItemLayout(rightOwnerWidget,onItemClickListener,onBtnClickListener, onSwitchListener)
        }
    }

    /**
     * Shows only the right character. The left character and left nickname are made INVISIBLE, not
     * GONE, so they keep their space, and the gift views and NPC countdown bubble are turned on.
     */
    private fun postItemLayout(
        rightOwnerWidget: MyWidget,
        onItemClickListener: () -> Unit,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null,
    ) {
        //right
        ImageManager.setWidgetBackground(
            widgetImageProvider,
            binding.bgIv, MapperUtil.imageBaseUrl + rightOwnerWidget.backgroundUrl,
            saveType = saveType
        )

        // Loads the right character if it has a URL, hides the left character and left nickname,
        // and shows the right nickname only when themeNick is not empty.
        visibleRightCharacter(rightOwnerWidget)

        // A BIG_RIGHT or BIG_LEFT position uses the full-width bubble and any other position uses
        // the right bubble. A non-zero complain value shows the complain text view instead of the
        // user's codiText. The same branch is repeated in the user room, matched and ad NPC
        // layouts.
        if (rightOwnerWidget.widgetPositionType == WidgetPositionType.BIG_RIGHT ||
            rightOwnerWidget.widgetPositionType == WidgetPositionType.BIG_LEFT) {

            if(rightOwnerWidget.complain != 0L) visibleBigComplainText(rightOwnerWidget.speechBubbleUrl)
            else visibleBigBubble(rightOwnerWidget)

        } else {
            if(rightOwnerWidget.complain != 0L) visibleRightComplainText(rightOwnerWidget.speechBubbleUrl)
            else visibleRightBubble(rightOwnerWidget)
        }

        // onResume and onStop test giftIv's visibility to decide whether to restart or cancel the
        // countdown, so showing it here marks the view as being in item-box mode.
        setVisibility(binding.giftIv, View.VISIBLE)
        setVisibility(binding.giftBtn, View.VISIBLE)
        setVisibility(binding.widgetLeftCharacterIv, View.INVISIBLE)



        setVisibility(binding.leftNicknameTv, View.INVISIBLE)

        // Each call replaces the previous click listener, so only the latest onItemClickListener
        // fires.
        binding.giftBtn.setOnClickListener {
            onItemClickListener()
        }

        // Overwrites the nickname even when themeNick is null or empty, unlike
        // visibleRightCharacter, which skips empty names.
        binding.rightNicknameTv.text = rightOwnerWidget.themeNick
        setVisibility(binding.rightNicknameTv, View.VISIBLE)

        // When codistyle equals 116, maplestoryLogoIv replaces tmLogoIv. Every layout except the
        // complain overlay repeats this check.
        if (rightOwnerWidget.codistyle == 116L) {
            setVisibility(binding.tmLogoIv, View.GONE)
            setVisibility(binding.maplestoryLogoIv, View.VISIBLE)
        } else {
            setVisibility(binding.tmLogoIv, View.VISIBLE)
            setVisibility(binding.maplestoryLogoIv, View.GONE)
        }

        // Cancels any earlier countdown before starting a new one, so repeated setItemLayout calls
        // never leave two loops writing to leftNpcBubbleTv.
        refreshItemBox()

        // Has to come after the bubble helpers, because visibleRightBubble and visibleBigBubble
        // hide the NPC bubble views.
        setVisibility(binding.leftNpcBubbleIv, View.VISIBLE)
        setVisibility(binding.leftNpcBubbleTv, View.VISIBLE)

        //버튼
        hideMyRoomBtnLayout()
        // The panel is collapsed first. It is rewired only when the XML attribute allows it and a
        // listener exists, and here the visit button stays hidden.
        if (isShowMyRoomBtn && onBtnClickListener != null) setWidgetBtnEvent(false, onBtnClickListener = onBtnClickListener, onSwitchListener = onSwitchListener)
    }

    /**
     * Visited-room mode: background and both characters load in a coroutine, while the visibility
     * changes below run at once in the posted block, before those images arrive.
     */
    fun setUserRoomLayout(
        rightOwnerWidget: MyWidget,
        leftWidget: MyWidget,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null
    ) {
        post {
            handleViewSize(width, height)

            // Hides the gift views and stops the countdown, so an earlier item-box layout on this
            // view stops rewriting the NPC bubble text.
            goneGiftView()
            refreshItemBoxJobCancel()

            // A new scope is created on each call and is not cancelled anywhere in this class. The
            // repository flag is read on IO, then the image calls switch to Main.
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            coroutineScope.launch {
                // load background and character images
                val isEnabledAnimation = widgetRepository.isEnabledMyRoomAnimation()
                withContext(Dispatchers.Main) {
                    ImageManager.setWidgetBackground(
                        widgetImageProvider,
                        binding.bgIv,
                        MapperUtil.imageBaseUrl + rightOwnerWidget.backgroundUrl,
                        saveType = saveType
                    )
                    // The right character is loaded with true as the fourth argument and the left
                    // with false; both pass true as the seventh argument.
                    rightOwnerWidget.characterImageUrl?.let {
                        ImageManager.setCharacterImage(
                            widgetImageProvider,
                            context,
                            binding.widgetRightCharacterIv,
                            true,
                            isEnabledAnimation,
                            it,
                            true,
                            saveType
                        )
                    }
                    leftWidget.characterImageUrl?.let {
                        ImageManager.setCharacterImage(
                            widgetImageProvider,
                            context,
                            binding.widgetLeftCharacterIv,
                            false,
                            isEnabledAnimation,
                            it,
                            true,
                            saveType
                        )
                    }
                }
            }

            // The left character and nickname are hidden first and shown again below only when
            // leftWidget has a character URL.
            setVisibility(binding.widgetLeftCharacterIv, View.GONE)
            setVisibility(binding.widgetRightCharacterIv, View.VISIBLE)

            setVisibility(binding.leftNicknameTv, View.GONE)

            if (!rightOwnerWidget.themeNick.isNullOrEmpty()) {
                binding.rightNicknameTv.text = rightOwnerWidget.themeNick
                setVisibility(binding.rightNicknameTv, View.VISIBLE)
            }

            if (rightOwnerWidget.widgetPositionType == WidgetPositionType.BIG_RIGHT ||
                rightOwnerWidget.widgetPositionType == WidgetPositionType.BIG_LEFT) {

                if(rightOwnerWidget.complain != 0L) visibleBigComplainText(rightOwnerWidget.speechBubbleUrl)
                else visibleBigBubble(rightOwnerWidget)

            } else {
                if(rightOwnerWidget.complain != 0L) visibleRightComplainText(rightOwnerWidget.speechBubbleUrl)
                else visibleRightBubble(rightOwnerWidget)
            }

            //left
            if (leftWidget.characterImageUrl != null) {
                binding.leftNicknameTv.text = leftWidget.themeNick
                setVisibility(binding.leftNicknameTv, View.VISIBLE)
                setVisibility(binding.widgetLeftCharacterIv, View.VISIBLE)

            }

            binding.rightNicknameTv.text = rightOwnerWidget.themeNick
            setVisibility(binding.rightNicknameTv, View.VISIBLE)

            if (rightOwnerWidget.codistyle == 116L) {
                setVisibility(binding.tmLogoIv, View.GONE)
                setVisibility(binding.maplestoryLogoIv, View.VISIBLE)
            } else {
                setVisibility(binding.tmLogoIv, View.VISIBLE)
                setVisibility(binding.maplestoryLogoIv, View.GONE)
            }

            hideMyRoomBtnLayout()
            // The visit button is shown and reports USERROOM_VISIT.
            if (isShowMyRoomBtn && onBtnClickListener != null) setWidgetBtnEvent(true, WidgetBtnType.USERROOM_VISIT, onBtnClickListener, onSwitchListener)
        }
    }

    /**
     * Own-widget mode: one character on the side chosen by widgetPositionType, with the user's own
     * bubble text and no complain check.
     */
    fun setMyLayout(
        myWidget: MyWidget,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null
    ) {
        post {
            handleViewSize(width, height)

            goneGiftView()

            refreshItemBoxJobCancel()

            postMyLayout(myWidget, onBtnClickListener, onSwitchListener)
        }

    }

    /**
     * Hides both nicknames first; the character helpers then show only the nickname on the active
     * side, and only if themeNick is non-empty.
     */
    private fun postMyLayout(
        myWidget: MyWidget,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null,
    ) {
        setVisibility(binding.leftNicknameTv, View.GONE)
        setVisibility(binding.rightNicknameTv, View.GONE)

        ImageManager.setWidgetBackground(
            widgetImageProvider,
            binding.bgIv,
            MapperUtil.imageBaseUrl + myWidget.backgroundUrl,
            saveType = saveType
        )


        // RIGHT and LEFT pair a character with the same-side bubble, while BIG_RIGHT and BIG_LEFT
        // pair it with the full-width bubble. A null position changes neither characters nor
        // bubbles, so whatever the previous layout showed stays visible.
        when (myWidget.widgetPositionType) {
            WidgetPositionType.RIGHT -> {
                visibleRightCharacter(myWidget)
                visibleRightBubble(myWidget)
            }

            WidgetPositionType.LEFT -> {
                visibleLeftCharacter(myWidget)
                visibleLeftBubble(myWidget)
            }

            WidgetPositionType.BIG_RIGHT -> {
                visibleRightCharacter(myWidget)
                visibleBigBubble(myWidget)
            }

            WidgetPositionType.BIG_LEFT -> {
                visibleLeftCharacter(myWidget)
                visibleBigBubble(myWidget)
            }

            null -> {}
        }

        // Same logo choice as the other layouts.
        if (myWidget.codistyle == 116L) {
            setVisibility(binding.tmLogoIv, View.GONE)
            setVisibility(binding.maplestoryLogoIv, View.VISIBLE)
        } else {
            setVisibility(binding.tmLogoIv, View.VISIBLE)
            setVisibility(binding.maplestoryLogoIv, View.GONE)
        }


        //버튼
        hideMyRoomBtnLayout()
        if (isShowMyRoomBtn && onBtnClickListener != null) setWidgetBtnEvent(false, onBtnClickListener = onBtnClickListener, onSwitchListener = onSwitchListener)
    }

    /**
     * Matched-pair mode: the same screen as setUserRoomLayout, but all image loads happen
     * synchronously on the main thread in postMatchedLayout.
     */
    fun setMatchedLayout(
        rightOwnerWidget: MyWidget,
        leftWidget: MyWidget,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null
    ) {
        post {
            handleViewSize(width, height)

            goneGiftView()

            refreshItemBoxJobCancel()
            postMatchedLayout(rightOwnerWidget, leftWidget, onBtnClickListener, onSwitchListener)
        }
    }

    /**
     * Swaps the text bubble for complain text on a widget that is already laid out. It does not
     * call handleViewSize, hide the gift views or touch the countdown.
     */
    fun setComplainMatchedLayout(match: MyWidget) {
        post {
            postComplainMatchedLayout(match)
        }
    }

    /**
     * saveType is set to slotName before anything loads, so this layout's images and every later
     * load on this view use the slot name.
     */
    fun setFriendLayout(friend: Friend, slotName: String, localeManager: LocaleManager) {
        post {
            saveType = slotName

            handleViewSize(width, height)

            goneGiftView()

            refreshItemBoxJobCancel()

            postFriendLayout(friend, localeManager)
        }
    }

    /**
     * Starts a main-thread loop that rewrites leftNpcBubbleTv every 10 seconds with the whole
     * minutes left, rounded up by adding one. For example, endTime 125 seconds ahead gives 125 /
     * 60 + 1 = 3. Once the remainder is zero or negative, it writes the zero-minute string and
     * cancels refreshItemBoxJob; if that is this job, the cancellation ends the loop at the next
     * delay.
     */
    @SuppressLint("StringFormatInvalid")
    private fun getJob() : Job{
        return scope.launch {
            while(true){
                // Both operands are in seconds. A stale or zero endTime gives a negative value and
                // goes straight to the zero-minute branch.
                var currentTime = endTime - (System.currentTimeMillis() / 1000)
                // 아직 시간이 남음
                if(currentTime > 0){
                    Timber.d("devtest   refreshItemBox  endTime : $currentTime")
                    binding.leftNpcBubbleTv.text = context?.getString(
                        R.string.add_item_box_left_minute,
                        currentTime / 60 + 1
                    )
                } else {
                    // 아이템 박스가 없음
                    binding.leftNpcBubbleTv.text = context?.getString(R.string.add_item_box_left_0_minute)
                    refreshItemBoxJobCancel()
                }
                delay(10 * 1000)
            }
        }
    }

    /**
     * Unlike the user room path, isEnabledMyRoomAnimation is called here on whatever thread runs
     * this method, which is the posted main-thread block.
     */
    private fun postMatchedLayout(
        rightOwnerWidget: MyWidget,
        leftWidget: MyWidget,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null
    ) {
        ImageManager.setWidgetBackground(
            widgetImageProvider,
            binding.bgIv,
            MapperUtil.imageBaseUrl + rightOwnerWidget.backgroundUrl,
            saveType = saveType
        )

        // The not-null check guards the !! below; without a URL, the right view keeps its previous
        // drawable.
        if (rightOwnerWidget.characterImageUrl != null) {
            ImageManager.setCharacterImage(
                widgetImageProvider,
                context,
                binding.widgetRightCharacterIv,
                true,
                widgetRepository.isEnabledMyRoomAnimation(),
                rightOwnerWidget.characterImageUrl!!,
                true,
                saveType
            )
        }

        setVisibility(binding.widgetLeftCharacterIv, View.GONE)
        setVisibility(binding.widgetRightCharacterIv, View.VISIBLE)

        setVisibility(binding.leftNicknameTv, View.GONE)

        if (!rightOwnerWidget.themeNick.isNullOrEmpty()) {
            binding.rightNicknameTv.text = rightOwnerWidget.themeNick
            setVisibility(binding.rightNicknameTv, View.VISIBLE)
        }


        if (rightOwnerWidget.widgetPositionType == WidgetPositionType.BIG_RIGHT ||
            rightOwnerWidget.widgetPositionType == WidgetPositionType.BIG_LEFT) {

            if(rightOwnerWidget.complain != 0L) visibleBigComplainText(rightOwnerWidget.speechBubbleUrl)
            else visibleBigBubble(rightOwnerWidget)

        } else {
            if(rightOwnerWidget.complain != 0L) visibleRightComplainText(rightOwnerWidget.speechBubbleUrl)
            else visibleRightBubble(rightOwnerWidget)
        }

        //left
        if (leftWidget.characterImageUrl != null) {
            ImageManager.setCharacterImage(
                widgetImageProvider,
                context,
                binding.widgetLeftCharacterIv,
                false,
                widgetRepository.isEnabledMyRoomAnimation(),
                leftWidget.characterImageUrl!!,
                true,
                saveType
            )
            binding.leftNicknameTv.text = leftWidget.themeNick
            setVisibility(binding.leftNicknameTv, View.VISIBLE)
            setVisibility(binding.widgetLeftCharacterIv, View.VISIBLE)
        }

        binding.rightNicknameTv.text = rightOwnerWidget.themeNick
        setVisibility(binding.rightNicknameTv, View.VISIBLE)

        if (rightOwnerWidget.codistyle == 116L) {
            setVisibility(binding.tmLogoIv, View.GONE)
            setVisibility(binding.maplestoryLogoIv, View.VISIBLE)
        } else {
            setVisibility(binding.tmLogoIv, View.VISIBLE)
            setVisibility(binding.maplestoryLogoIv, View.GONE)
        }

        hideMyRoomBtnLayout()
        // The visit button reports USERROOM_VISIT, as in the user room layout.
        if (isShowMyRoomBtn && onBtnClickListener != null) setWidgetBtnEvent(true, WidgetBtnType.USERROOM_VISIT, onBtnClickListener, onSwitchListener)
    }

    /**
     * Ad NPC mode. No onSwitchListener is passed through, so if the matching switch is wired it
     * reports to nobody.
     */
    fun setAdNPCLayout(
        rightOwnerWidget: MyWidget,
        leftNPCWidget: MyWidget,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null
    ) {
        post {
            handleViewSize(width, height)

            goneGiftView()

            refreshItemBoxJobCancel()

            postADNpcLayout(rightOwnerWidget, leftNPCWidget, onBtnClickListener)
        }
    }

    /**
     * Shows the owner on the right and an NPC on the left, with the NPC's codiText in the left NPC
     * bubble. The visit button reports AD_NPC.
     */
    private fun postADNpcLayout(
        rightOwnerWidget: MyWidget,
        leftNPCWidget: MyWidget,
        onBtnClickListener: ((WidgetBtnType) -> Unit)? = null,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null,
    ) {

        ImageManager.setWidgetBackground(
            widgetImageProvider,
            binding.bgIv,
            MapperUtil.imageBaseUrl + rightOwnerWidget.backgroundUrl,
            saveType = saveType
        )

        visibleRightCharacter(rightOwnerWidget)

        if (rightOwnerWidget.widgetPositionType == WidgetPositionType.BIG_RIGHT ||
            rightOwnerWidget.widgetPositionType == WidgetPositionType.BIG_LEFT) {

            if(rightOwnerWidget.complain != 0L) visibleBigComplainText(rightOwnerWidget.speechBubbleUrl)
            else visibleBigBubble(rightOwnerWidget)

        } else {
            if(rightOwnerWidget.complain != 0L) visibleRightComplainText(rightOwnerWidget.speechBubbleUrl)
            else visibleRightBubble(rightOwnerWidget)

        }

        //leftNPC
        val leftNPCAvatarImageUrl = leftNPCWidget.characterImageUrl
        // The NPC loads with false as the seventh argument, where the user-room characters use
        // true. The left nickname is INVISIBLE, so it keeps its space but shows no name.
        if(leftNPCAvatarImageUrl != null){
            ImageManager.setCharacterImage(
                widgetImageProvider,
                context,
                binding.widgetLeftCharacterIv,
                false,
                widgetRepository.isEnabledMyRoomAnimation(),
                leftNPCAvatarImageUrl,
                false,
                saveType
            )
            setVisibility(binding.leftNicknameTv, View.INVISIBLE)
            setVisibility(binding.widgetLeftCharacterIv, View.VISIBLE)
        }


        // Must come after the bubble helpers above, which hide the NPC bubble views. Without
        // codiText, the NPC bubble stays hidden.
        if (leftNPCWidget.codiText != null) {
            binding.leftNpcBubbleTv.text = leftNPCWidget.codiText
            setVisibility(binding.leftNpcBubbleIv, View.VISIBLE)
            setVisibility(binding.leftNpcBubbleTv, View.VISIBLE)
        }

        binding.rightNicknameTv.text = rightOwnerWidget.themeNick
        setVisibility(binding.rightNicknameTv, View.VISIBLE)

        if (rightOwnerWidget.codistyle == 116L) {
            setVisibility(binding.tmLogoIv, View.GONE)
            setVisibility(binding.maplestoryLogoIv, View.VISIBLE)
        } else {
            setVisibility(binding.tmLogoIv, View.VISIBLE)
            setVisibility(binding.maplestoryLogoIv, View.GONE)
        }

        hideMyRoomBtnLayout()
        // onSwitchListener is always null here, because setAdNPCLayout never passes one.
        if (isShowMyRoomBtn && onBtnClickListener != null) setWidgetBtnEvent(true, WidgetBtnType.AD_NPC, onBtnClickListener, onSwitchListener)
    }

    /**
     * Friend card: text and name come from the locale-specific fields, the background and bubble
     * URLs are used as given without imageBaseUrl, and complain follows the friend's position
     * type.
     */
    private fun postFriendLayout(friend: Friend, localeManager: LocaleManager) {
        // A null locale falls back to English. A null comment becomes "", which later makes the
        // bubble helpers hide the text and bubble.
        val comment = when (localeManager.getLocale()) {
            LocaleType.Korea -> friend.comment_ko
            LocaleType.UnitedStatesOfAmerica -> friend.comment_en
            LocaleType.Japan -> friend.comment_ja
            LocaleType.China -> friend.comment_zh_hans
            LocaleType.Taiwan -> friend.comment_zh_hant
            null -> friend.comment_en
        } ?: ""
        // Unlike comment, name has no fallback, so a null name sets an empty nickname text.
        val name = when (localeManager.getLocale()) {
            LocaleType.Korea -> friend.name_ko
            LocaleType.UnitedStatesOfAmerica -> friend.name_en
            LocaleType.Japan -> friend.name_ja
            LocaleType.China -> friend.name_zh_hans
            LocaleType.Taiwan -> friend.name_zh_hant
            null -> friend.name_en
        }

        ImageManager.setWidgetBackground(
            widgetImageProvider,
            binding.bgIv,
            friend.friendWidgetBackgroundUrl,
            saveType = saveType
        )

        // Each position picks a character side and a bubble. LEFT complain uses the left complain
        // view, while BIG_RIGHT and BIG_LEFT both use the full-width complain view.
        when (friend.widgetPositionType) {
            WidgetPositionType.RIGHT -> {
                visibleRightCharacter(friend, name)

                if (friend.complain != 0L) visibleRightComplainText(friend.friendWidgetChatBubbleUrl)
                else visibleRightBubble(friend, comment)
            }
            WidgetPositionType.LEFT -> {
                visibleLeftCharacter(friend, name)

                if (friend.complain != 0L) visibleLeftComplainText(friend.friendWidgetChatBubbleUrl)
                else visibleLeftBubble(friend, comment)
            }

            WidgetPositionType.BIG_RIGHT -> {
                visibleRightCharacter(friend, name)

                if (friend.complain != 0L) visibleBigComplainText(friend.friendWidgetChatBubbleUrl)
                else visibleBigBubble(friend, comment)
            }

            WidgetPositionType.BIG_LEFT -> {
                visibleLeftCharacter(friend, name)

                if (friend.complain != 0L) visibleBigComplainText(friend.friendWidgetChatBubbleUrl)
                else visibleBigBubble(friend, comment)
            }
        }

        if (friend.codistyle == 116L) {
            setVisibility(binding.tmLogoIv, View.GONE)
            setVisibility(binding.maplestoryLogoIv, View.VISIBLE)
        } else {
            setVisibility(binding.tmLogoIv, View.VISIBLE)
            setVisibility(binding.maplestoryLogoIv, View.GONE)
        }
    }

    /**
     * Only switches text views: the user text is hidden and the complain text is shown at
     * TEXT_SIZE_MIDDLE dp, unscaled. Bubble images and characters are left untouched.
     */
    private fun postComplainMatchedLayout(
        match: MyWidget
    ) {
        if (match.widgetPositionType == WidgetPositionType.BIG_RIGHT ||
            match.widgetPositionType == WidgetPositionType.BIG_LEFT) {
            setVisibility(binding.bigTextTv, View.GONE)

            binding.bigComplainTextTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_MIDDLE)
            setVisibility(binding.bigComplainTextTv, View.VISIBLE)

        } else {
            setVisibility(binding.rightTextTv, View.GONE)

            binding.rightComplainTextTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_MIDDLE)
            setVisibility(binding.rightComplainTextTv, View.VISIBLE)
        }
    }

    /**
     * Writes codiText to the right text view and hides every other bubble, text, complain and
     * NPC-bubble view. The right pair is shown only if codiText is non-empty. A null codiTextColor
     * keeps the text view's previous color; a non-null one must be a string Color.parseColor
     * accepts, such as #RRGGBB, or that call throws IllegalArgumentException.
     */
    private fun visibleRightBubble(myWidget: MyWidget) {
        binding.rightTextTv.text = myWidget.codiText
        myWidget.codiTextColor?.let { binding.rightTextTv.setTextColor(Color.parseColor(it)) }
        setTextViewFontSize(binding.rightTextTv, myWidget.fontsize)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        // The bubble image is loaded even when codiText is empty and the bubble ends up hidden. A
        // null URL keeps the previous image.
        myWidget.speechBubbleUrl?.let {
            setImage(binding.rightBubbleIv, it)
        }

        setVisibility(binding.leftBubbleIv, View.GONE)
        setVisibility(binding.bigBubbleIv, View.GONE)

        setVisibility(binding.leftTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)


        if (myWidget.codiText.isNullOrEmpty()) {
            setVisibility(binding.rightTextTv, View.GONE)
            setVisibility(binding.rightBubbleIv, View.GONE)
        } else {
            setVisibility(binding.rightTextTv, View.VISIBLE)
            setVisibility(binding.rightBubbleIv, View.VISIBLE)
        }

        //leftNPC
        setVisibility(binding.leftNpcBubbleIv, View.GONE)
        setVisibility(binding.leftNpcBubbleTv, View.GONE)

    }

    /**
     * Mirror of visibleRightBubble for the left bubble, with the same color, empty-text and
     * NPC-bubble rules.
     */
    private fun visibleLeftBubble(myWidget: MyWidget) {
        binding.leftTextTv.text = myWidget.codiText
        myWidget.codiTextColor?.let { binding.leftTextTv.setTextColor(Color.parseColor(it)) }
        setTextViewFontSize(binding.leftTextTv, myWidget.fontsize)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        myWidget.speechBubbleUrl?.let {
            setImage(binding.leftBubbleIv, it)
        }

        setVisibility(binding.rightBubbleIv, View.GONE)
        setVisibility(binding.bigBubbleIv, View.GONE)

        setVisibility(binding.rightTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)



        if (myWidget.codiText.isNullOrEmpty()) {
            setVisibility(binding.leftTextTv, View.GONE)
            setVisibility(binding.leftBubbleIv, View.GONE)
        } else {
            setVisibility(binding.leftTextTv, View.VISIBLE)
            setVisibility(binding.leftBubbleIv, View.VISIBLE)
        }


        //leftNPC
        setVisibility(binding.leftNpcBubbleIv, View.GONE)
        setVisibility(binding.leftNpcBubbleTv, View.GONE)

    }

    /**
     * Full-width variant used for BIG_RIGHT and BIG_LEFT. It hides the side bubbles, side texts,
     * complain views and NPC bubble, and shows the big pair only for non-empty codiText.
     */
    private fun visibleBigBubble(myWidget: MyWidget) {
        binding.bigTextTv.text = myWidget.codiText
        myWidget.codiTextColor?.let { binding.bigTextTv.setTextColor(Color.parseColor(it)) }
        setTextViewFontSize(binding.bigTextTv, myWidget.fontsize)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        myWidget.speechBubbleUrl?.let {
            setImage(binding.bigBubbleIv, it)
        }

        setVisibility(binding.rightBubbleIv, View.GONE)
        setVisibility(binding.leftBubbleIv, View.GONE)

        setVisibility(binding.rightTextTv, View.GONE)
        setVisibility(binding.leftTextTv, View.GONE)

        if (myWidget.codiText.isNullOrEmpty()) {
            setVisibility(binding.bigTextTv, View.GONE)
            setVisibility(binding.bigBubbleIv, View.GONE)
        } else {
            setVisibility(binding.bigTextTv, View.VISIBLE)
            setVisibility(binding.bigBubbleIv, View.VISIBLE)
        }

        //leftNPC
        setVisibility(binding.leftNpcBubbleIv, View.GONE)
        setVisibility(binding.leftNpcBubbleTv, View.GONE)

    }

    /**
     * Shows the left character and hides the right one. It does not hide rightNicknameTv, so
     * callers such as postMyLayout hide it first. The left nickname is set only if non-empty, so
     * an empty name leaves the previous visibility.
     */
    private fun visibleLeftCharacter(myWidget: MyWidget) {
        if (myWidget.characterImageUrl != null) {
            ImageManager.setCharacterImage(
                widgetImageProvider,
                context,
                binding.widgetLeftCharacterIv,
                true,
                widgetRepository.isEnabledMyRoomAnimation(),
                myWidget.characterImageUrl!!,
                false,
                saveType
            )
        }
        setVisibility(binding.widgetRightCharacterIv, View.GONE)
        setVisibility(binding.widgetLeftCharacterIv, View.VISIBLE)

        if (!myWidget.themeNick.isNullOrEmpty()) {
            binding.leftNicknameTv.text = myWidget.themeNick
            setVisibility(binding.leftNicknameTv, View.VISIBLE)
        }

        setVisibility(binding.rightTextTv, View.GONE)


    }

    /**
     * Shows the right character, hides the left character and left nickname, and updates the right
     * nickname only for a non-empty themeNick.
     */
    private fun visibleRightCharacter(myWidget: MyWidget) {
        if (myWidget.characterImageUrl != null) {
            ImageManager.setCharacterImage(
                widgetImageProvider,
                context,
                binding.widgetRightCharacterIv,
                true,
                widgetRepository.isEnabledMyRoomAnimation(),
                myWidget.characterImageUrl!!,
                false,
                saveType
            )
        }
        setVisibility(binding.widgetLeftCharacterIv, View.GONE)
        setVisibility(binding.widgetRightCharacterIv, View.VISIBLE)
        setVisibility(binding.leftNicknameTv, View.GONE)

        if (!myWidget.themeNick.isNullOrEmpty()) {
            binding.rightNicknameTv.text = myWidget.themeNick
            setVisibility(binding.rightNicknameTv, View.VISIBLE)
        }
    }


    /**
     * Restarts frame animations for both characters if their drawables are AnimationDrawables. The
     * countdown restarts only when giftIv is visible, meaning the last layout was item-box mode.
     */
    fun onResume() {
        val widgetRightCharacterAnimationDrawable = binding.widgetRightCharacterIv.drawable
        if (widgetRightCharacterAnimationDrawable != null) {
            if (widgetRightCharacterAnimationDrawable is AnimationDrawable) widgetRightCharacterAnimationDrawable.start()
        }

        val widgetLeftCharacterAnimationDrawable = binding.widgetLeftCharacterIv.drawable
        if (widgetLeftCharacterAnimationDrawable != null) {
            if (widgetLeftCharacterAnimationDrawable is AnimationDrawable) widgetLeftCharacterAnimationDrawable.start()
        }

        if(binding.giftIv.visibility == View.VISIBLE){
            refreshItemBox()
        }
    }


    /**
     * Stops both frame animations. The countdown is cancelled only in item-box mode; the other
     * layouts have already cancelled it.
     */
    fun onStop() {
        val widgetRightAnimationDrawable = binding.widgetRightCharacterIv.drawable
        if (widgetRightAnimationDrawable != null) {
            if (widgetRightAnimationDrawable is AnimationDrawable) widgetRightAnimationDrawable.stop()
        }

        val widgetLeftAnimationDrawable = binding.widgetLeftCharacterIv.drawable
        if (widgetLeftAnimationDrawable != null) {
            if (widgetLeftAnimationDrawable is AnimationDrawable) widgetLeftAnimationDrawable.stop()
        }

        if(binding.giftIv.visibility == View.VISIBLE){
            refreshItemBoxJobCancel()
        }
    }

    /**
     * Cancelling first keeps at most one countdown loop tied to refreshItemBoxJob.
     */
    private fun refreshItemBox(){
        //기존 job 종료
        refreshItemBoxJobCancel()
        refreshItemBoxJob =  getJob()
    }

    /**
     * Cancelling an already-finished or already-cancelled job has no effect, so repeated calls are
     * harmless.
     */
    private fun refreshItemBoxJobCancel() {
        if(refreshItemBoxJob != null){
            refreshItemBoxJob!!.cancel()
        }
    }

    /**
     * Sets the complain text size and shows the full-width bubble and complain text, hiding the
     * other bubble, text and complain views. The NPC bubble is left as it was. A null URL keeps
     * the bubble image from the previous layout but still shows it.
     */
    private fun visibleBigComplainText(bubbleUrl: String?) {
        binding.bigComplainTextTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_MIDDLE)
        bubbleUrl?.let { setImage(binding.bigBubbleIv, it)}

        setVisibility(binding.rightBubbleIv, View.GONE)
        setVisibility(binding.leftBubbleIv, View.GONE)
        setVisibility(binding.leftTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)
        setVisibility(binding.rightTextTv, View.GONE)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)

        setVisibility(binding.bigBubbleIv, View.VISIBLE)
        setVisibility(binding.bigComplainTextTv, View.VISIBLE)
    }

    /**
     * Left-side counterpart of visibleBigComplainText; only the friend layout uses it.
     */
    private fun visibleLeftComplainText(bubbleUrl: String?) {
        binding.leftComplainTextTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_MIDDLE)
        bubbleUrl?.let { setImage(binding.leftBubbleIv, it)}

        setVisibility(binding.rightBubbleIv, View.GONE)
        setVisibility(binding.bigBubbleIv, View.GONE)
        setVisibility(binding.leftTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)
        setVisibility(binding.rightTextTv, View.GONE)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        setVisibility(binding.leftBubbleIv, View.VISIBLE)
        setVisibility(binding.leftComplainTextTv, View.VISIBLE)
    }

    /**
     * Right-side counterpart, used for RIGHT and any non-big position of MyWidget layouts.
     */
    private fun visibleRightComplainText(bubbleUrl: String?) {
        binding.rightComplainTextTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_MIDDLE)
        bubbleUrl?.let { setImage(binding.rightBubbleIv, it)}

        setVisibility(binding.leftBubbleIv, View.GONE)
        setVisibility(binding.bigBubbleIv, View.GONE)
        setVisibility(binding.leftTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)
        setVisibility(binding.rightTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        setVisibility(binding.rightBubbleIv, View.VISIBLE)
        setVisibility(binding.rightComplainTextTv, View.VISIBLE)
    }

    /**
     * Sizes and offsets every child as a fraction of this view's width and height. For a 320 by
     * 160 px view, each character becomes 344 by 172 px (320 × 1.077 = 344.6, truncated), and the
     * left one moves -85.4 px in x and 28.9 px in y. If the posted block runs before layout, width
     * and height are 0 and every child is sized to 0.
     */
    private fun handleViewSize(
        width: Int,
        height: Int
    ) {

        // The characters are wider than the view by a factor of 1.077 and are pushed sideways by
        // translation, so they may draw past the view's edges.
        handleViewSizeForLinearLayout(
            binding.widgetLeftCharacterIv,
            (width * 1.077).toInt(),
            (height * 1.077).toInt(),
            -(width * 0.2668f),
            height * 0.1806f
        )

        handleViewSizeForLinearLayout(
            binding.widgetRightCharacterIv,
            (width * 1.077).toInt(),
            (height * 1.077).toInt(),
            width * 0.1859f,
            height * 0.184f
        )


        // The nickname rows use the same width and x offsets as the characters above, so each name
        // stays lined up under its character.
        handleViewSizeForLinearLayout(
            binding.leftNicknameLl,
            (width * 1.077).toInt(),
            (height).toInt(),
            -(width * 0.2668f),
            0f
        )

        handleViewSizeForLinearLayout(
            binding.rightNicknameLl,
            (width * 1.077).toInt(),
            (height).toInt(),
            width * 0.1859f,
            0f
        )

        // Nickname size is 15 dp scaled by width / (320 dp in px). For a 480 px view where 320 dp
        // is 960 px, that gives 0.5 × 15 = 7.5 dp.
        binding.leftNicknameTv.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            this.width.toFloat() / UnitUtil.dpToPx(
                binding.leftNicknameTv.context,
                320f
            ) * 15
        )


        binding.rightNicknameTv.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            this.width.toFloat() / UnitUtil.dpToPx(
                binding.rightNicknameTv.context,
                320f
            ) * 15
        )


        // The button panel and background fill the whole view with no offset.
        handleViewSizeForConstraintLayout(
            binding.myRoomBtnCl,
            width,
            height,
            0f,
            0f
        )

        handleViewSizeForConstraintLayout(
            binding.bgIv,
            width,
            height,
            0f,
            0f
        )


        //leftBubbleIv
        handleViewSizeForConstraintLayout(
            binding.leftBubbleIv,
            (width * 0.6315).toInt(),
            (height * 0.4425).toInt(),
            0f,
            height * 0.0168f
        )

        //rightBubbleIv
        handleViewSizeForConstraintLayout(
            binding.rightBubbleIv,
            (width * 0.6315).toInt(),
            (height * 0.4425).toInt(),
            -(width * 0.0034f),
            height * 0.0168f
        )

        // The full-width bubble takes the whole width at the same height and y offset as the side
        // bubbles.
        handleViewSizeForConstraintLayout(
            binding.bigBubbleIv,
            (width).toInt(),
            (height * 0.4425).toInt(),
            0f,
            height * 0.0168f
        )

        // The two logos get different sizes but the same small offset from the corner.
        handleViewSizeForConstraintLayout(
            binding.tmLogoIv,
            (width * 0.3934).toInt(),
            (height * 0.0625).toInt(),
            width * 0.0125f,
            height * 0.0125f
        )
        handleViewSizeForConstraintLayout(
            binding.maplestoryLogoIv,
            (width * 0.2656).toInt(),
            (height * 0.1306).toInt(),
            width * 0.0125f,
            height * 0.0125f
        )


        //leftTextTag
        handleViewSizeForConstraintLayout(
            binding.leftTextTv,
            (width * 0.439).toInt(),
            (height * 0.2400).toInt(),
            width * 0.0978f,
            height * 0.115f
        )

        // Each complain text view gets the same box as its normal text view, so switching between
        // them does not move the text.
        handleViewSizeForConstraintLayout(
            binding.leftComplainTextTv,
            (width * 0.439).toInt(),
            (height * 0.2400).toInt(),
            width * 0.0978f,
            height * 0.115f
        )

        //rightTextTag
        handleViewSizeForConstraintLayout(
            binding.rightTextTv,
            (width * 0.439).toInt(),
            (height * 0.2400).toInt(),
            -(width * 0.0978f),
            height * 0.115f
        )

        handleViewSizeForConstraintLayout(
            binding.rightComplainTextTv,
            (width * 0.439).toInt(),
            (height * 0.2400).toInt(),
            -(width * 0.0978f),
            height * 0.115f
        )

        //bigTextTag
        handleViewSizeForConstraintLayout(
            binding.bigTextTv,
            (width * 0.8062).toInt(),
            (height * 0.2400).toInt(),
            width * 0.0978f,
            height * 0.115f
        )

        handleViewSizeForConstraintLayout(
            binding.bigComplainTextTv,
            (width * 0.8062).toInt(),
            (height * 0.2400).toInt(),
            width * 0.0978f,
            height * 0.115f
        )

        //leftNPCBubble
        handleViewSizeForConstraintLayout(
            binding.leftNpcBubbleIv,
            (width * 0.4700).toInt(),
            (height * 0.3206).toInt(),
            0f,
            height * 0.292f
        )

        // The NPC bubble image and its text share one box, so the countdown text sits on the
        // bubble.
        handleViewSizeForConstraintLayout(
            binding.leftNpcBubbleTv,
            (width * 0.4700).toInt(),
            (height * 0.3206).toInt(),
            0f,
            height * 0.292f
        )

        // The gift image and gift button share one box, so the button's tap area matches the
        // image.
        handleViewSizeForConstraintLayout(
            binding.giftIv,
            (width * 0.3353).toInt(),
            (height * 0.3353).toInt(),
            width * 0.08f,
            height * 0.6433f
        )

        handleViewSizeForConstraintLayout(
            binding.giftBtn,
            (width * 0.3353).toInt(),
            (height * 0.3353).toInt(),
            width * 0.08f,
            height * 0.6433f
        )
    }


    /**
     * The cast requires the view to sit in a ConstraintLayout; otherwise it throws
     * ClassCastException. Reassigning layoutParams triggers a new layout pass, while translation
     * only shifts drawing and touch position after layout.
     */
    private fun handleViewSizeForConstraintLayout(
        view: View,
        width: Int,
        height: Int,
        translationX: Float,
        translationY: Float
    ) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.width = width
        params.height = height
        view.layoutParams = params
        view.translationX = translationX
        view.translationY = translationY
    }

    /**
     * Same as the ConstraintLayout version, but for children of a LinearLayout, which are the
     * character views and nickname rows.
     */
    private fun handleViewSizeForLinearLayout(
        view: View,
        width: Int,
        height: Int,
        translationX: Float,
        translationY: Float
    ) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = width
        params.height = height
        view.layoutParams = params
        view.translationX = translationX
        view.translationY = translationY
    }


    //view
    private fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    private fun goneAllBubbleIv() {
        setVisibility(binding.rightBubbleIv, View.GONE)
        setVisibility(binding.leftBubbleIv, View.GONE)
        setVisibility(binding.leftTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)
        setVisibility(binding.rightTextTv, View.GONE)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)
        setVisibility(binding.bigBubbleIv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        setVisibility(binding.leftNpcBubbleIv, View.GONE)
        setVisibility(binding.leftNpcBubbleTv, View.GONE)


    }

    /**
     * Besides hiding the gift, this stops onResume and onStop from managing the countdown, since
     * both test giftIv's visibility.
     */
    private fun goneGiftView() {
        setVisibility(binding.giftIv, View.GONE)
        setVisibility(binding.giftBtn, View.GONE)
    }

    /**
     * Loads friend.imageUrl with no null check and with false as the fourth argument, unlike the
     * MyWidget version. It shows the left character and nickname, and hides the right character
     * and right nickname.
     */
    private fun visibleLeftCharacter(friend: Friend, nickname: String?) {
        ImageManager.setCharacterImage(
            widgetImageProvider,
            context,
            binding.widgetLeftCharacterIv,
            false,
            widgetRepository.isEnabledMyRoomAnimation(),
            friend.imageUrl,
            false,
            saveType
        )
        setVisibility(binding.widgetRightCharacterIv, View.GONE)
        setVisibility(binding.widgetLeftCharacterIv, View.VISIBLE)

        binding.leftNicknameTv.text = nickname
        setVisibility(binding.rightNicknameTv, View.GONE)

        setVisibility(binding.leftNicknameTv, View.VISIBLE)


    }

    /**
     * Right-side counterpart: shows the right character and nickname, hides the left ones, and
     * sets the name even when it is null.
     */
    private fun visibleRightCharacter(friend: Friend, nickname: String?) {
        ImageManager.setCharacterImage(
            widgetImageProvider,
            context,
            binding.widgetRightCharacterIv,
            false,
            widgetRepository.isEnabledMyRoomAnimation(),
            friend.imageUrl,
            false,
            saveType
        )
        setVisibility(binding.widgetLeftCharacterIv, View.GONE)
        setVisibility(binding.widgetRightCharacterIv, View.VISIBLE)
        binding.rightNicknameTv.text = nickname
        setVisibility(binding.leftNicknameTv, View.GONE)

        setVisibility(binding.rightNicknameTv, View.VISIBLE)
    }

    /**
     * Full-width bubble for friends. The text comes from the locale-selected comment, and text and
     * bubble are hidden when that comment is empty. Color and size come from the friend's
     * textcolor and fontsize.
     */
    private fun visibleBigBubble(friend: Friend, comment: String) {
        binding.bigTextTv.text = comment
        friend.textcolor?.let { binding.bigTextTv.setTextColor(Color.parseColor(it)) }
        setTextViewFontSize(binding.bigTextTv, friend.fontsize)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        setImage(binding.bigBubbleIv, friend.friendWidgetChatBubbleUrl)

        setVisibility(binding.rightBubbleIv, View.GONE)
        setVisibility(binding.leftBubbleIv, View.GONE)

        setVisibility(binding.rightTextTv, View.GONE)
        setVisibility(binding.leftTextTv, View.GONE)


        if (comment.isEmpty()) {
            setVisibility(binding.bigTextTv, View.GONE)
            setVisibility(binding.bigBubbleIv, View.GONE)
        } else {
            setVisibility(binding.bigTextTv, View.VISIBLE)
            setVisibility(binding.bigBubbleIv, View.VISIBLE)
        }


        //leftNPC
        setVisibility(binding.leftNpcBubbleIv, View.GONE)
        setVisibility(binding.leftNpcBubbleTv, View.GONE)

    }

    /**
     * Left bubble for friends, following the same empty-comment, color and NPC-bubble rules as the
     * full-width version.
     */
    private fun visibleLeftBubble(friend: Friend, comment: String) {
        binding.leftTextTv.text = comment
        friend.textcolor?.let { binding.leftTextTv.setTextColor(Color.parseColor(it)) }
        setTextViewFontSize(binding.leftTextTv, friend.fontsize)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        setImage(binding.leftBubbleIv, friend.friendWidgetChatBubbleUrl)

        setVisibility(binding.rightBubbleIv, View.GONE)
        setVisibility(binding.bigBubbleIv, View.GONE)

        setVisibility(binding.rightTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)



        if (comment.isEmpty()) {
            setVisibility(binding.leftTextTv, View.GONE)
            setVisibility(binding.leftBubbleIv, View.GONE)
        } else {
            setVisibility(binding.leftTextTv, View.VISIBLE)
            setVisibility(binding.leftBubbleIv, View.VISIBLE)
        }


        //leftNPC
        setVisibility(binding.leftNpcBubbleIv, View.GONE)
        setVisibility(binding.leftNpcBubbleTv, View.GONE)

    }

    /**
     * Right bubble for friends; the condition is written as isNotEmpty but has the same effect as
     * the other bubble helpers.
     */
    private fun visibleRightBubble(friend: Friend, comment: String) {
        binding.rightTextTv.text = comment
        friend.textcolor?.let { binding.rightTextTv.setTextColor(Color.parseColor(it)) }
        setTextViewFontSize(binding.rightTextTv, friend.fontsize)
        setVisibility(binding.rightComplainTextTv, View.GONE)
        setVisibility(binding.leftComplainTextTv, View.GONE)
        setVisibility(binding.bigComplainTextTv, View.GONE)

        setImage(binding.rightBubbleIv, friend.friendWidgetChatBubbleUrl)

        setVisibility(binding.leftBubbleIv, View.GONE)
        setVisibility(binding.bigBubbleIv, View.GONE)

        setVisibility(binding.leftTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)



        if (comment.isNotEmpty()) {
            setVisibility(binding.rightTextTv, View.VISIBLE)
            setVisibility(binding.rightBubbleIv, View.VISIBLE)
        } else {
            setVisibility(binding.rightTextTv, View.GONE)
            setVisibility(binding.rightBubbleIv, View.GONE)
        }


        //leftNPC
        setVisibility(binding.leftNpcBubbleIv, View.GONE)
        setVisibility(binding.leftNpcBubbleTv, View.GONE)
    }

    private fun visibleRightCharacter(widgetPreset: WidgetPreset) {
        widgetPreset.codiItem?.equipments?.avatarImageUrl?.let {
            setImage(binding.widgetRightCharacterIv, it)
        }
        setVisibility(binding.widgetLeftCharacterIv, View.GONE)
        setVisibility(binding.widgetRightCharacterIv, View.VISIBLE)
        setVisibility(binding.leftNicknameTv, View.GONE)
        setVisibility(binding.rightNicknameTv, View.GONE)
    }

    private fun visibleRightBubble(widgetPreset: WidgetPreset, message: String) {
        binding.rightTextTv.text = message
        widgetPreset.codiItem?.textcolor?.let { binding.rightTextTv.setTextColor(Color.parseColor(it)) }
        setTextViewFontSize(binding.rightTextTv, widgetPreset.codiItem?.fontsize ?: "1")

        setImage(binding.rightBubbleIv, MapperUtil.imageBaseUrl + (widgetPreset.codiItem?.balloonUrl ?: ""))

        setVisibility(binding.leftBubbleIv, View.GONE)
        setVisibility(binding.bigBubbleIv, View.GONE)

        setVisibility(binding.leftTextTv, View.GONE)
        setVisibility(binding.bigTextTv, View.GONE)

        setVisibility(binding.rightTextTv, View.VISIBLE)
        setVisibility(binding.rightBubbleIv, View.VISIBLE)
    }

    // "0" = small, "1" = middle, anything else = big; scaled to the view width relative to 320dp
    private fun setTextViewFontSize(textView: TextView, fontSizeType: String?) {
        // For example, with a 480 px wide view where 320 dp is 960 px, "1" gives 0.5 × 11.5 = 5.75
        // dp and allows 3 lines. A null type falls to the else branch: big text, 2 lines.
        when (fontSizeType) {
            "0" -> {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width.toFloat() / UnitUtil.dpToPx(textView.context, 320f) * TEXT_SIZE_SMALL
                )
                textView.maxLines = 4
            }
            "1" -> {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width.toFloat() / UnitUtil.dpToPx(textView.context, 320f) * TEXT_SIZE_MIDDLE
                )
                textView.maxLines = 3
            }
            else -> {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width.toFloat() / UnitUtil.dpToPx(textView.context, 320f) * TEXT_SIZE_BIG
                )
                textView.maxLines = 2
            }
        }
    }

    /**
     * With isInit true, it stops any running frame animation and clears background and drawable,
     * so the old image does not linger while the new one loads. A null URL is passed on as "".
     * Clipping to the outline trims the image to the view's outline shape.
     */
    private fun setImage(imageView: ImageView, url: String?, isInit: Boolean = true) {
        if (isInit) {
            val animation = imageView.drawable
            if (animation is AnimationDrawable) animation.stop()
            imageView.setBackgroundResource(0)
            imageView.setImageDrawable(null)
        }
        imageView.setClipToOutline(true)
        ImageManager.setImage(imageView.context, url ?: "", imageView, ImageManager.PlaceHolderType.NONE)
        Timber.d("devtest   setImage url : $url")
    }

    private fun setImageWithGradationPlaceHolder(imageView: ImageView, url: String?, isInit: Boolean = true) {
        if (isInit) {
            val animation = imageView.drawable
            if (animation is AnimationDrawable) animation.stop()
            imageView.setBackgroundResource(R.drawable.letteroom_gredient_bg)
            imageView.setImageDrawable(null)
        }
        imageView.setClipToOutline(true)
        ImageManager.setImage(imageView.context, url ?: "", imageView, ImageManager.PlaceHolderType.BG_GRADATION)
        Timber.d("devtest   setImage url : $url")
    }

    /**
     * Wires the edit panel: editIv and the whole widget area toggle myRoomBtnCl between VISIBLE
     * and INVISIBLE. The panel starts GONE, and the first tap makes it VISIBLE because GONE is not
     * VISIBLE. Each action button reports its type and collapses the panel. Listeners are replaced
     * on every call.
     */
    private fun setWidgetBtnEvent(
        isVisitVisible: Boolean,
        visitType: WidgetBtnType = WidgetBtnType.USERROOM_VISIT,
        onBtnClickListener: (WidgetBtnType) -> Unit,
        onSwitchListener: ((isOn: Boolean) -> Unit)? = null
    ) {
        binding.editIv.visibility = View.VISIBLE

        val editor_z = 0f
        binding.editIv.setElevation(0f)
        // A translationZ of 10 puts the panel above editIv, whose elevation is set to 0, so the
        // panel draws on top when both overlap.
        binding. myRoomBtnCl.setTranslationZ(editor_z + 10f)

        binding.editIv.setOnClickListener {
            binding.myRoomBtnCl.setVisibility(if (binding.myRoomBtnCl.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE)
        }

        binding.widgetLayout.setOnClickListener {
            binding.myRoomBtnCl.setVisibility(if (binding.myRoomBtnCl.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE)
        }

        binding.widgetEditBtn.setOnClickListener {
            onBtnClickListener(WidgetBtnType.WIDGET_EDIT)
            hideMyRoomBtnLayout()
        }

        binding.bubbleTextEditBtn.setOnClickListener {
            onBtnClickListener(WidgetBtnType.BUBBLE_TEXT_EDIT)
            hideMyRoomBtnLayout()
        }

        binding.codiEditBtn.setOnClickListener {
            onBtnClickListener(WidgetBtnType.CODI_EDIT)
            hideMyRoomBtnLayout()
        }

        // The switch is wired only when isMatchingOnOff was set. A click flips the checked state
        // by hand, the change listener forwards each new state to onSwitchListener, and the
        // initial state is applied in a later post, after the listeners are attached.
        isMatchingOnOff?.let { onOff ->
            binding.matchEnableSb.apply {
                setOnClickListener { binding.matchEnableSb.setChecked(!binding.matchEnableSb.isChecked) }
                setOnCheckedChangeListener { _, isOn ->
                    onSwitchListener?.invoke(isOn)
                }
                post {
                    Timber.d("devtest : MatchingOnOff inapplayout onOff: $onOff")
                    binding.matchEnableSb.isChecked = onOff
                }
            }
        }

        // When isVisitVisible is false, the visit button keeps any older listener but is GONE, so
        // it cannot be tapped.
        when (isVisitVisible) {
            true -> {
                binding.userRoomVisitBtn.visibility = View.VISIBLE
                binding.userRoomVisitTv.visibility = View.VISIBLE
                binding.userRoomVisitBtn.setOnClickListener {
                    onBtnClickListener(visitType)
                    hideMyRoomBtnLayout()
                }
            }
            false -> {
                binding.userRoomVisitBtn.visibility = View.GONE
                binding.userRoomVisitTv.visibility = View.GONE
            }
        }
    }

    /**
     * Uses GONE, while the toggles use INVISIBLE; either way, the next toggle tap makes the panel
     * VISIBLE.
     */
    private fun hideMyRoomBtnLayout() {
        binding.myRoomBtnCl.visibility = View.GONE
    }
    /**
     * Every access builds a new main-thread scope with its own SupervisorJob. Nothing holds these
     * scopes, so a launched job stops only through its own Job, which for the countdown is
     * refreshItemBoxJob.
     */
    val scope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Suspending member extension that picks a random background plus one action code per
     * character from widgetImageProvider, looks up the frame durations for each action, and then
     * on Main sets the background and either frame animations or still images. The provider calls
     * run on the caller's dispatcher before the switch to Main.
     */
    suspend fun InAppWidgetLayout.applyUserRoomLayout(
        rightOwnerWidget: MyWidget,
        leftWidget: MyWidget
    ) {

        // The Triple holds the background path in first, the right character's action code in
        // second and the left's in third. Each duration list's size sets how many frame URLs are
        // built for that character.
        val randomBGAndActionList =
            widgetImageProvider.getRandomBackground(rightOwnerWidget.backgroundUrl.toString())
        val rightWidgetActionListDurations =
            widgetImageProvider.getActionDurationList(randomBGAndActionList.second)
        val leftWidgetActionListDurations =
            widgetImageProvider.getActionDurationList(randomBGAndActionList.third)
        Timber.d("devtest setUserRoomLayout triple : $randomBGAndActionList")
        withContext(Dispatchers.Main) {
            with(ImageManager) {
                setImage(
                    binding.bgIv,
                    MapperUtil.imageBaseUrl + randomBGAndActionList.first,
                    false
                )
                // Read on the main thread here. When false, both characters get a single still
                // image through setOriginalImage instead.
                if (widgetRepository.isEnabledMyRoomAnimation()) {
                    rightOwnerWidget.characterImageUrl?.let {

                        // When the action code equals "A00", the frames come from
                        // makeImageUrlListForStand1. Otherwise the URL is rewritten for that
                        // action and expanded into one frame per duration entry.
                        val frames1 = if (randomBGAndActionList.second == "A00")
                            MyCharacterAnimation.makeImageUrlListForStand1(it)
                        else
                            MyCharacterAnimation.makeImageUrlList(
                                EtcUtil.updateUrlAction(
                                    it, randomBGAndActionList.second
                                ), rightWidgetActionListDurations.size
                            )
                        setAnimation(
                            binding.widgetRightCharacterIv, rightWidgetActionListDurations, frames1
                        )
                    }
                    leftWidget.characterImageUrl?.let {

                        // Same frame choice for the left character, driven by the third action
                        // code and its own duration list.
                        val frames1 = if (randomBGAndActionList.third == "A00")
                            MyCharacterAnimation.makeImageUrlListForStand1(it)
                        else
                            MyCharacterAnimation.makeImageUrlList(
                                EtcUtil.updateUrlAction(
                                    it, randomBGAndActionList.third
                                ), leftWidgetActionListDurations.size
                            )
                        setAnimation(binding.widgetLeftCharacterIv, leftWidgetActionListDurations, frames1)
                    }
                } else {

                    rightOwnerWidget.characterImageUrl?.let {
                        ImageManager.setOriginalImage(
                            context,
                            it,
                            binding.widgetRightCharacterIv
                        )
                    }
                    leftWidget.characterImageUrl?.let {
                        ImageManager.setOriginalImage(context, it, binding.widgetLeftCharacterIv)
                    }
                }
            }
        }
    }
}
