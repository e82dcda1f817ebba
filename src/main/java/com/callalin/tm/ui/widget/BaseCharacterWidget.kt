/*
 * Builds RemoteViews for home-screen character widgets: a friend's character widget, the user's
 * own widget, and two variants of the user's widget that add either an NPC with a web link or a
 * gift balloon. Each builder picks a layout and attaches a click PendingIntent. It then calls
 * remoteViewGone to hide every optional overlay, and reveals and fills only the balloon, bubble,
 * name, character and unread views that the data's position type, locale and font size select.
 * Room backgrounds and animation frames are resolved on detached IO coroutines through
 * widgetImageProvider and applied to the same RemoteViews object afterwards on the main thread.
 * widgetImageProvider is shared lateinit state assigned inside getFriendWidgetRemoteViews and
 * getMyWidgetRemoteViews, so one of them must run before anything else reads it.
 */
package com.callalin.tm.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.callalin.tm.R
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.di.ThemeMapleEntryPoint
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.MyCharacterAnimation
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.WidgetImageProvider
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open base for widget providers: subclasses can override the friend and my-widget builders, the
 * hide-all step and the animation start, while localeManager and widgetManager come from
 * BaseWidget.
 */
open class BaseCharacterWidget : BaseWidget() {
    /**
     * Slot keys of the form friendSlotN, for N from 0 to 3; a slot name is what updateAppWidget
     * forwards, through getFriendWidgetRemoteViews, to resolveBackgroundUrlForNow as the key for
     * that friend's background.
     */
    val SLOT_NAME_FRIEND_0 = "friendSlot0"
    val SLOT_NAME_FRIEND_1 = "friendSlot1"
    val SLOT_NAME_FRIEND_2 = "friendSlot2"
    val SLOT_NAME_FRIEND_3 = "friendSlot3"

    /**
     * Assigned from ThemeMapleEntryPoint in getFriendWidgetRemoteViews and getMyWidgetRemoteViews;
     * as a lateinit, reading it before either assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var widgetImageProvider: WidgetImageProvider

    /**
     * Builds the friend widget for one slot; with a null friend only the click target is set, and
     * with an empty imageUrl the fallback layout gets only the click target and the inside/outside
     * toggle.
     */
    open fun getFriendWidgetRemoteViews(
        context: Context,
        layoutId: Int,
        widgetId: Int,
        friend: Friend? = null,
        slotName: String,
    ): RemoteViews {
        // Only a friend with a non-empty imageUrl gets the caller's layoutId; a null friend or an
        // empty imageUrl falls back to widget_base_friend_layout.
        val remoteViews = if (friend != null && friend.imageUrl.isNotEmpty()) {
            RemoteViews(context.packageName, layoutId)
        } else {
            RemoteViews(context.packageName, R.layout.widget_base_friend_layout)
        }
        // Fetched again on each call from the application-scoped Hilt entry point, so the shared
        // field is set before the image and background steps below read it.
        widgetImageProvider = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ThemeMapleEntryPoint::class.java
        ).widgetBackgroundUrlProvider()

