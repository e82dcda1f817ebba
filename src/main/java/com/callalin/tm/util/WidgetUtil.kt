/*
 * Builds the home-screen widget's RemoteViews for the signed-in user and pushes them to
 * AppWidgetManager. updateAppWidget reads the widget state from WidgetManager, picks one of five
 * layouts (just after reboot, own character, matched partner, item gift, ad NPC) and hands it to
 * the platform, falling back to a "not created" layout when there is no character image. Each
 * builder first hides every optional child with remoteViewGone, then shows only the views its case
 * needs. Images load through ImageManager and WidgetImageProvider, some of them on
 * Dispatchers.Default coroutines that finish after the views are returned. Character motion is
 * passed to WidgetManager under a per-widget job key, and updateAppWidget cancels the old job
 * before it builds anything new.
 */
package com.callalin.tm.util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.tm.R
import com.callalin.tm.data.manager.WidgetManager
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.util.image.ImageManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stateless object with no fields. Every piece of widget state is read through the WidgetManager
 * passed into each call, so the same widget id can be refreshed again at any time.
 */
object WidgetUtil {

    /**
     * Entry point for one widget id. It always ends in exactly one
     * AppWidgetManager.updateAppWidget call, whichever branch runs. isJustAfterReboot takes
     * priority over every matching or event state, so after a reboot the widget shows the offline
     * variant even if a match or gift is pending.
     */
    fun updateAppWidget(
        context: Context,
        widgetManager: WidgetManager,
        widgetImageProvider: WidgetImageProvider,
        appWidgetId: Int,
        isJustAfterReboot: Boolean,
    ) {
        // 기존 애니메이션 Job이 있다면 취소해준다.
        widgetManager.cancelAnimationJob(appWidgetId)

        // The widget counts as created only when MyWidget exists and has a non-empty
        // characterImageUrl. A null widget and an empty URL both fall to the not-created layout at
        // the bottom.
        val myWidget = widgetManager.getMyWidget()
        if (myWidget != null && !myWidget.characterImageUrl.isNullOrEmpty()) {

            // These three values are read on every call, but only the non-reboot branches use
            // them. Matching on/off decides whether the partner and event states are looked at at
            // all.
            val matchingOn = widgetManager.getMatchingOnOff()
            val matchWidget: MyWidget? = widgetManager.getMatchWidget()
            val myWidgetUserEvent = widgetManager.getMyWidgetUserEvent()

            // The reboot variant needs no WidgetManager, so it starts no character animation and
            // shows the network-connect banner.
            if (isJustAfterReboot) {
                val remoteViews = getRebootRemoteViews(
                    context,
                    widgetImageProvider,
                    R.layout.app_widget_provider_medium,
                    appWidgetId,
                    myWidget
                )
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
            } else {
                // With matching off, the partner, gift and NPC events are all ignored and the
                // plain own-character layout is shown.
                if (!matchingOn) {
                    // 매칭 처리 하지 않는 위젯
                    val remoteViews = getMyWidgetRemoteViews(
                        context,
                        widgetManager,
                        widgetImageProvider,
                        R.layout.app_widget_provider_medium,
                        appWidgetId,
                        myWidget
                    )
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
                } else {
                    // Priority when matching is on: a matched partner wins over an item-gift
                    // event, which wins over an ad-NPC event, which wins over the plain layout.
                    // For example, a state that has both matchWidget and itemBox shows only the
                    // partner view.
                    if (matchWidget != null) {
                        // 상대방 정보까지 받아온 위젯
                        val remoteViews = getMatchedRemoteViews(
                            context,
                            widgetManager,
                            widgetImageProvider,
                            R.layout.app_widget_provider_medium,
                            appWidgetId,
                            myWidget,
                            matchWidget
                        )
                        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
                    } else if (myWidgetUserEvent?.itemBox != null) {
                        // 아이템 선물을 받은 위젯
                        val remoteViews = getMyWidgetItemGiftRemoteViews(
                            context,
                            widgetManager,
                            widgetImageProvider,
                            R.layout.app_widget_provider_medium,
                            appWidgetId,
                            myWidget
                        )
                        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
                    } else if (myWidgetUserEvent?.adNpc != null) {
                        // 광고 NPC 이벤트가 있는 위젯
                        val adNpc = myWidgetUserEvent.adNpc
                        // The ad NPC is shown only if WidgetManager reports that npcId exists.
                        // Otherwise the same plain layout as the default branch is used, so an
                        // unknown NPC id never produces an empty NPC slot.
                        val isExistenceNpc = widgetManager.isExistenceNPC(adNpc.npcId)
                        if (isExistenceNpc) {
                            // Turns the event's NPC into a MyWidget so the NPC builder can read
                            // its image and text through the same fields as the user's widget.
                            val adNpcMyWidget = adNpc.convertToMyWidget(widgetManager.getNPCImageUrl(adNpc.npcId), adNpc.desc)
                            // adNpc.link is force-unwrapped here. A null link with an existing NPC
                            // raises NullPointerException before any view is pushed for this
                            // widget.
                            val remoteViews = getMyWidgetADNpcRemoteViews(
                                context,
                                widgetManager,
                                widgetImageProvider,
                                R.layout.app_widget_provider_medium,
                                appWidgetId,
                                myWidget, adNpcMyWidget, adNpc.link!!
                            )
                            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
                        } else {
                            // Fallback for an ad-NPC event whose NPC does not exist: it renders
                            // exactly like the plain own-character branch.
                            val remoteViews = getMyWidgetRemoteViews(
                                context,
                                widgetManager,
                                widgetImageProvider,
                                R.layout.app_widget_provider_medium,
                                appWidgetId,
                                myWidget
                            )
                            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
                        }
                    } else {
                        // 일반적인 위젯
                        val remoteViews = getMyWidgetRemoteViews(
                            context,
                            widgetManager,
                            widgetImageProvider,
                            R.layout.app_widget_provider_medium,
                            appWidgetId,
                            myWidget
                        )
                        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
                    }
                }
            }
        } else {
            // 내 위젯 정보나 캐릭터 이미지가 없을 때
            val remoteViews = RemoteViews(context.packageName, R.layout.app_widget_provider_not_created)
            // Even the not-created layout opens the app's room screen when tapped, so the user can
            // go and create a widget character.
            remoteViews.setOnClickPendingIntent(R.id.container, getMyRoomIntent(context))
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * Returns the ids of every placed instance of the given provider class, as reported by
     * AppWidgetManager. It returns an empty array when none is placed. Callers can loop over the
     * result and call updateAppWidget for each id.
     */
    fun isAppWidgetList(context: Context, cls: Class<*>): IntArray {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, cls)
        return appWidgetManager.getAppWidgetIds(componentName)
    }

    // 리부팅 직후
    private fun getRebootRemoteViews(
        context: Context,
        widgetImageProvider: WidgetImageProvider,
        layoutId: Int,
        widgetId: Int,
        myInfo: MyWidget? = null
    ): RemoteViews {
        // The requested layout is used only when myInfo has a character image. A null myInfo or an
        // empty URL switches to the not-created layout, and the let block below then skips all
        // character setup.
        val remoteViews = if (!myInfo?.characterImageUrl.isNullOrEmpty())
            RemoteViews(context.packageName, layoutId)
        else RemoteViews(context.packageName, R.layout.app_widget_provider_not_created)

        remoteViews.setOnClickPendingIntent(R.id.container, getMyRoomIntent(context))
        // The offline banner is made visible before remoteViewGone runs. remoteViewGone does not
        // touch no_connect_view, so the banner stays visible on top of the character layout.
        remoteViews.setViewVisibility(R.id.no_connect_view, View.VISIBLE)
        remoteViews.setTextViewText(R.id.network_connect_message, context.getString(R.string.widget_network_connect))

        // 내 정보가 있을 때 레이아웃 셋팅
        myInfo?.let {
            if (!it.characterImageUrl.isNullOrEmpty()) {
                // 모든 뷰 gone 처리
                remoteViewGone(remoteViews)

                // 왼쪽, 오른쪽 뷰 보여줌
                // speech layout 처리
                val isLeft: Boolean
                val baloonTextViewId: Int   // 말풍선 TextView
                val msgBallonViewId: Int    // 말풍선 Layout
                val userNameViewId: Int     // 사용자 이름 TextView
                val myImageViewId : Int     // 상반신 ImageView

                // Maps the position type to one set of view ids. BIG_LEFT and BIG_RIGHT share the
                // big speech bubble but use different character and name slots. RIGHT uses the
                // "my" slots and LEFT the "other" slots. isLeft only picks the mirrored
                // unread-count drawable. A null position type throws here because of the
                // force-unwrap.
                when (it.widgetPositionType!!) {
                    WidgetPositionType.BIG_LEFT -> {
                        baloonTextViewId = R.id.my_big_speech_text
                        msgBallonViewId = R.id.my_big_speech
                        myImageViewId = R.id.other_character
                        userNameViewId = R.id.other_name

                        isLeft = true
                    }
                    WidgetPositionType.BIG_RIGHT -> {
                        baloonTextViewId = R.id.my_big_speech_text
                        msgBallonViewId = R.id.my_big_speech
                        myImageViewId = R.id.my_character
                        userNameViewId = R.id.my_name

                        isLeft = false
                    }
                    WidgetPositionType.RIGHT -> {
                        baloonTextViewId = R.id.my_speech_text
                        msgBallonViewId = R.id.my_speech
                        myImageViewId = R.id.my_character
                        userNameViewId = R.id.my_name

                        isLeft = false
                    }
                    WidgetPositionType.LEFT -> {
                        baloonTextViewId = R.id.other_speech_text
                        msgBallonViewId = R.id.other_speech
                        myImageViewId = R.id.other_character
                        userNameViewId = R.id.other_name

                        isLeft = true
                    }
                    else -> {
                        // Any other position type reuses the LEFT view ids but keeps isLeft false,
                        // so the badge uses the right-side drawables.
                        baloonTextViewId = R.id.other_speech_text
                        msgBallonViewId = R.id.other_speech
                        myImageViewId = R.id.other_character
                        userNameViewId = R.id.other_name

                        isLeft = false
                    }
                }

                // 캐릭터 이미지, 말풍선 보여줌
                remoteViews.setViewVisibility(baloonTextViewId, View.VISIBLE)
                remoteViews.setViewVisibility(msgBallonViewId, View.VISIBLE)
                remoteViews.setViewVisibility(myImageViewId, View.VISIBLE)
                remoteViews.setViewVisibility(userNameViewId, View.VISIBLE)

                // 캐릭터 말풍선 처리
                if (it.codiText.isNullOrEmpty()) {
                    remoteViews.setViewVisibility(baloonTextViewId, View.GONE)
                    remoteViews.setViewVisibility(msgBallonViewId, View.GONE)
                } else {
                    // Text size in dip and the line limit come from fontsize. "0" gives 4 lines at
                    // 6f, "1" gives 3 lines at 11f, and any other value, null included, keeps 2
                    // lines at 15.5f. For example, fontsize "1" with a long message is cut after
                    // the third line.
                    var maxLines = 2
                    var textSize = 15.5f
                    if (it.fontsize == "0") {
                        maxLines = 4
                        textSize = 6f
                    }
                    else if (it.fontsize == "1") {
                        maxLines = 3
                        textSize = 11f
                    }
                    remoteViews.setInt(baloonTextViewId, "setMaxLines", maxLines)
                    remoteViews.setTextViewTextSize(baloonTextViewId, TypedValue.COMPLEX_UNIT_DIP, textSize)

                    // In this builder the user name is set only when there is speech text. With
                    // empty codiText the name view is still visible but gets no text from this
                    // call. themeNick is preferred, and name is used only when themeNick is null.
                    remoteViews.setTextViewText(userNameViewId, it.themeNick ?: it.name)
                    remoteViews.setTextViewText(baloonTextViewId, it.codiText)

                    // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". A
                    // malformed string throws IllegalArgumentException. A null color leaves the
                    // layout's default text color.
                    it.codiTextColor?.let { color ->
                        remoteViews.setTextColor(baloonTextViewId, Color.parseColor(color))
                    }
                }

                // speechBubbleUrl.toString() turns a null URL into the text "null" instead of
                // skipping the call, so ImageManager always receives some string for the bubble
                // view.
                ImageManager.setWidgetImage(context, msgBallonViewId, remoteViews, widgetId, it.speechBubbleUrl.toString())

                // 배경 셋팅 <= 백그라운드에서 실행되는 쓰래드에서 실행해야 함
                CoroutineScope(Dispatchers.Default).launch {
                    // The background URL is resolved on Dispatchers.Default and only the first
                    // element of the returned Triple is used here. The method returns remoteViews
                    // before this coroutine finishes, so the background is applied afterwards
                    // through ImageManager with the widget id, on the main dispatcher.
                    val tripleItem = widgetImageProvider.resolveBackgroundUrlForNow(MapperUtil.imageBaseUrl + it.backgroundUrl, "myWidget")
                    withContext(Dispatchers.Main) {
                        ImageManager.setWidgetImage(
                            context,
                            R.id.background_image,
                            remoteViews,
                            widgetId,
                            EtcUtil.insertWideSuffix(tripleItem.first)
                        )
                    }
                }

                // 안 읽은 메시지 카운트 보여주는 처리
                if (it.noReadMessageCnt > 0) {
                    // The unread badge is picked by getMessageImageId. With isLeft true and 3
                    // unread messages it resolves to widget_number_left_3. Counts above 10 have no
                    // drawable and yield -1.
                    remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.VISIBLE)
                    remoteViews.setImageViewResource(
                        R.id.my_speech_msg_image,
                        getMessageImageId(it.noReadMessageCnt, isLeft)
                    )
                } else {
                    remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.GONE)
                }

                // 꾸미 길이 처리
                if (it.codistyle == 0x74L) {
                    // A codistyle of exactly 0x74 shows re_long_codi_image instead of
                    // long_codi_image. Every other value, including 0, shows long_codi_image.
                    // remoteViewGone does not reset these two views, so each builder sets both
                    // explicitly.
                    remoteViews.setViewVisibility(R.id.long_codi_image, View.GONE)
                    remoteViews.setViewVisibility(R.id.re_long_codi_image, View.VISIBLE)
                }
                else {
                    remoteViews.setViewVisibility(R.id.long_codi_image, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.re_long_codi_image, View.GONE)
                }

                // The reboot variant uses the getProneStabBowingImageUrl extension on the raw
                // character URL and starts no animation, so the widget shows a single still frame
                // until the next normal update.
                ImageManager.setWidgetImage(
                    context,
                    myImageViewId,
                    remoteViews,
                    widgetId,
                    it.characterImageUrl!!.getProneStabBowingImageUrl()
                )
            }
        }

