/*
 * Counts which home-screen widget providers have placed instances and reports those counts to a
 * log manager, and drives per-key frame animations on widget RemoteViews. Animation state lives in
 * three maps sharing one string key: widgetAnimationIndex holds the current frame, flowMap holds a
 * cold Flow that advances that frame, and widgetAnimationJob holds the coroutine that collects the
 * flow and pushes images. A start call resets the index, stores the flow, then launches the job,
 * in that order. The remaining methods forward reads and writes to the local widget datasource and
 * the data table repository.
 */
package com.callalin.tm.data.manager

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews

import com.callalin.tm.data.datasource.local.WidgetLocalDatasource
import com.callalin.tm.data.model.Widgetcountarray
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.data.model.widget.UserEventData
import com.callalin.tm.data.repository.DataTableRepository
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.ui.widget.FriendWidget0
import com.callalin.tm.ui.widget.FriendWidget1
import com.callalin.tm.ui.widget.FriendWidget2
import com.callalin.tm.ui.widget.FriendWidget3
import com.callalin.tm.ui.widget.MyWidget
import com.callalin.tm.ui.widget.Widget0
import com.callalin.tm.ui.widget.Widget2
import com.callalin.tm.ui.widget.Widget3
import com.callalin.tm.ui.widget.Widget4
import com.callalin.tm.ui.widget.Widget5
import com.callalin.tm.ui.widget.Widget6
import com.callalin.tm.ui.widget.Widget7
import com.callalin.tm.ui.widget.Widget8
import com.callalin.tm.util.AppLifecycleManager
import com.callalin.tm.util.image.ImageManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * As a singleton, every injector in the component shares the same animation maps, scope and
 * coroutines.
 */