        // 클릭 시 이동 처리
        remoteViews.setOnClickPendingIntent(
            R.id.widget_base_outbox, if (friend?.friendType != FriendType.RandomRecommendationFriend &&
                friend?.friendType != FriendType.RandomFollower &&
                friend?.friendType != FriendType.RandomThemeFriend &&
                (friend?.friendNo ?: 0L) < -3L
            ) {
                // Reached only when the friend type is none of the three random types and friendNo
                // is below -3; for example, friendNo -5 on a regular friend opens my room.
                getMyRoomIntent(context)
            } else {
                // Random-type friends, friendNo of -3 or higher, and a null friend (whose friendNo
                // falls back to 0) open the character start screen with name_ko, which is null
                // when friend is null.
                getCharacterStartIntent(context, friend?.name_ko)
            }
        )
        if (friend != null) {
            if (friend.imageUrl.isNotEmpty()) {
                // Hides every optional overlay first, so that only the views chosen below end up
                // visible, whatever the layout shows by default.
                remoteViewGone(remoteViews)
                var balloonId: Int
                var comboId: Int
                val characterImageId: Int
                val nameTextId: Int
                var comboTextId: Int

                // A friend with isLeft set is drawn with the right-side views, and the reverse;
                // the character image and name always follow this side choice.
                if (friend.isLeft) {
                    balloonId = R.id.widget_base_balloon_right
                    comboId = R.id.widget_base_combo_right
                    characterImageId = R.id.widget_base_character_right
                    nameTextId = R.id.widget_base_mymsg_right
                    comboTextId = R.id.widget_base_combo_right_text
                } else {
                    balloonId = R.id.widget_base_balloon_left
                    comboId = R.id.widget_base_combo_left
                    characterImageId = R.id.widget_base_character_left
                    nameTextId = R.id.widget_base_mymsg_left
                    comboTextId = R.id.widget_base_combo_left_text
                }

                // Big positions swap only the balloon, bubble and complaint text to the big
                // variants, so a BIG_LEFT friend still uses the side-based character and name
                // views picked above.
                if (friend.widgetPositionType == WidgetPositionType.BIG_LEFT || friend.widgetPositionType == WidgetPositionType.BIG_RIGHT) {
                    balloonId = R.id.widget_base_balloon_big
                    comboId = R.id.widget_base_combo_big
                    comboTextId = R.id.widget_base_combo_big_text
                }

                remoteViews.setViewVisibility(balloonId, View.VISIBLE)
                remoteViews.setViewVisibility(comboId, View.VISIBLE)
                remoteViews.setViewVisibility(characterImageId, View.VISIBLE)
                remoteViews.setViewVisibility(nameTextId, View.VISIBLE)


                // Picks the comment for the current locale, with a null locale falling back to
                // English; a null comment becomes an empty string, so the emptiness check below
                // hides the balloon.
                val messageText = when (localeManager.locale) {
                    LocaleType.Korea -> friend.comment_ko
                    LocaleType.UnitedStatesOfAmerica -> friend.comment_en
                    LocaleType.Japan -> friend.comment_ja
                    LocaleType.China -> friend.comment_zh_hans
                    LocaleType.Taiwan -> friend.comment_zh_hant
                    null -> friend.comment_en
                } ?: ""


                // A non-empty themenick wins for every locale; otherwise the locale's own name is
                // used, and a null locale falls back to Korean here rather than to English as the
                // comment does.
                val friendNameText = when (localeManager.locale) {
                    LocaleType.Korea -> friend.themenick?.takeIf { it.isNotEmpty() } ?: friend.name_ko
                    LocaleType.UnitedStatesOfAmerica -> friend.themenick?.takeIf { it.isNotEmpty() } ?: friend.name_en
                    LocaleType.Japan -> friend.themenick?.takeIf { it.isNotEmpty() } ?: friend.name_ja
                    LocaleType.China -> friend.themenick?.takeIf { it.isNotEmpty() } ?: friend.name_zh_hans
                    LocaleType.Taiwan -> friend.themenick?.takeIf { it.isNotEmpty() } ?: friend.name_zh_hant
                    null -> friend.themenick?.takeIf { it.isNotEmpty() } ?: friend.name_ko
                }


                // The starting 4 is always overwritten by one of the when branches below.
                var maxLine = 4
                // Maps fontsize to a line limit and a dip size: "0" gives 4 lines at 6, "1" gives
                // 2 lines at 11, and any other value gives 2 lines at 15.5.
                val textSize = friend.fontsize.let {
                    when (it) {
                        "0" -> {
                            maxLine = 4
                            6f
                        }

                        "1" -> {
                            maxLine = 2
                            11f
                        }

                        else -> {
                            maxLine = 2
                            15.5f
                        }
                    }

                }
                // setMaxLines is invoked by method name on the balloon TextView, and it is applied
                // even when the balloon is hidden further down.
                remoteViews.setInt(balloonId, "setMaxLines", maxLine)

                remoteViews.setTextViewText(nameTextId, friendNameText)
                // A complain value of 0 shows the message; any other value hides the balloon and
                // shows the complaint text view instead, leaving the bubble image visible.
                if (friend.complain == 0L) {

                    // An empty message hides both balloon and bubble rather than drawing an empty
                    // balloon.
                    if (messageText.isEmpty()) {
                        remoteViews.setViewVisibility(balloonId, View.GONE)
                        remoteViews.setViewVisibility(comboId, View.GONE)
                    } else {
                        remoteViews.setTextViewText(balloonId, messageText)
                        // A null textcolor keeps the layout's color; Color.parseColor throws
                        // IllegalArgumentException for a string it cannot parse.
                        friend.textcolor?.let { textColor ->
                            remoteViews.setTextColor(
                                balloonId,
                                Color.parseColor(textColor)
                            )
                        }
                        remoteViews.setTextViewTextSize(
                            balloonId,
                            TypedValue.COMPLEX_UNIT_DIP,
                            textSize
                        )
                    }
                } else {
                    remoteViews.setViewVisibility(
                        balloonId,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        comboTextId,
                        View.VISIBLE
                    )
                }

                // The stored imageUrl goes through getCharacterImageUrl before it is loaded, while
                // the bubble image below is loaded from its URL exactly as given.
                ImageManager.setWidgetImage(
                    context,
                    characterImageId,
                    remoteViews,
                    widgetId,
                    widgetImageProvider.getCharacterImageUrl(friend.imageUrl)
                )
                ImageManager.setWidgetImage(
                    context,
                    comboId,
                    remoteViews,
                    widgetId,
                    friend.friendWidgetChatBubbleUrl
                )
                // Runs detached on IO, so this method can return before the background is chosen;
                // the job later adds the background action to the same RemoteViews object on the
                // main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    // The friend's background path is prefixed with MapperUtil.imageBaseUrl and
                    // resolved under the slot name, so each slot is looked up under its own key.
                    val item = widgetImageProvider.resolveBackgroundUrlForNow(
                        MapperUtil.imageBaseUrl + friend.friendWidgetBackgroundUrl,
                        slotName
                    )
                    withContext(Dispatchers.Main) {
                        // Only the first element of the resolved result is used, passed through
                        // EtcUtil.insertWideSuffix before loading.
                        ImageManager.setWidgetImage(context, R.id.widget_base_img_room, remoteViews, widgetId, EtcUtil.insertWideSuffix(item.first))
                    }
                }

            }

