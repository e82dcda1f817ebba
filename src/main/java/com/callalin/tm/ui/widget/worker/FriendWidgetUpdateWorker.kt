/*
 * Updates one friend widget, chosen by the index in the work input, and then redraws the character
 * widgets. The widget list comes from WidgetRepository. A General entry sends one refresh request
 * for every friend widget that has a source through FriendRepository. The three random types go to
 * randomPick with one flag set. runBlocking on Dispatchers.IO holds the worker thread until that
 * work is done.
 */
package com.callalin.tm.ui.widget.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.callalin.tm.data.model.request.friend.RefreshFriendObjectRequest
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.util.WidgetMaker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltWorker
class FriendWidgetUpdateWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val widgetRepository: WidgetRepository,
    private val friendRepository: FriendRepository,
) : Worker(context, workerParams) {

    /**
     * Set from the input data at the start of each run.
     */
    private var index = 0

    companion object {
        const val KEY_INDEX = "INDEX"
    }

    override fun doWork(): Result {
        return try {
            // The work runs to completion before a result is returned, and exceptions inside this
            // coroutine reach the catch below.
            runBlocking(Dispatchers.IO) {
                // A missing key yields 0, the first widget.
                index = inputData.getInt(KEY_INDEX, 0)
                Timber.d("FriendWidgetUpdateWorker  Index :$index")
                // An index outside the list throws here, and the catch below turns that into
                // failure.
                val getFriendWidget = widgetRepository.getFriendWidgets()[index]
                if (getFriendWidget.friendType == FriendType.General) {
                    refreshFriendWidgets()
                    WidgetMaker.reloadCharacterWidget(context)
                } else {
                    val isThema = getFriendWidget.friendType == FriendType.RandomThemeFriend
                    val isFollower = getFriendWidget.friendType == FriendType.RandomFollower
                    val isRecommendation = getFriendWidget.friendType == FriendType.RandomRecommendationFriend
                    // Any other non-General type skips all work but still returns success.
                    if (isThema || isFollower || isRecommendation) {
                        widgetRepository.randomPick(
                            isThema,
                            isFollower,
                            isRecommendation,
                            index
                        ) {
                            // The reload runs only when randomPick invokes this callback.
                            WidgetMaker.reloadCharacterWidget(context)
                        }
                    }
                }
            }

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }

    private suspend fun refreshFriendWidgets() {
        // Covers every stored friend widget, not only the one at index, and drops entries whose
        // source is None.
        val request = widgetRepository.getFriendWidgets().mapNotNull {
            if (it.sourceType != FriendSourceType.None) {
                // The source type is sent as its enum ordinal, so reordering the FriendSourceType
                // constants changes the value sent.
                RefreshFriendObjectRequest(
                    it.friendNo,
                    it.sourceType.ordinal.toLong(),
                    NativeWidgetID.FriendWidget.id.toString()
                )
            } else {
                null
            }
        }.toMutableList()

        // Skips the repository call when no widget has a source.
        if (request.isNotEmpty()) {
            friendRepository.refreshFriendWidgets(request, false)
        }
    }
}