        // The returned views already hold visibility, text and click settings. Images set through
        // ImageManager may arrive later.
        return remoteViews
    }

    // 위젯에 나를 위한 설정 처리
    private fun getMyWidgetRemoteViews(
        context: Context,
        widgetManager: WidgetManager,
        widgetImageProvider: WidgetImageProvider,
        layoutId: Int,
        widgetId: Int,
        myInfo: MyWidget? = null
    ): RemoteViews {
        // This has the same layout choice as the reboot builder, but no_connect_view is hidden, so
        // a normal refresh clears the offline banner left by a reboot update.
        val remoteViews = if (!myInfo?.characterImageUrl.isNullOrEmpty())
            RemoteViews(context.packageName, layoutId)
        else RemoteViews(context.packageName, R.layout.app_widget_provider_not_created)

        // 내 마을 이동
        remoteViews.setOnClickPendingIntent(R.id.container, getMyRoomIntent(context))

        remoteViews.setViewVisibility(R.id.no_connect_view, View.GONE)

        // 내 정보가 있을 때 레이아웃 셋팅
        myInfo?.let {
            if (!it.characterImageUrl.isNullOrEmpty()) {
                // 모든 뷰 gone 처리
                remoteViewGone(remoteViews)

                val baloonTextViewId: Int   // 말풍선 TextView
                val msgBallonViewId: Int    // 말풍선 Layout
                val userNameViewId: Int     // 사용자 이름 TextView
                val myImageViewId : Int     // 상반신 ImageView

                // isLeft is declared separately from the id group, but the when below assigns it
                // in every branch together with the four ids, so all five are definitely set
                // afterwards.
                val isLeft: Boolean

                // 왼쪽, 오른쪽 뷰 보여줌
                // speech layout 처리
                when (it.widgetPositionType!!) {
                    WidgetPositionType.BIG_LEFT -> {
                        baloonTextViewId = R.id.my_big_speech_text
                        msgBallonViewId = R.id.my_big_speech
                        myImageViewId = R.id.other_character
                        userNameViewId = R.id.other_name

                        isLeft = true
                    }
                    WidgetPositionType.BIG_RIGHT -> {
                        baloonTextViewId = R.id.my_big_speech_text
                        msgBallonViewId = R.id.my_big_speech
                        myImageViewId = R.id.my_character
                        userNameViewId = R.id.my_name

                        isLeft = false
                    }
                    WidgetPositionType.RIGHT -> {
                        baloonTextViewId = R.id.my_speech_text
                        msgBallonViewId = R.id.my_speech
                        myImageViewId = R.id.my_character
                        userNameViewId = R.id.my_name

                        isLeft = false
                    }
                    WidgetPositionType.LEFT -> {
                        baloonTextViewId = R.id.other_speech_text
                        msgBallonViewId = R.id.other_speech
                        myImageViewId = R.id.other_character
                        userNameViewId = R.id.other_name

                        isLeft = true
                    }
                    else -> {
                        baloonTextViewId = R.id.other_speech_text
                        msgBallonViewId = R.id.other_speech
                        myImageViewId = R.id.other_character
                        userNameViewId = R.id.other_name

                        isLeft = false
                    }
                }

                // 캐릭터 이미지, 말풍선 보여줌
                remoteViews.setViewVisibility(baloonTextViewId, View.VISIBLE)
                remoteViews.setViewVisibility(msgBallonViewId, View.VISIBLE)
                remoteViews.setViewVisibility(myImageViewId, View.VISIBLE)
                remoteViews.setViewVisibility(userNameViewId, View.VISIBLE)

                // 캐릭터 말풍선 처리
                if (it.codiText.isNullOrEmpty()) {
                    remoteViews.setViewVisibility(baloonTextViewId, View.GONE)
                    remoteViews.setViewVisibility(msgBallonViewId, View.GONE)
                } else {
                    // This uses the same fontsize table as the reboot builder: "0" gives 4 lines
                    // at 6f, "1" gives 3 lines at 11f, and anything else gives 2 lines at 15.5f.
                    var maxLines = 2
                    var textSize = 15.5f
                    if (it.fontsize == "0") {
                        maxLines = 4
                        textSize = 6f
                    }
                    else if (it.fontsize == "1") {
                        maxLines = 3
                        textSize = 11f
                    }
                    remoteViews.setInt(baloonTextViewId, "setMaxLines", maxLines)
                    remoteViews.setTextViewTextSize(baloonTextViewId, TypedValue.COMPLEX_UNIT_DIP, textSize)

                    // 닉네임 세팅
                    remoteViews.setTextViewText(userNameViewId, it.themeNick ?: it.name)
                    remoteViews.setTextViewText(baloonTextViewId, it.codiText)

                    it.codiTextColor?.let { color ->
                        remoteViews.setTextColor(baloonTextViewId, Color.parseColor(color))
                    }
                }

                // A null speechBubbleUrl is passed to ImageManager as the text "null".
                ImageManager.setWidgetImage(context, msgBallonViewId, remoteViews, widgetId, it.speechBubbleUrl.toString())

                // 배경 셋팅 <= 백그라운드에서 실행되는 쓰래드에서 실행해야 함
                CoroutineScope(Dispatchers.Default).launch {
                    // The background is resolved off the main thread and set on Main after this
                    // method has returned. Only tripleItem.first is used here.
                    // startMyWidgetAnimation resolves the same URL again for the pose fields.
                    val tripleItem = widgetImageProvider.resolveBackgroundUrlForNow(MapperUtil.imageBaseUrl + it.backgroundUrl, "myWidget")
                    withContext(Dispatchers.Main) {
                        ImageManager.setWidgetImage(
                            context,
                            R.id.background_image,
                            remoteViews,
                            widgetId,
                            EtcUtil.insertWideSuffix(tripleItem.first)
                        )
                    }
                }

                // 안 읽은 메시지 카운트 보여주는 처리
                if (it.noReadMessageCnt > 0) {
                    remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.VISIBLE)
                    remoteViews.setImageViewResource(
                        R.id.my_speech_msg_image,
                        getMessageImageId(it.noReadMessageCnt, isLeft)
                    )
                } else {
                    remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.GONE)
                }

                // 꾸미 길이 처리
                if (it.codistyle == 0x74L) {
                    remoteViews.setViewVisibility(R.id.long_codi_image, View.GONE)
                    remoteViews.setViewVisibility(R.id.re_long_codi_image, View.VISIBLE)
                }
                else {
                    remoteViews.setViewVisibility(R.id.long_codi_image, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.re_long_codi_image, View.GONE)
                }

                // The still character image is always set first. If an animation starts below, its
                // frames then replace this image in the same view through WidgetManager.
                ImageManager.setWidgetImage(
                    context,
                    myImageViewId,
                    remoteViews,
                    widgetId,
                    widgetImageProvider.getCharacterImageUrl(it.characterImageUrl!!)
                )

                val isEnableWidgetAnimation = widgetManager.isEnabledWidgetAnimation()
                // Animation runs only when imageAdd is positive, the user has widget animation
                // enabled, and TimeUtil.isProneStabTime() is false. If any one of these fails, the
                // still image above is what stays on screen.
                if (it.imageAdd > 0 && isEnableWidgetAnimation && !TimeUtil.isProneStabTime()) {
                    // The job key is the widget id as a string, for example "42". That is the same
                    // key updateAppWidget cancels through cancelAnimationJob at the start of the
                    // next refresh, if WidgetManager files jobs by widget id.
                    startMyWidgetAnimation(
                        context,
                        widgetManager,
                        widgetImageProvider,
                        remoteViews,
                        widgetId,
                        widgetId.toString(),
                        it,
                        myImageViewId,
                        isMatched = false,
                    )
                }
            }
        }

        return remoteViews
    }

    // 위젯에 매칭된 사람 설정 처리
    private fun getMatchedRemoteViews(
        context: Context,
        widgetManager: WidgetManager,
        widgetImageProvider: WidgetImageProvider,
        layoutId: Int,
        widgetId: Int,
        myInfo: MyWidget? = null,
        matchInfo: MyWidget? = null
    ): RemoteViews {
        // The layout is chosen from myInfo's image only. matchInfo is checked separately below,
        // and if it fails that check the layout is returned with only the click action set and
        // no_connect_view hidden.
        val remoteViews = if (!myInfo?.characterImageUrl.isNullOrEmpty())
            RemoteViews(context.packageName, layoutId)
        else RemoteViews(context.packageName, R.layout.app_widget_provider_not_created)

        // 내 마을 이동
        remoteViews.setOnClickPendingIntent(R.id.container, getMyRoomIntent(context))

        remoteViews.setViewVisibility(R.id.no_connect_view, View.GONE)

        // 내 정보 & 상대 정보가 있을 때 레이아웃 셋팅
        if (myInfo != null && matchInfo != null) {
            // The partner layout is filled only when the partner has all three of character image,
            // speech bubble and background. If any is null or empty, every view is left as the
            // layout defines it.
            if (!matchInfo.characterImageUrl.isNullOrEmpty() && !matchInfo.speechBubbleUrl.isNullOrEmpty() && !matchInfo.backgroundUrl.isNullOrEmpty()) {
                // 모든 뷰 gone 처리
                remoteViewGone(remoteViews)

                // 왼쪽, 오른쪽 뷰 보여줌
                // speech layout 처리
                val baloonTextViewId: Int   // 말풍선 TextView
                val baloonTextTempViewId: Int   // 이용자제한용 말풍선 TextView
                val msgBallonViewId: Int    // 말풍선 Layout

                // Only the speech bubble follows the partner's position type: BIG_LEFT and
                // BIG_RIGHT use the big bubble, and every other type uses the "other" bubble. The
                // two characters always go to fixed slots, the user in my_character and the
                // partner in other_character.
                when (matchInfo.widgetPositionType!!) {
                    WidgetPositionType.BIG_LEFT, WidgetPositionType.BIG_RIGHT -> {
                        baloonTextViewId = R.id.my_big_speech_text
                        // baloonTextTempViewId is the restriction text view that replaces the
                        // normal bubble text when complain is non-zero.
                        baloonTextTempViewId = R.id.my_big_text_match
                        msgBallonViewId = R.id.my_big_speech
                    }
                    else -> {
                        baloonTextViewId = R.id.other_speech_text
                        baloonTextTempViewId = R.id.other_text_match
                        msgBallonViewId = R.id.other_speech
                    }
                }

                // 캐릭터 이미지, 말풍선, 이름 보여줌
                remoteViews.setViewVisibility(baloonTextViewId, View.VISIBLE)
                remoteViews.setViewVisibility(msgBallonViewId, View.VISIBLE)
                // Both character slots and both name slots are shown in this builder, unlike the
                // single-character builders that show only one pair.
                remoteViews.setViewVisibility(R.id.other_character, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.my_character, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.other_name, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.my_name, View.VISIBLE)

                // 기존 내 닉네임 세팅
                remoteViews.setTextViewText(R.id.my_name, myInfo.themeNick)

                // 안 읽은 메시지 카운트 보여주는 처리
                if (myInfo.noReadMessageCnt > 0) {
                    // The user's own badge always uses the right-side drawables here, because the
                    // user always sits in the my_character slot.
                    remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.VISIBLE)
                    remoteViews.setImageViewResource(
                        R.id.my_speech_msg_image,
                        getMessageImageId(myInfo.noReadMessageCnt, isLeft = false)
                    )
                } else {
                    remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.GONE)
                }

                // 상대 닉네임 세팅
                remoteViews.setTextViewText(R.id.other_name, matchInfo.themeNick)

                // 캐릭터 말풍선 처리
                // complain 값이 0일 때 말풍선에 대한 뷰 출력
                // 0이 아닐 때는 baloonTextViewId 숨기고 baloonTextTempViewId 보여준다.
                if (matchInfo.complain == 0L) {
                    // complain equal to 0 means the partner's text is shown normally. Empty
                    // partner text then hides both the bubble text and the bubble layout.
                    if (matchInfo.codiText.isNullOrEmpty()) {
                        remoteViews.setViewVisibility(baloonTextViewId, View.GONE)
                        remoteViews.setViewVisibility(msgBallonViewId, View.GONE)
                    }
                    else{
                        remoteViews.setTextViewText(baloonTextViewId, matchInfo.codiText)
                        matchInfo.codiTextColor?.let { color ->
                            remoteViews.setTextColor(baloonTextViewId, Color.parseColor(color))
                            // Text size and line limit are applied only when the partner has a
                            // text color, because they sit inside this let. The sizes follow the
                            // user's fontsize, not the partner's. For example, myInfo.fontsize "0"
                            // gives the partner text 4 lines at 6f.
                            var maxLines = 2
                            var textSize = 15.5f
                            // default =medium / 0=small
                            if (myInfo.fontsize == "0") {
                                maxLines = 4
                                textSize = 6f
                            }
                            else if (myInfo.fontsize == "1"){
                                maxLines = 3
                                textSize = 11f
                            }
                            remoteViews.setInt(baloonTextViewId, "setMaxLines", maxLines)
                            remoteViews.setTextViewTextSize(baloonTextViewId, TypedValue.COMPLEX_UNIT_DIP, textSize)
                        }
                    }
                } else{
                    // 이용자 제한
                    remoteViews.setViewVisibility(baloonTextViewId, View.GONE)
                    // For a non-zero complain the normal text is hidden and the temp text view is
                    // shown. The bubble layout keeps the visibility set above, and no text is
                    // written into the temp view here.
                    remoteViews.setViewVisibility(baloonTextTempViewId, View.VISIBLE)
                }

                // 꾸미 길이 처리
                if (matchInfo.codistyle == 0x74L) {
                    // The 0x74 check here reads the partner's codistyle, not the user's.
                    remoteViews.setViewVisibility(R.id.long_codi_image, View.GONE)
                    remoteViews.setViewVisibility(R.id.re_long_codi_image, View.VISIBLE)
                }
                else {
                    remoteViews.setViewVisibility(R.id.long_codi_image, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.re_long_codi_image, View.GONE)
                }

                // 기존 상반신
                ImageManager.setWidgetImage(context, R.id.my_character, remoteViews, widgetId, myInfo.characterImageUrl!!)
                // 상대방 상반신
                ImageManager.setWidgetImage(context, R.id.other_character, remoteViews, widgetId, matchInfo.characterImageUrl!!)

                // 내 캐릭터 애니메이션 동작
                if (myInfo.imageAdd > 0 && widgetManager.isEnabledWidgetAnimation()) {
                    // Unlike the single-character builders, neither animation condition here
                    // checks TimeUtil.isProneStabTime. The user's animation uses the plain
                    // widget-id key.
                    startMyWidgetAnimation(
                        context,
                        widgetManager,
                        widgetImageProvider,
                        remoteViews,
                        widgetId,
                        widgetId.toString(),
                        myInfo,
                        R.id.my_character,
                        isMatched = false,
                    )
                }

                // 상대 캐릭터 애니메이션 동작
                if (matchInfo.imageAdd > 0 && widgetManager.isEnabledWidgetAnimation()) {
                    // The partner's animation uses the key "<widgetId>match", for example
                    // "42match", so WidgetManager can hold it apart from the user's "42" job. Its
                    // pose comes from the third element of the resolved Triple.
                    startMyWidgetAnimation(
                        context,
                        widgetManager,
                        widgetImageProvider,
                        remoteViews,
                        widgetId,
                        "${widgetId}match",
                        matchInfo,
                        R.id.other_character,
                        isMatched = true
                    )
                }

                // 상대 캐릭터 말풍선 처리
                ImageManager.setWidgetImage(context, msgBallonViewId, remoteViews, widgetId, matchInfo.speechBubbleUrl.toString())

                // 상대가 머물고 있는 곳의 배경 셋팅 <= 백그라운드에서 실행되는 쓰래드에서 실행해야 함
                CoroutineScope(Dispatchers.Default).launch {
                    // The background comes from the partner's backgroundUrl, not the user's, and
                    // is applied after this method returns.
                    val tripleItem = widgetImageProvider.resolveBackgroundUrlForNow(MapperUtil.imageBaseUrl + matchInfo.backgroundUrl, "myWidget")
                    withContext(Dispatchers.Main) {
                        ImageManager.setWidgetImage(
                            context,
                            R.id.background_image,
                            remoteViews,
                            widgetId,
                            EtcUtil.insertWideSuffix(tripleItem.first)
                        )
                    }
                }

            }
        }

        return remoteViews
    }
    /**
     * Builds the layout for an ad-NPC event. The user's character takes the my_character slot and
     * the NPC takes other_character. Tapping the widget opens the NPC link instead of the room
     * screen. adNpc is the converted MyWidget from updateAppWidget, and url is its link.
     */
    private fun getMyWidgetADNpcRemoteViews(
        context: Context,
        widgetManager: WidgetManager,
        widgetImageProvider: WidgetImageProvider,
        layoutId: Int,
        widgetId: Int,
        myInfo: MyWidget? = null,
        adNpc: MyWidget,
        url : String
    ): RemoteViews {
        // The given layout is always used, with no fallback to the not-created layout.
        // updateAppWidget reaches this method only with a MyWidget that has a character image.
        val remoteViews = RemoteViews(context.packageName, layoutId)

        // NPC 링크로 이동
        remoteViews.setOnClickPendingIntent(R.id.container, getNPCMoveWebviewIntent(context, url))

        // The offline banner is hidden and the whole let block is skipped for a null myInfo,
        // leaving just the click action.
        remoteViews.setViewVisibility(R.id.no_connect_view, View.GONE)

        // 내 정보가 있을 때 레이아웃 셋팅
        myInfo?.let {
            // 모든 뷰 gone 처리
            remoteViewGone(remoteViews)

            // 왼쪽, 오른쪽 뷰 보여줌
            // speech layout 처리
            val baloonTextViewId: Int   // 말풍선 TextView
            val msgBallonViewId: Int    // 말풍선 Layout

            // Only two bubble sets exist here. Big position types use the big bubble, and every
            // other type uses the "my" bubble, because the "other" side belongs to the NPC.
            when (it.widgetPositionType!!) {
                WidgetPositionType.BIG_LEFT, WidgetPositionType.BIG_RIGHT -> {
                    baloonTextViewId = R.id.my_big_speech_text
                    msgBallonViewId = R.id.my_big_speech
                }
                else -> {
                    baloonTextViewId = R.id.my_speech_text
                    msgBallonViewId = R.id.my_speech
                }
            }

            // 캐릭터 이미지, 말풍선 보여줌
            remoteViews.setViewVisibility(baloonTextViewId, View.VISIBLE)
            remoteViews.setViewVisibility(msgBallonViewId, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.my_character, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.my_name, View.VISIBLE)

            // 캐릭터 말풍선 처리
            if (it.codiText.isNullOrEmpty()) {
                remoteViews.setViewVisibility(baloonTextViewId, View.GONE)
                remoteViews.setViewVisibility(msgBallonViewId, View.GONE)
            } else {
                var maxLines = 2
                var textSize = 15.5f
                if (it.fontsize == "0"){
                    maxLines = 4
                    textSize = 6f
                }
                else if (it.fontsize == "1"){
                    maxLines = 3
                    textSize = 11f
                }
                remoteViews.setInt(baloonTextViewId, "setMaxLines", maxLines)
                remoteViews.setTextViewTextSize(baloonTextViewId, TypedValue.COMPLEX_UNIT_DIP, textSize)

                // 내 닉네임 세팅.
                val themeNick = it.themeNick
                // The nickname is themeNick when that is non-null, otherwise name. As in the other
                // builders, it is written only when codiText is non-empty.
                val nickname = if (themeNick != null) {
                    themeNick
                } else {
                    it.name
                }
                remoteViews.setTextViewText(R.id.my_name, nickname)
                remoteViews.setTextViewText(baloonTextViewId, it.codiText)
                it.codiTextColor?.let { color ->
                    remoteViews.setTextColor(baloonTextViewId, Color.parseColor(color))
                }
            }

            // 애니메이션을 쓸 수 없을 때는 정지 이미지 설정
            val isEnableWidgetAnimation = widgetManager.isEnabledWidgetAnimation()
            // Here exactly one of animation or still image is set, unlike getMyWidgetRemoteViews,
            // which always sets the still image first.
            if (it.imageAdd > 0 && isEnableWidgetAnimation && !TimeUtil.isProneStabTime()) {
                startMyWidgetAnimation(
                    context,
                    widgetManager,
                    widgetImageProvider,
                    remoteViews,
                    widgetId,
                    widgetId.toString(),
                    it,
                    R.id.my_character,
                    isMatched = false,
                )
            }
            else {
                // The still image is used when imageAdd is 0 or less, animation is disabled, or
                // TimeUtil.isProneStabTime() is true.
                ImageManager.setWidgetImage(
                    context,
                    R.id.my_character,
                    remoteViews,
                    widgetId,
                    widgetImageProvider.getCharacterImageUrl(it.characterImageUrl!!)
                )
            }

            // 캐릭터 말풍선 처리.
            ImageManager.setWidgetImage(context, msgBallonViewId, remoteViews, widgetId, it.speechBubbleUrl.toString())

            // 배경 셋팅
            ImageManager.setWidgetImage(context, R.id.background_image, remoteViews, widgetId, MapperUtil.imageBaseUrl + it.backgroundUrl + "-wide.jpg")

            // NPC 추가 + 텍스트 처리
            adNpc.characterImageUrl?.let { imageUrl ->
                remoteViews.setViewVisibility(R.id.other_character, View.VISIBLE)
                // The NPC image is shown only when the converted NPC has a non-null
                // characterImageUrl. Otherwise other_character stays hidden by remoteViewGone.
                ImageManager.setWidgetImage(context, R.id.other_character, remoteViews, widgetId, imageUrl)
            }

            // The NPC bubble and its text are shown only for non-null NPC text. An empty string
            // still makes the bubble visible with no text.
            adNpc.codiText?.let { codiText ->
                remoteViews.setViewVisibility(R.id.speech_npc, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.npc_msg, View.VISIBLE)
                remoteViews.setTextViewText(R.id.npc_msg, codiText)
            }

            // 안 읽은 메시지 카운트 보여주는 처리
            if (it.noReadMessageCnt > 0) {
                // The user's badge uses right-side drawables because the user is in the
                // my_character slot.
                remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.VISIBLE)
                remoteViews.setImageViewResource(
                    R.id.my_speech_msg_image,
                    getMessageImageId(it.noReadMessageCnt, isLeft = false)
                )
            } else {
                remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.GONE)
            }

            // 꾸미 길이 처리
            if (it.codistyle == 0x74L) {
                remoteViews.setViewVisibility(R.id.long_codi_image, View.GONE)
                remoteViews.setViewVisibility(R.id.re_long_codi_image, View.VISIBLE)
            }
            else {
                remoteViews.setViewVisibility(R.id.long_codi_image, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.re_long_codi_image, View.GONE)
            }
        }

        return remoteViews
    }
    /**
     * Builds the item-gift layout. It is the single-character layout with gift_image shown, and
     * tapping opens the gift screen instead of the room screen.
     */
    private fun getMyWidgetItemGiftRemoteViews(
        context: Context,
        widgetManager: WidgetManager,
        widgetImageProvider: WidgetImageProvider,
        layoutId: Int,
        widgetId: Int,
        myInfo: MyWidget? = null
    ): RemoteViews {
        // Like the NPC builder, this always uses the given layout. updateAppWidget has already
        // checked the character image.
        val remoteViews = RemoteViews(context.packageName, layoutId)

        // 아이템 선물 화면으로 이동
        val pendingIntentItemGift = getMyRoomItemGiftIntent(context)
        // The click target is the same container view the other builders use, so the gift intent
        // replaces the room intent for this refresh.
        remoteViews.setOnClickPendingIntent(R.id.container, pendingIntentItemGift)

        remoteViews.setViewVisibility(R.id.no_connect_view, View.GONE)

        // 내 정보가 있을 때 레이아웃 셋팅
        myInfo?.let {
            // 모든 뷰 gone 처리
            remoteViewGone(remoteViews)

            // 왼쪽, 오른쪽 뷰 보여줌
            // speech layout 처리
            val baloonTextViewId: Int   // 말풍선 TextView
            val msgBallonViewId: Int    // 말풍선 Layout

            // Big position types use the big bubble, and all other types use the "my" bubble.
            when (it.widgetPositionType!!) {
                WidgetPositionType.BIG_LEFT, WidgetPositionType.BIG_RIGHT -> {
                    baloonTextViewId = R.id.my_big_speech_text
                    msgBallonViewId = R.id.my_big_speech
                }
                else -> {
                    baloonTextViewId = R.id.my_speech_text
                    msgBallonViewId = R.id.my_speech
                }
            }

            // 캐릭터 이미지, 말풍선 보여줌
            remoteViews.setViewVisibility(baloonTextViewId, View.VISIBLE)
            remoteViews.setViewVisibility(msgBallonViewId, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.my_character, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.my_name, View.VISIBLE)

            // 캐릭터 말풍선 처리
            if (it.codiText.isNullOrEmpty()) {
                remoteViews.setViewVisibility(baloonTextViewId, View.GONE)
                remoteViews.setViewVisibility(msgBallonViewId, View.GONE)
            } else {
                var maxLines = 2
                var textSize = 15.5f
                if (it.fontsize == "0"){
                    maxLines = 4
                    textSize = 6f
                }
                else if (it.fontsize == "1"){
                    maxLines = 3
                    textSize = 11f
                }
                remoteViews.setInt(baloonTextViewId, "setMaxLines", maxLines)
                remoteViews.setTextViewTextSize(baloonTextViewId, TypedValue.COMPLEX_UNIT_DIP, textSize)

                // 내 닉네임 세팅.
                val themeNick = it.themeNick
                val nickname = if (themeNick != null) {
                    themeNick
                } else {
                    it.name
                }
                remoteViews.setTextViewText(R.id.my_name, nickname)
                remoteViews.setTextViewText(baloonTextViewId, it.codiText)
                it.codiTextColor?.let { color ->
                    remoteViews.setTextColor(baloonTextViewId, Color.parseColor(color))
                }
            }

            // 애니메이션을 쓸 수 없을 때는 정지 이미지 설정
            val isEnableWidgetAnimation = widgetManager.isEnabledWidgetAnimation()
            // The same three conditions as the other builders decide between animation and the
            // still image.
            if (it.imageAdd > 0 && isEnableWidgetAnimation && !TimeUtil.isProneStabTime()) {
                startMyWidgetAnimation(
                    context,
                    widgetManager,
                    widgetImageProvider,
                    remoteViews,
                    widgetId,
                    widgetId.toString(),
                    it,
                    R.id.my_character,
                    isMatched = false,
                )
            }
            else {
                ImageManager.setWidgetImage(
                    context,
                    R.id.my_character,
                    remoteViews,
                    widgetId,
                    widgetImageProvider.getCharacterImageUrl(it.characterImageUrl!!)
                )
            }

            // 캐릭터 말풍선 처리.
            ImageManager.setWidgetImage(context, msgBallonViewId, remoteViews, widgetId, it.speechBubbleUrl.toString())

            // 배경 셋팅
            ImageManager.setWidgetImage(context, R.id.background_image, remoteViews, widgetId, MapperUtil.imageBaseUrl + it.backgroundUrl + "-wide.jpg")

            // 안 읽은 메시지 카운트 보여주는 처리
            if (it.noReadMessageCnt > 0) {
                remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.VISIBLE)
                remoteViews.setImageViewResource(
                    R.id.my_speech_msg_image,
                    getMessageImageId(it.noReadMessageCnt, isLeft = false)
                )
            } else {
                remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.GONE)
            }

            // 꾸미 길이 처리
            if (it.codistyle == 0x74L) {//116
                // Only codistyle 0x74 shows the re_long variant, and every other value shows
                // long_codi_image.
                remoteViews.setViewVisibility(R.id.long_codi_image, View.GONE)
                remoteViews.setViewVisibility(R.id.re_long_codi_image, View.VISIBLE)
            }
            else {
                remoteViews.setViewVisibility(R.id.long_codi_image, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.re_long_codi_image, View.GONE)
            }

            // 선물 이미지 보여줌
            remoteViews.setViewVisibility(R.id.gift_image, View.VISIBLE)

        }

        // gift_image is made visible only inside the let, so a null myInfo returns the layout
        // without the gift marker.
        return remoteViews
    }

    /**
     * Resets every optional child to GONE so each builder starts from the same blank state and
     * shows only its own views. no_connect_view, background_image and the two long_codi images are
     * not in this list, so callers set those themselves.
     */
    private fun remoteViewGone(remoteViews: RemoteViews) {
        // 캐릭터 이미지, 말풍선 등 모든 뷰 숨김
        remoteViews.setViewVisibility(R.id.my_speech_text, View.GONE)
        remoteViews.setViewVisibility(R.id.my_text_match, View.GONE)
        remoteViews.setViewVisibility(R.id.my_speech, View.GONE)
        remoteViews.setViewVisibility(R.id.other_speech_text, View.GONE)
        remoteViews.setViewVisibility(R.id.other_text_match, View.GONE)
        remoteViews.setViewVisibility(R.id.other_speech, View.GONE)
        remoteViews.setViewVisibility(R.id.my_big_speech, View.GONE)
        remoteViews.setViewVisibility(R.id.my_big_speech_text, View.GONE)
        remoteViews.setViewVisibility(R.id.other_name, View.GONE)
        remoteViews.setViewVisibility(R.id.my_name, View.GONE)
        remoteViews.setViewVisibility(R.id.my_big_text_match, View.GONE)
        remoteViews.setViewVisibility(R.id.other_character, View.GONE)
        remoteViews.setViewVisibility(R.id.my_character, View.GONE)
        remoteViews.setViewVisibility(R.id.my_speech_msg_image, View.GONE)

        // The gift marker is reset here so that a later plain refresh does not keep showing it.
        remoteViews.setViewVisibility(R.id.gift_image, View.GONE)

        // The NPC bubble and text are reset here, so a refresh after the NPC event hides them.
        remoteViews.setViewVisibility(R.id.speech_npc, View.GONE)
        remoteViews.setViewVisibility(R.id.npc_msg, View.GONE)
    }

    // 상황에 맞는 메시지 아이콘 가져옴
    private fun getMessageImageId(count: Int, isLeft: Boolean): Int {
        // Left-side badges are keyed by 100 plus the count, and right-side badges by the count
        // alone. For example, count 7 with isLeft false looks up 7 and gives widget_number_7, and
        // count 7 with isLeft true looks up 107 and gives widget_number_left_7.
        val contextValue = if (isLeft) (100 + count) else count
        val messageImageMap = mapOf(
            1 to R.drawable.widget_number_1,
            2 to R.drawable.widget_number_2,
            3 to R.drawable.widget_number_3,
            4 to R.drawable.widget_number_4,
            5 to R.drawable.widget_number_5,
            6 to R.drawable.widget_number_6,
            7 to R.drawable.widget_number_7,
            8 to R.drawable.widget_number_8,
            9 to R.drawable.widget_number_9,
            10 to R.drawable.widget_number_10,
            101 to R.drawable.widget_number_left_1,
            102 to R.drawable.widget_number_left_2,
            103 to R.drawable.widget_number_left_3,
            104 to R.drawable.widget_number_left_4,
            105 to R.drawable.widget_number_left_5,
            106 to R.drawable.widget_number_left_6,
            107 to R.drawable.widget_number_left_7,
            108 to R.drawable.widget_number_left_8,
            109 to R.drawable.widget_number_left_9,
            110 to R.drawable.widget_number_left_10
        )
        // Any key missing from the map gives -1. That covers counts above 10, and counts of 0 or
        // below, which the callers never pass because they check for a count above 0 first.
        return messageImageMap[contextValue] ?: -1
    }

    /**
     * Resolves the pose and frame timings off the main thread, then hands the frame list and
     * durations to WidgetManager on Main. animationJobKey lets one widget run both the user's and
     * the partner's animations side by side. characterId is the ImageView that receives the
     * frames.
     */
    private fun startMyWidgetAnimation(
        context: Context,
        widgetManager: WidgetManager,
        widgetImageProvider: WidgetImageProvider,
        remoteViews: RemoteViews,
        widgetId: Int,
        animationJobKey: String,
        myInfo: MyWidget,
        characterId: Int,
        isMatched: Boolean
    ) {
        // 캐릭터 모션 애니메이션
        CoroutineScope(Dispatchers.Default).launch {
            // The background URL is resolved again here only to read the pose fields of the
            // Triple. myInfo is the partner's MyWidget when isMatched is true, so the partner's
            // own background decides the partner's pose.
            val tripleItem = widgetImageProvider.resolveBackgroundUrlForNow(MapperUtil.imageBaseUrl + myInfo.backgroundUrl, "myWidget")
            // The second element of the Triple is the pose for the user's own character and the
            // third is the pose for a matched partner.
            val pose = if (isMatched) {
                tripleItem.third
            } else tripleItem.second

            // The duration list is fetched for every pose. For "A00" it only sets how many frames
            // are generated, and even that is replaced by the fixed list below.
            val curActionDurList = widgetImageProvider.getActionDurationList(pose)

            // "A00" 포즈는 500ms 4프레임 고정
            val actionLengthList =
                if (pose == "A00")
                    // Four frames of 500 each. For example, the full cycle is 4 × 500 = 2000 in
                    // whatever unit WidgetManager uses for these values.
                    MutableList(4){ 500}
                else
                    curActionDurList

            val curImageUrlList =
                if (pose == "A00") {
                    // A null characterImageUrl becomes an empty string, so frame URLs are still
                    // built and passed on instead of the animation being skipped.
                    MyCharacterAnimation.makeImageUrlListForStand1(myInfo.characterImageUrl?:"")
                }
                else{
                    // The pose is written into the character URL by EtcUtil.updateUrlAction, and
                    // one URL is made per entry in the duration list, so frames and durations have
                    // matching counts.
                    MyCharacterAnimation.makeImageUrlList(EtcUtil.updateUrlAction(myInfo.characterImageUrl?:"", pose),
                        curActionDurList.size)
                }

            // The RemoteViews and widget id are handed to WidgetManager on the main dispatcher.
            // WidgetManager then owns the running job under animationJobKey until
            // cancelAnimationJob is called for it.
            withContext(Dispatchers.Main) {
                widgetManager.startMyWidgetAnimation(
                    context,
                    remoteViews,
                    widgetId,
                    animationJobKey,
                    actionLengthList,
                    curImageUrlList,
                    characterId
                )
            }
        }
    }


    /**
     * 내 마을 방문
     */
    private fun getMyRoomIntent(context: Context): PendingIntent {
        // All three intents launch SplashActivity with ACTION_MAIN and the launcher category, so a
        // tap goes through the app's normal start screen. Only the data URI tells the app which
        // screen to open.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setComponent(ComponentName(context, SplashActivity::class.java))
        // The fixed data URI carries the moveMyRoom request. Request code 0 is shared by all three
        // intents, but since PendingIntent matching compares the data URI, the room, gift and NPC
        // intents stay separate entries.
        intent.setData(Uri.parse("tm://?moveMyRoom"))
        // FLAG_IMMUTABLE keeps the launcher from changing the intent's fields, and it is required
        // on newer Android versions when a PendingIntent is created.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * 아이템 선물
     */
    private fun getMyRoomItemGiftIntent(context: Context): PendingIntent {
        // This uses the same launch setup as the room intent. Only the data URI differs, and it is
        // built by CheckScheme for the giftItem action with no parameters.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setComponent(ComponentName(context, SplashActivity::class.java))
        // An empty parameter string is passed, so the gift URI carries only the action name.
        intent.setData(CheckScheme().makeSchemeUri("giftItem", ""))
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * NPC Link 클릭
     */
    private fun getNPCMoveWebviewIntent(context: Context, url: String): PendingIntent {
        // Opens the NPC link through SplashActivity instead of starting a browser directly from
        // the widget.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setComponent(ComponentName(context, SplashActivity::class.java))
        // The link goes into the query as url=<encoded>. It is encoded with base64EncodeStr(0)
        // first, so the receiver must decode that value to get the link back.
        intent.setData(CheckScheme().makeSchemeUri("npcMoveWebview", "url=${url.base64EncodeStr(0)}"))
        // Each distinct link makes a different data URI and so a different PendingIntent, even
        // with the shared request code 0.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
