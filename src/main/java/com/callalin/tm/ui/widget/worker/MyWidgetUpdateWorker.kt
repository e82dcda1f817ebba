/*
 * Refreshes the user's own widget and any matched widget from the repository, caches the results,
 * prefetches their character animation frames and then asks WidgetMaker to redraw the character
 * widget. doWork only wraps getMyWidget, which takes the data through conversion, repository
 * storage, background resolution and prefetching. Every Success path stores the user event and
 * then reloads the widget. getMyWidget can stop early when there is no own widget or no match. A
 * network Error only triggers the reload.
 */
package com.callalin.tm.ui.widget.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.mapper.convertMatchedToMyWidget
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.di.ThemeMapleEntryPoint
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.MyCharacterAnimation
import com.callalin.tm.util.WidgetImageProvider
import com.callalin.tm.util.WidgetMaker
import com.callalin.tm.util.image.ImageManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

@HiltWorker
class MyWidgetUpdateWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val widgetRepository: WidgetRepository
) : CoroutineWorker(context, workerParams) {
    /**
     * Assigned only inside the Success branch of getMyWidget, before its first read; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var widgetImageProvider: WidgetImageProvider

    override suspend fun doWork(): Result {
        Timber.d("WidgetUpdateWorker doWork()")
        return try {
            // getMyWidget returns normally on a NetworkResult.Error and on any other result, so
            // those runs still report success.
            getMyWidget()
            Timber.d("getMyWidget end")
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception thrown during the refresh, including one from the repository or image
            // helpers, ends the run as a failure without retry.
            Result.failure()
        }
    }

    suspend fun getMyWidget() {
        when (val myWidgetWrapper = widgetRepository.getWidgetMine()) {
            is NetworkResult.Success -> {
                // The provider comes from the application-level entry point and is fetched again
                // on every successful response.
                widgetImageProvider = EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    ThemeMapleEntryPoint::class.java
                ).widgetBackgroundUrlProvider()
                var myWidget: MyWidget? = null
                var matchingWidget: MyWidget? = null

                val widgetData = myWidgetWrapper.data.widgetData
                if (widgetData != null) {
                    myWidget = widgetData.convertToMyWidget(
                        myWidgetWrapper.data.ownerBrief.publicId,
                        myWidgetWrapper.data.ownerBrief.themeNick
                    )
                }
                // The stored own widget is only replaced when conversion produced one; a missing
                // widgetData leaves the previous stored value untouched.
                if (myWidget != null) {
                    widgetRepository.setMyWidget(myWidget)
                }

                val matchedWidget = myWidgetWrapper.data.matched
                if (matchedWidget != null) {
                    matchingWidget = matchedWidget.convertMatchedToMyWidget()
                }
                // This assignment runs even when there is no match, so a null here clears any
                // earlier match before the early returns below.
                widgetRepository.matchWidget = matchingWidget

                // Without an own widget there is nothing to prefetch, so only the event is stored
                // and the widget is redrawn.
                if (myWidget == null) {
                    widgetRepository.setMyWidgetUserEvent(myWidgetWrapper.data.userEvent)
                    WidgetMaker.reloadCharacterWidget(context)
                    return
                }

                // One call resolves both backgrounds: first is used for the own widget, second for
                // the matching widget below.
                val myWidgetUrlResolved =
                    widgetImageProvider.resolveBackgroundUrlForNow( MapperUtil.getImageBaseUrl() + myWidget.backgroundUrl, "myWidget")
                val backgroundMyWidgetUrl = myWidgetUrlResolved.first
                val actionDurationList =
                    widgetImageProvider.getActionDurationList(backgroundMyWidgetUrl)
                // For "A00" the stand-only list is built and the duration list is ignored;
                // otherwise the action is written into the character URL and one frame per entry
                // in the duration list is requested. A null character URL becomes an empty string
                // in both cases.
                val myWidgetUrlList =
                    if (backgroundMyWidgetUrl == "A00")
                        MyCharacterAnimation.makeImageUrlListForStand1(myWidget.characterImageUrl ?: "")
                    else
                        MyCharacterAnimation.makeImageUrlList(
                            EtcUtil.updateUrlAction(
                                myWidget.characterImageUrl ?: "",
                                backgroundMyWidgetUrl
                            ), actionDurationList.size
                        )

                ImageManager.prefetchWidgetImage(context, myWidgetUrlList)

                // With no match, only the own frames are prefetched before the event is stored and
                // the widget is redrawn.
                if (matchingWidget == null) {
                    widgetRepository.setMyWidgetUserEvent(myWidgetWrapper.data.userEvent)
                    WidgetMaker.reloadCharacterWidget(context)
                    return
                }

                val backgroundMatchingUrl = myWidgetUrlResolved.second
                val matchingActionDurationList =
                    widgetImageProvider.getActionDurationList(backgroundMatchingUrl)
                // Same selection as for the own widget, applied to the matching character URL and
                // the second background.
                val matchingUrlList =
                    if (backgroundMatchingUrl == "A00")
                        MyCharacterAnimation.makeImageUrlListForStand1(matchingWidget.characterImageUrl ?: "")
                    else
                        MyCharacterAnimation.makeImageUrlList(
                            EtcUtil.updateUrlAction(
                                matchingWidget.characterImageUrl ?: "",
                                backgroundMatchingUrl
                            ), matchingActionDurationList.size
                        )

                ImageManager.prefetchWidgetImage(context, matchingUrlList)
                widgetRepository.setMyWidgetUserEvent(myWidgetWrapper.data.userEvent)

                WidgetMaker.reloadCharacterWidget(context)
            }

            is NetworkResult.Error -> {
                // An Error still redraws the widget, using whatever the repository already holds.
                WidgetMaker.reloadCharacterWidget(context)
            }

            else -> return
        }
    }
}