@Singleton
class WidgetManager @Inject constructor(
    private val widgetLocalDatasource: WidgetLocalDatasource,
    private val dataTableRepository: DataTableRepository,
) {
    /**
     * These are field-injected lateinit properties, so they must be set before any call uses them;
     * the animation flows read mAppLifecycleManager on every tick.
     */
    @Inject lateinit var mAppLifecycleManager: AppLifecycleManager
    @Inject  lateinit var nxLogManager: NxLogManager

    /**
     * Pairs a NativeWidgetID value, as a string, with the provider class whose placed instances
     * are counted.
     */
    data class WidgetClassInfo(
        val widgetId: String,
        val widgetClass: Class<*>,
    )

    /**
     * The four friend provider classes share one id, so checkInstalledWidgetsForNxLog merges their
     * counts into a single entry.
     */
    val widgetClassInfoLists: MutableList<WidgetClassInfo> = mutableListOf(
        WidgetClassInfo(NativeWidgetID.Widget0.id.toString(), Widget0::class.java),
        WidgetClassInfo(NativeWidgetID.Widget2.id.toString(), Widget2::class.java),
        WidgetClassInfo(NativeWidgetID.Widget3.id.toString(), Widget3::class.java),
        WidgetClassInfo(NativeWidgetID.Widget4.id.toString(), Widget4::class.java),
        WidgetClassInfo(NativeWidgetID.Widget5.id.toString(), Widget5::class.java),
        WidgetClassInfo(NativeWidgetID.Widget6.id.toString(), Widget6::class.java),
        WidgetClassInfo(NativeWidgetID.Widget7.id.toString(), Widget7::class.java),
        WidgetClassInfo(NativeWidgetID.Widget8.id.toString(), Widget8::class.java),
        WidgetClassInfo(NativeWidgetID.FriendWidget.id.toString(), FriendWidget0::class.java),
        WidgetClassInfo(NativeWidgetID.FriendWidget.id.toString(), FriendWidget1::class.java),
        WidgetClassInfo(NativeWidgetID.FriendWidget.id.toString(), FriendWidget2::class.java),
        WidgetClassInfo(NativeWidgetID.FriendWidget.id.toString(), FriendWidget3::class.java),
        WidgetClassInfo(NativeWidgetID.MyWidget.id.toString(), MyWidget::class.java)
    )

    /**
     * Runs on the background scope, asks AppWidgetManager how many instances each provider class
     * has, and sends one id-and-count entry per id that has at least one instance.
     */
    fun checkInstalledWidgetsForNxLog(context: Context) {
        scope.launch {
            val firstList = arrayListOf<Widgetcountarray>()
            var friendWidgetCount = 0
            for (wci in widgetClassInfoLists) {
                // 가져와서 추가하기
                val count = isAppWidgetExists(context, wci.widgetClass)
                if (count > 0) {
                    // For example, two FriendWidget0 and one FriendWidget2 give a single friend
                    // entry with count 3, added after all other entries.
                    if (wci.widgetId == NativeWidgetID.FriendWidget.id.toString()) {
                        friendWidgetCount += count
                    } else {
                        firstList.add(
                            Widgetcountarray(
                                wci.widgetId,
                                count
                            )
                        )
                    }
                }
            }
            if (friendWidgetCount > 0) {
                firstList.add(
                    Widgetcountarray(
                        NativeWidgetID.FriendWidget.id.toString(),
                        friendWidgetCount
                    )
                )
            }

            // Nothing is sent when no widget of any listed class is placed.
            if (firstList.isNotEmpty()) {
                nxLogManager.sendPlayerEventInstalledWidgets(firstList)
            }
        }
    }


    /**
     * Returns how many instances of the provider class are placed, reading the id array for its
     * ComponentName.
     */
    fun isAppWidgetExists(context: Context, widgetClass: Class<*>): Int {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, widgetClass)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        // A lone INVALID_APPWIDGET_ID entry is counted as zero placed widgets instead of one.
        return if (appWidgetIds.size == 1 && appWidgetIds[0] == AppWidgetManager.INVALID_APPWIDGET_ID) {
            0
        } else
            appWidgetIds.size
    }

    /**
     * The SupervisorJob keeps one failed animation or logging coroutine from cancelling its
     * siblings.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Launches a collector for the flow stored under the key and loads urlList[index] into the
     * image view for each emitted index; with a null imageViewId the emissions are ignored.
     */
    private fun getAnimationJob(
        context: Context,
        remoteViews: RemoteViews,
        widgetId: Int,
        animationJobKey: String,
        urlList: List<String>,
        imageViewId: Int? = null,
    ): Job {
        return scope.launch {
            // If no flow is stored under the key, the safe call skips collection and the job
            // completes at once. collectLatest cancels an unfinished block when a newer index
            // arrives.
            flowMap[animationJobKey]?.collectLatest {
                if (imageViewId != null)
                    ImageManager.setWidgetImage(
                        context,
                        imageViewId,
                        remoteViews,
                        widgetId,
                        urlList[it])
            }
        }
    }
    /**
     * Launches a collector that shows one drawable resource per emitted index and pushes the
     * updated RemoteViews to the widget.
     */
    private fun getAnimationJob(
        context: Context,
        remoteViews: RemoteViews,
        widgetId: Int,
        animationJobKey: String,
        drawableIds: Array<Int>,
        imageViewId: Int,
    ): Job {
        return scope.launch {
            flowMap[animationJobKey]?.collectLatest {
                // The modulo wraps the running index onto the array, so index 7 with 3 drawables
                // shows drawableIds[1].
                remoteViews.setImageViewResource(imageViewId, drawableIds[it % drawableIds.size])
                AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
            }
        }
    }


    /**
     * Emits the stored index, waits a fixed duration, then advances the stored index, repeating
     * forever while the collector is active.
     */
    private fun getFlow(duration: Long, animationJobKey: String) =
        flow {
            while (true) {
                widgetAnimationIndex[animationJobKey]?.let { index ->
                    if (mAppLifecycleManager.isBackground())
                        emit(index)

                    delay(duration.toLong())
                    // Resets the counter to 0 once it passes 100000000.
                    if (index > 100000000) {
                        widgetAnimationIndex[animationJobKey] = 0
                    } else {
                        widgetAnimationIndex[animationJobKey] = index + 1
                    }
                }
            }
        }



    /**
     * Emits the stored index reduced modulo the list size, then waits the duration stored at that
     * position.
     */
    private fun getFlow(durationList: List<Int>, animationJobKey: String) =
        flow {
            while (durationList.size > 0) {
                try {
                    widgetAnimationIndex[animationJobKey]?.let { index ->
                        if (durationList.size > 0) {
                            if (mAppLifecycleManager.isBackground())
                                // With durations [500, 1000, 250] and stored index 4, it emits 1
                                // and then waits 1000 ms.
                                emit(index % durationList.size)

                            delay(durationList[index % durationList.size].toLong())
                            if (index > 100000000) {
                                widgetAnimationIndex[animationJobKey] = 0
                            } else {
                                widgetAnimationIndex[animationJobKey] = index + 1
                            }
                        }
                    }
                } catch (e: Exception) {
                    emit(100)
                }
            }
        }

    /**
     * Holds the running job for each animation key, including cancelled ones, because entries are
     * never removed.
     */
    private val widgetAnimationJob = mutableMapOf<String, Job?>()

    /**
     * Cancels the job keyed by the plain widget id and the one keyed by the id plus "match"; the
     * cancelled entries stay, so a later startAnimationSafe sees them inactive and restarts.
     */
    fun cancelAnimationJob(appWidgetId: Int) {
        widgetAnimationJob?.let {
            if (it.containsKey(appWidgetId.toString()))
                (it[appWidgetId.toString()] as Job).cancel()
            if (it.containsKey(appWidgetId.toString() + "match"))
                (it[appWidgetId.toString() + "match"] as Job).cancel()
        }
    }

    fun cancelAnimationJob(appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            cancelAnimationJob(appWidgetId)
        }
    }

    /**
     * The current frame for each key, read and advanced by the running flows; a key missing here
     * produces no emissions.
     */
    internal var widgetAnimationIndex = mutableMapOf<String, Int?>()
    private var flowMap = mutableMapOf<String, Flow<Int>?>()


    /**
     * Logs and hands off to startAnimationSafe, so an already running animation for the key is
     * left as it is.
     */
    @Synchronized
    fun startMyWidgetAnimation(
        context: Context,
        remoteViews: RemoteViews,
        widgetId: Int,
        animationJobKey: String,
        durations: List<Int>,
        urlList: List<String>,
        imageViewId: Int? = null,
    ) {

        Timber.d("WidgetUpdateWorker startMyWidgetAnimation startAnimation ")
        startAnimationSafe (context, remoteViews, widgetId, animationJobKey, durations, urlList, imageViewId)
    }


    /**
     * Always cancels any existing job for the key and starts over from frame 0 with the given
     * drawables.
     */
    @Synchronized
    fun startRepeatAnimation(
        context: Context,
        remoteViews: RemoteViews,
        widgetId: Int,
        animationJobKey: String,
        duration: Long,
        imageResource: Array<Int>,
        imageViewId: Int,
    ) {
        widgetAnimationJob?.let {
            val job = it[animationJobKey]
            if (it.containsKey(animationJobKey)) {
                (it[animationJobKey] as Job).cancel()
            }

            widgetAnimationIndex[animationJobKey] = 0
            flowMap[animationJobKey] = getFlow(duration, animationJobKey)

            widgetAnimationJob[animationJobKey] = getAnimationJob(
                context,
                remoteViews,
                widgetId,
                animationJobKey,
                imageResource,
                imageViewId
            )
        }
    }
    /**
     * Both public start methods are synchronized on this instance, and this nested call re-enters
     * the same monitor.
     */
    @Synchronized
    private fun startAnimationSafe(
        context: Context,
        remoteViews: RemoteViews,
        widgetId: Int,
        animationJobKey: String,
        durations: List<Int>,
        urlList: List<String>,
        imageViewId: Int? = null,
    ) {
        var job = widgetAnimationJob[animationJobKey]
        // An active job keeps running with its original RemoteViews and URLs; the new arguments
        // are ignored.
        if (job != null && job!!.isActive) return
        if (job != null) {
            job!!.cancel()
         }

        // The index and the flow must be stored before the job is launched, because the launched
        // coroutine looks up flowMap under the key when it starts.
        widgetAnimationIndex[animationJobKey] = 0
        flowMap[animationJobKey] = getFlow(durations, animationJobKey)
        flowMap[animationJobKey] = null
        flowMap[animationJobKey] = getFlow(durations, animationJobKey)
        widgetAnimationJob[animationJobKey] = getAnimationJob(context,remoteViews, widgetId, animationJobKey, urlList, imageViewId)
    }

    /**
     * Returns the imageUrl of the first NPC friend whose seqid matches, or an empty string when
     * none matches.
     */
    fun getNPCImageUrl(npcId: Long) =
        dataTableRepository.getWidgetNpcFriends().filter {
            npcId == it.seqid
        }.getOrNull(0)?.imageUrl ?: ""

    /**
     * The getter reads the datasource on every access rather than caching the list.
     */
    val friendWidgets: List<Friend> get() = widgetLocalDatasource.friendWidgets

    fun getMatchWidget() = widgetLocalDatasource.matchWidget

    fun getMyChallengeSummary() = widgetLocalDatasource.getMyChallengeSummary()

    fun getMatchingOnOff() = widgetLocalDatasource.matchingOnOff

    fun getMyWidgetUserEvent() = widgetLocalDatasource.myWidgetUserEvent

    fun isEnabledMyWidget(isEnabled: Boolean) = widgetLocalDatasource.isEnabledMyWidget(isEnabled)

    fun isExistenceNPC(npcId: Long) = dataTableRepository.isExistenceNPC(npcId)

    fun getMyWidget() = widgetLocalDatasource.myWidget

    fun isEnabledWidgetAnimation() = widgetLocalDatasource.isEnabledWidgetAnimation()

    fun saveIsWidgetLarge(isWidgetLarge: Boolean) = widgetLocalDatasource.saveIsWidgetLarge(isWidgetLarge)



}