            // Runs for any non-null friend, including the empty-imageUrl fallback: codistyle 116
            // shows the inside view and hides the outside view, and any other value does the
            // reverse.
            if (friend.codistyle == 116L) {
                remoteViews.setViewVisibility(R.id.widget_base_outside, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_base_inside, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.widget_base_outside, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_base_inside, View.GONE)
            }

        }

        return remoteViews
    }

    /**
     * Maps an unread count to a bubble drawable, with isLeft adding 100 to the key; for example,
     * count 3 gives key 3 and ic_widget_msg3, or key 103 and ic_widget_msg3_left.
     */
    open fun getMessageImageId(count: Int, isLeft: Boolean): Int {
        val key = if (isLeft) count + 100 else count

        // The map is built again on every call; only keys 1 to 10 and 101 to 110 exist.
        val map = mapOf(
            1 to R.drawable.ic_widget_msg1,
            2 to R.drawable.ic_widget_msg2,
            3 to R.drawable.ic_widget_msg3,
            4 to R.drawable.ic_widget_msg4,
            5 to R.drawable.ic_widget_msg5,
            6 to R.drawable.ic_widget_msg6,
            7 to R.drawable.ic_widget_msg7,
            8 to R.drawable.ic_widget_msg8,
            9 to R.drawable.ic_widget_msg9,
            10 to R.drawable.ic_widget_msg10,
            101 to R.drawable.ic_widget_msg1_left,
            102 to R.drawable.ic_widget_msg2_left,
            103 to R.drawable.ic_widget_msg3_left,
            104 to R.drawable.ic_widget_msg4_left,
            105 to R.drawable.ic_widget_msg5_left,
            106 to R.drawable.ic_widget_msg6_left,
            107 to R.drawable.ic_widget_msg7_left,
            108 to R.drawable.ic_widget_msg8_left,
            109 to R.drawable.ic_widget_msg9_left,
            110 to R.drawable.ic_widget_msg10_left
        )

        // A count of 0, a negative count or any count above 10 has no key and returns -1.
        return map[key] ?: -1 // 기본값 처리
    }

    /**
     * Builds the user's widget with an NPC on the left and a click that opens a web view for url;
     * with a null myInfo, only the click target is set on layoutId.
     */
    fun getMyWidgetADNpcRemoteViews(
        context: Context,
        layoutId: Int,
        widgetId: Int,
        myInfo: MyWidget? = null,
        adNpc: MyWidget,
        url: String
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layoutId)

        // 클릭 시 웹 이동 처리
        remoteViews.setOnClickPendingIntent(
            R.id.widget_base_outbox,
            getNPCMoveWebviewIntent(context, url)
        )

        if (myInfo != null) {
            remoteViewGone(remoteViews)

            // widgetPositionType must be set on myInfo; otherwise the !! throws
            // NullPointerException.
            val positionType = myInfo.widgetPositionType!!
            val balloonId: Int
            val comboId: Int
            // Only big positions change the balloon; every other position, LEFT included, uses the
            // right balloon and bubble, and the user's character and name are always the
            // right-side views.
            if (positionType == WidgetPositionType.BIG_RIGHT || positionType == WidgetPositionType.BIG_LEFT) {
                balloonId = R.id.widget_base_balloon_big
                comboId = R.id.widget_base_combo_big
            } else {
                balloonId = R.id.widget_base_balloon_right
                comboId = R.id.widget_base_combo_right
            }

            remoteViews.setViewVisibility(balloonId, View.VISIBLE)
            remoteViews.setViewVisibility(comboId, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_base_character_right, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_base_mymsg_right, View.VISIBLE)

            // Same fontsize mapping as the friend widget, except that "1" allows 3 lines instead
            // of 2.
            var maxLine = 4
            val textSize = myInfo.fontsize.let {
                when (it) {
                    "0" -> {
                        maxLine = 4
                        6f
                    }

                    "1" -> {
                        maxLine = 3
                        11f
                    }

                    else -> {
                        maxLine = 2
                        15.5f
                    }
                }

            }

            // The line limit, size, name, text and color are written only when codiText is
            // present; without it the balloon and bubble are hidden, and the name view is shown
            // with the layout's own text.
            if (!myInfo.codiText.isNullOrEmpty()) {
                remoteViews.setInt(balloonId, "setMaxLines", maxLine)

                remoteViews.setTextViewTextSize(
                    balloonId,
                    TypedValue.COMPLEX_UNIT_DIP,
                    textSize
                )

                // A null themeNick falls back to name, but an empty themeNick is shown as it is,
                // unlike the friend path, which skips empty nicknames.
                remoteViews.setTextViewText(R.id.widget_base_mymsg_right, myInfo.themeNick ?: myInfo.name)
                remoteViews.setTextViewText(balloonId, myInfo.codiText)
                myInfo.codiTextColor?.let { codiTextColor ->
                    remoteViews.setTextColor(
                        balloonId,
                        Color.parseColor(codiTextColor)
                    )
                }
            } else {
                remoteViews.setViewVisibility(
                    balloonId,
                    View.GONE
                )
                remoteViews.setViewVisibility(
                    comboId,
                    View.GONE
                )
            }

            val enabledWidgetAnimation = widgetManager.isEnabledWidgetAnimation()
            // Animation is skipped when imageAdd is 0 or negative, when animation is disabled, or
            // during TimeUtil.isProneStabTime(). When it is not skipped, no static image is set
            // first, and the character view stays empty until the animation delivers frames.
            if (myInfo.imageAdd <= 0 || !enabledWidgetAnimation || TimeUtil.isProneStabTime()) {
                // characterImageUrl must be non-null on this static path, or the !! throws.
                ImageManager.setWidgetImage(
                    context,
                    R.id.widget_base_character_right,
                    remoteViews,
                    widgetId,
                    widgetImageProvider.getCharacterImageUrl(myInfo.characterImageUrl!!)
                )
            } else {
                // The widget id also serves as the animation job key, and passing isMatched as
                // false selects the second pose from the resolved background.
                startMyWidgetAnimation(
                    context,
                    remoteViews,
                    widgetId,
                    widgetId.toString(),
                    myInfo,
                    R.id.widget_base_character_right,
                    false,
                )
            }

            // The bubble image is requested even when the balloon and bubble were hidden for lack
            // of codiText.
            ImageManager.setWidgetImage(
                context,
                comboId,
                remoteViews,
                widgetId,
                myInfo.speechBubbleUrl.toString()
            )

            // Unlike getMyWidgetRemoteViews, this path builds the background URL directly by
            // appending -wide.jpg, with no resolveBackgroundUrlForNow lookup.
            ImageManager.setWidgetImage(
                context,
                R.id.widget_base_img_room,
                remoteViews,
                widgetId,
                MapperUtil.imageBaseUrl + myInfo.backgroundUrl + "-wide.jpg"
            )

            // The NPC character is shown only when adNpc has a characterImageUrl, and that URL is
            // loaded as given, without getCharacterImageUrl.
            adNpc.characterImageUrl?.let { characterImageUrl ->
                remoteViews.setViewVisibility(
                    R.id.widget_base_character_left,
                    View.VISIBLE
                )
                ImageManager.setWidgetImage(
                    context,
                    R.id.widget_base_character_left,
                    remoteViews,
                    widgetId,
                    characterImageUrl
                )
            }

            // A non-null NPC codiText reveals both the NPC balloon and its text view; otherwise
            // both stay hidden from remoteViewGone.
            adNpc.codiText?.let { codiText ->
                remoteViews.setViewVisibility(
                    R.id.widget_base_npc_balloon,
                    View.VISIBLE
                )
                remoteViews.setViewVisibility(R.id.widget_base_npc_text, View.VISIBLE)
                remoteViews.setTextViewText(R.id.widget_base_npc_text, codiText)
            }

            // Always asks for the right-facing drawable by passing false; for example, 4 unread
            // gives ic_widget_msg4, and more than 10 unread gets -1 back from getMessageImageId.
            if (myInfo.noReadMessageCnt > 0) {
                remoteViews.setViewVisibility(R.id.widget_base_msg_combo_left, View.VISIBLE)
                remoteViews.setImageViewResource(
                    R.id.widget_base_msg_combo_left,
                    getMessageImageId(myInfo.noReadMessageCnt, false)
                )
            } else {
                remoteViews.setViewVisibility(R.id.widget_base_msg_combo_left, View.GONE)
            }

            // The same codistyle 116 inside/outside toggle as in the other builders.
            if (myInfo.codistyle == 116L) {
                remoteViews.setViewVisibility(R.id.widget_base_outside, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_base_inside, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.widget_base_outside, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_base_inside, View.GONE)
            }
        }

        return remoteViews
    }

    /**
     * Builds the user's widget with a gift balloon and a click through to the my-room gift screen;
     * the body mirrors the NPC variant without the NPC views.
     */
    fun getMyWidgetItemGiftRemoteViews(
        context: Context,
        layoutId: Int,
        widgetId: Int,
        myInfo: MyWidget? = null
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layoutId)

        // 클릭 시 이동 처리
        remoteViews.setOnClickPendingIntent(R.id.widget_base_outbox, getMyRoomItemGiftIntent(context))

        if (myInfo != null) {
            remoteViewGone(remoteViews)

            val positionType = myInfo.widgetPositionType!!
            val balloonId: Int
            val comboId: Int
            if (positionType == WidgetPositionType.BIG_RIGHT || positionType == WidgetPositionType.BIG_LEFT) {
                balloonId = R.id.widget_base_balloon_big
                comboId = R.id.widget_base_combo_big
            } else {
                balloonId = R.id.widget_base_balloon_right
                comboId = R.id.widget_base_combo_right
            }

            remoteViews.setViewVisibility(balloonId, View.VISIBLE)
            remoteViews.setViewVisibility(comboId, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_base_character_right, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_base_mymsg_right, View.VISIBLE)

            var maxLine = 4
            val textSize = myInfo.fontsize.let {
                when (it) {
                    "0" -> {
                        maxLine = 4
                        6f
                    }

                    "1" -> {
                        maxLine = 3
                        11f
                    }

                    else -> {
                        maxLine = 2
                        15.5f
                    }
                }

            }

            if (!myInfo.codiText.isNullOrEmpty()) {
                remoteViews.setInt(balloonId, "setMaxLines", maxLine)

                remoteViews.setTextViewTextSize(
                    balloonId,
                    TypedValue.COMPLEX_UNIT_DIP,
                    textSize
                )

                remoteViews.setTextViewText(R.id.widget_base_mymsg_right, myInfo.themeNick ?: myInfo.name)
                remoteViews.setTextViewText(balloonId, myInfo.codiText)
                myInfo.codiTextColor?.let { codiTextColor ->
                    remoteViews.setTextColor(
                        balloonId,
                        Color.parseColor(codiTextColor)
                    )
                }
            } else {
                remoteViews.setViewVisibility(
                    balloonId,
                    View.GONE
                )
                remoteViews.setViewVisibility(
                    comboId,
                    View.GONE
                )
            }

            // Read on every build, so a change to the animation setting takes effect the next time
            // this widget is rebuilt.
            val enabledWidgetAnimation = widgetManager.isEnabledWidgetAnimation()
            if (myInfo.imageAdd <= 0 || !enabledWidgetAnimation || TimeUtil.isProneStabTime()) {
                ImageManager.setWidgetImage(
                    context,
                    R.id.widget_base_character_right,
                    remoteViews,
                    widgetId,
                    widgetImageProvider.getCharacterImageUrl(myInfo.characterImageUrl!!)
                )
            } else {
                startMyWidgetAnimation(
                    context,
                    remoteViews,
                    widgetId,
                    widgetId.toString(),
                    myInfo,
                    R.id.widget_base_character_right,
                    false,
                )
            }

            ImageManager.setWidgetImage(
                context,
                comboId,
                remoteViews,
                widgetId,
                myInfo.speechBubbleUrl.toString()
            )

            ImageManager.setWidgetImage(
                context,
                R.id.widget_base_img_room,
                remoteViews,
                widgetId,
                MapperUtil.imageBaseUrl + myInfo.backgroundUrl + "-wide.jpg"
            )

            if (myInfo.noReadMessageCnt > 0) {
                remoteViews.setViewVisibility(R.id.widget_base_msg_combo_left, View.VISIBLE)
                remoteViews.setImageViewResource(
                    R.id.widget_base_msg_combo_left,
                    getMessageImageId(myInfo.noReadMessageCnt, false)
                )
            } else {
                remoteViews.setViewVisibility(R.id.widget_base_msg_combo_left, View.GONE)
            }

            if (myInfo.codistyle == 116L) {
                remoteViews.setViewVisibility(R.id.widget_base_outside, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_base_inside, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.widget_base_outside, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_base_inside, View.GONE)
            }

            // Set last because remoteViewGone hid it at the start; the gift balloon is the one
            // overlay this variant adds.
            remoteViews.setViewVisibility(R.id.widget_base_balloon_gift, View.VISIBLE)
        }

        return remoteViews
    }

    /**
     * Builds the user's own widget, choosing the balloon, name and character views from the full
     * position type and starting the character animation when it is allowed.
     */
    open fun getMyWidgetRemoteViews(
        context: Context,
        layoutId: Int,
        widgetId: Int,
        myInfo: MyWidget? = null
    ): RemoteViews {
        // A null myInfo, or a null or empty characterImageUrl, switches to
        // widget_base_no_friend_layout and leaves only the click target set.
        val remoteViews =
            if (myInfo?.characterImageUrl == null || myInfo.characterImageUrl.isNullOrEmpty()) {
                RemoteViews(context.packageName, R.layout.widget_base_no_friend_layout)
            } else {
                RemoteViews(context.packageName, layoutId)
            }

        // 클릭 시 이동 처리
        remoteViews.setOnClickPendingIntent(
            R.id.widget_base_outbox,
            getMyRoomIntent(context)
        )

        if (myInfo != null) {
            if (!myInfo.characterImageUrl.isNullOrEmpty()) {
                remoteViewGone(remoteViews)

                val positionType = myInfo.widgetPositionType!!
                var isLeftMyWidget = false
                val balloonId: Int
                val comboId: Int
                val nameTextId: Int
                val characterImageId: Int

                // BIG_LEFT and BIG_RIGHT use the big balloon with side-matched name and character,
                // RIGHT uses the right views, and everything else uses the left views; for
                // example, BIG_LEFT gives the big balloon with the left name and character.
                when (positionType) {
                    WidgetPositionType.BIG_LEFT -> {
                        isLeftMyWidget = true
                        balloonId = R.id.widget_base_balloon_big
                        comboId = R.id.widget_base_combo_big
                        nameTextId = R.id.widget_base_mymsg_left
                        characterImageId = R.id.widget_base_character_left
                    }

                    WidgetPositionType.BIG_RIGHT -> {
                        balloonId = R.id.widget_base_balloon_big
                        comboId = R.id.widget_base_combo_big
                        nameTextId = R.id.widget_base_mymsg_right
                        characterImageId = R.id.widget_base_character_right
                    }

                    WidgetPositionType.RIGHT -> {
                        balloonId = R.id.widget_base_balloon_right
                        comboId = R.id.widget_base_combo_right
                        nameTextId = R.id.widget_base_mymsg_right
                        characterImageId = R.id.widget_base_character_right
                    }

                    else -> {
                        // Only LEFT sets the flag in this branch; any other type that reaches it
                        // uses the left views but right-facing unread drawables.
                        isLeftMyWidget = positionType == WidgetPositionType.LEFT
                        balloonId = R.id.widget_base_balloon_left
                        comboId = R.id.widget_base_combo_left
                        nameTextId = R.id.widget_base_mymsg_left
                        characterImageId = R.id.widget_base_character_left
                    }
                }

                remoteViews.setViewVisibility(balloonId, View.VISIBLE)
                remoteViews.setViewVisibility(comboId, View.VISIBLE)
                remoteViews.setViewVisibility(characterImageId, View.VISIBLE)
                remoteViews.setViewVisibility(nameTextId, View.VISIBLE)

                var maxLine = 4
                val textSize = myInfo.fontsize.let {
                    when (it) {
                        "0" -> {
                            maxLine = 4
                            6f
                        }

                        "1" -> {
                            maxLine = 3
                            11f
                        }

                        else -> {
                            maxLine = 2
                            15.5f
                        }
                    }

                }

                if (!myInfo.codiText.isNullOrEmpty()) {
                    remoteViews.setInt(balloonId, "setMaxLines", maxLine)

                    remoteViews.setTextViewTextSize(
                        balloonId,
                        TypedValue.COMPLEX_UNIT_DIP,
                        textSize
                    )
                    // The name goes to the side-specific name view chosen above and falls back to
                    // name when themeNick is null.
                    remoteViews.setTextViewText(nameTextId, myInfo.themeNick ?: myInfo.name)
                    remoteViews.setTextViewText(balloonId, myInfo.codiText)
                    myInfo.codiTextColor?.let { codiTextColor ->
                        remoteViews.setTextColor(
                            balloonId,
                            Color.parseColor(codiTextColor)
                        )
                    }
                } else {
                    remoteViews.setViewVisibility(
                        balloonId,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        comboId,
                        View.GONE
                    )
                }

                ImageManager.setWidgetImage(
                    context,
                    comboId,
                    remoteViews,
                    widgetId,
                    myInfo.speechBubbleUrl.toString()
                )

                // Assigned here because both the background job and the character URL below read
                // the provider on this path.
                widgetImageProvider = EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    ThemeMapleEntryPoint::class.java
                ).widgetBackgroundUrlProvider()

                // The same detached IO job as in the friend widget, but keyed by the fixed name
                // "myWidget"; this method can return before the background is added.
                CoroutineScope(Dispatchers.IO).launch {
                    val item = widgetImageProvider.resolveBackgroundUrlForNow(
                        MapperUtil.imageBaseUrl + myInfo.backgroundUrl,
                        "myWidget"
                    )
                    withContext(Dispatchers.Main) {
                        ImageManager.setWidgetImage(context, R.id.widget_base_img_room, remoteViews, widgetId, EtcUtil.insertWideSuffix(item.first))
                    }
                }

                // Unlike the NPC and gift variants, this path lets the left flag pick the
                // drawable; for example, 2 unread on a LEFT widget gives ic_widget_msg2_left.
                if (myInfo.noReadMessageCnt > 0) {
                    remoteViews.setViewVisibility(
                        R.id.widget_base_msg_combo_left,
                        View.VISIBLE
                    )
                    remoteViews.setImageViewResource(
                        R.id.widget_base_msg_combo_left,
                        getMessageImageId(myInfo.noReadMessageCnt, isLeftMyWidget)
                    )
                } else {
                    remoteViews.setViewVisibility(R.id.widget_base_msg_combo_left, View.GONE)
                }

                if (myInfo.codistyle == 116L) {
                    remoteViews.setViewVisibility(R.id.widget_base_outside, View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_base_inside, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.widget_base_outside, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.widget_base_inside, View.GONE)
                }

                // The static character image is always set first; when the condition below holds,
                // the animation is started on the same view in addition to it, rather than instead
                // of it.
                ImageManager.setWidgetImage(
                    context,
                    characterImageId,
                    remoteViews,
                    widgetId,
                    widgetImageProvider.getCharacterImageUrl(myInfo.characterImageUrl!!)
                )
                val enabledWidgetAnimation = widgetManager.isEnabledWidgetAnimation()
                // Animates only when imageAdd is positive, animation is enabled and
                // isProneStabTime is false.
                if (myInfo.imageAdd > 0 && enabledWidgetAnimation && !TimeUtil.isProneStabTime()) {
                    startMyWidgetAnimation(
                        context,
                        remoteViews,
                        widgetId,
                        widgetId.toString(),
                        myInfo,
                        characterImageId,
                        false,
                    )
                }
            }
        }

        return remoteViews
    }

    /**
     * Hides every overlay a builder might reveal, so each build starts from a known state; the
     * room image and the inside/outside views are not touched, and each caller sets them itself.
     */
    open fun remoteViewGone(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.widget_base_balloon_right, View.GONE)
        remoteViews.setViewVisibility(
            R.id.widget_base_combo_right_text,
            View.GONE
        )
        remoteViews.setViewVisibility(R.id.widget_base_combo_right, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_base_balloon_left, View.GONE)
        remoteViews.setViewVisibility(
            R.id.widget_base_combo_left_text,
            View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_base_combo_left,
            View.GONE
        )
        remoteViews.setViewVisibility(R.id.widget_base_combo_big, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_base_balloon_big, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_base_mymsg_left, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_base_mymsg_right, View.GONE)
        remoteViews.setViewVisibility(
            R.id.widget_base_combo_big_text,
            View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_base_character_left,
            View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_base_character_right,
            View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_base_msg_combo_left,
            View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_base_balloon_gift,
            View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_base_npc_balloon,
            View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_base_npc_text,
            View.GONE
        )
    }

    /**
     * Resolves the pose and frame list off the main thread, then hands the timings and URLs to
     * widgetManager on the main thread.
     */
    open fun startMyWidgetAnimation(
        context: Context,
        remoteViews: RemoteViews,
        widgetId: Int,
        animationJobKey: String,
        myInfo: MyWidget,
        characterId: Int,
        isMatched: Boolean,
    ) {
        // Started without waiting, so the caller returns at once; widgetImageProvider must already
        // be assigned when this job reads it.
        CoroutineScope(Dispatchers.IO).launch {
            val background = widgetImageProvider.resolveBackgroundUrlForNow(
                MapperUtil.imageBaseUrl + myInfo.backgroundUrl,
                "myWidget"
            )
            // The resolved background result carries two poses: the third element when isMatched
            // is true, and the second element otherwise.
            val pose = if (isMatched) {
                background.third
            } else {
                background.second
            }
            // For poses other than A00, the length of this list sets the number of frame URLs
            // requested.
            val borderTimeList = widgetImageProvider.getActionDurationList(pose)

            val actionTimeList = if (pose != "A00") {
                borderTimeList
            } else { // A00 포즈는 500ms로 4장 반복
                (1..4).map { 500 }
            }

            // A00 uses a dedicated standing URL list built from the raw character URL; other poses
            // rewrite the action in the URL and ask for one URL per duration, so a pose with 6
            // durations asks for 6 URLs, and a null characterImageUrl is passed as an empty
            // string.
            val imageUrlList = if (pose == "A00") {
                MyCharacterAnimation.makeImageUrlListForStand1(myInfo.characterImageUrl ?: "")
            } else {
                MyCharacterAnimation.makeImageUrlList(
                    EtcUtil.updateUrlAction(
                        myInfo.characterImageUrl ?: "",
                        pose
                    )
                    , borderTimeList.size,
                )
            }
            // animationJobKey names the job inside widgetManager; the callers in this class pass
            // the widget id as text, giving one key per widget.
            withContext(Dispatchers.Main) {
                widgetManager.startMyWidgetAnimation(
                    context,
                    remoteViews,
                    widgetId,
                    animationJobKey,
                    actionTimeList,
                    imageUrlList,
                    characterId,
                )
            }
        }

    }

    // 프렌드 위젯 업데이트
    open fun updateAppWidget(
        context: Context,
        componentName: ComponentName,
        appWidgetId: Int,
        friend: Friend?,
        cls: Class<*>,
        slotName: String
    ) {
        // A null friend does nothing, so the widget keeps the views it already has.
        friend?.let { friendObject ->

            val remoteViews = getFriendWidgetRemoteViews(
                context = context,
                layoutId = R.layout.widget_base_layout,
                widgetId = appWidgetId,
                friend = friendObject,
                slotName = slotName
            )

            // Updating by ComponentName applies these views to every instance of that provider;
            // appWidgetId is passed only to the builder, for image loading.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(componentName, remoteViews)
        }
    }
}
